/*
 * Describes one validity option for a licence: total amount, validity type, concept lines, an
 * insurance flag and a delivery cost, all read from JSON. LicenseContract takes the total as the
 * payment amount and the first concept as the description. It also sends typeOfValidity and
 * aplicaSeguro in its payment request.
 */
package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LicenseDetailValidity
{
    
    /**
     * Boxed and uninitialised, so it is null until the JSON or setTotal supplies it.
     */
    @SerializedName( "importe_total" )
    private Double total;
    
    @SerializedName( "tipo_vigencia" )
    private String typeOfValidity;

    /**
     * Starts as an empty list, so an option without concepts gives size 0 rather than null.
     */
    @SerializedName( "conceptos_licencia" )
    private ArrayList<LicenseConcept> concepts = new ArrayList<>( 0 );

    /**
     * Primitive boolean, so a missing JSON value reads as false.
     */
    @SerializedName( "aplica_seguro" )
    private boolean aplicaSeguro;

    /**
     * Defaults to 0.0; it is stored apart from total, and this class adds nothing up.
     */
    @SerializedName("costo_envio")
    private Double deliveryAmount = 0.0;

    public Double getTotal()
    {
        return total;
    }
    
    public void setTotal( Double total )
    {
        this.total = total;
    }
    
    public String getTypeOfValidity()
    {
        return typeOfValidity;
    }
    
    public void setTypeOfValidity( String typeOfValidity )
    {
        this.typeOfValidity = typeOfValidity;
    }
    
    public ArrayList<LicenseConcept> getConcepts() {
        return concepts;
    }
    
    public void setConcepts( ArrayList<LicenseConcept> concepts ) {
        this.concepts = concepts;
    }
    
    public boolean getAplicaSeguro()
    {
        return aplicaSeguro;
    }

    public void setAplicaSeguro(boolean aplicaSeguro) {
        this.aplicaSeguro = aplicaSeguro;
    }
    public Double getDeliveryAmount() {
        return deliveryAmount;
    }

    public void setDeliveryAmount( Double deliveryAmount ) {
        this.deliveryAmount = deliveryAmount;
    }
}
