/*
 * Holds the common fields of a payable contract item as read from JSON. LicenseContract extends it
 * and sends accountCode and reference as the account and object codes in its payment request. The
 * pay flag defaults to true, so an item counts as selected for payment unless the JSON or a setter
 * says otherwise.
 */
package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

public class ItemContract
{
    @SerializedName( "codigo_cuenta_cotrato" )
    private String accountCode;
    @SerializedName( "codigo_objeto_contrato" )
    private String reference;
    // Agencia fiscal
    @SerializedName( "agencia_fiscal" )
    private String agency;
    @SerializedName( "status_descripcion" )
    private String status;
    @SerializedName( "pagar" )
    private Boolean pay = true;
    // Campo para especificar el tipo de objeto
    @SerializedName("clase_objeto")
    private String typeObject;


    public String getAgency() {
        return agency;
    }

    public void setAgency(String agency) {
        this.agency = agency;
    }

    public String getTypeObject() {
        return typeObject;
    }

    public void setTypeObject(String typeObject) {
        this.typeObject = typeObject;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode( String accountCode ) {
        this.accountCode = accountCode;
    }

    /**
     * Boxed Boolean: an explicit JSON null or setPay(null) leaves it null, so callers that unbox
     * it must check first.
     */
    public Boolean getPay() {
        return pay;
    }

    public void setPay( Boolean pay ) {
        this.pay = pay;
    }

    public String getReference() {
        return reference;
    }

    public void setReference( String reference ) {
        this.reference = reference;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus( String status ) {
        this.status = status;
    }
}
