/*
 * Turns a licence item into a payment: it extends ItemContract with the licence, the chosen
 * validity option (licenseDetail) and delivery details. It implements PaymentInterface, so payment
 * code can read its description, amount, petitioner, request body and endpoints. The description,
 * amount and request body all read licenseDetail, which has no default, so setLicenseDetail must
 * run before any of them. The petitioner name is read from the current user at call time, not
 * stored.
 */
package am.aztre.ensitech.recaudacion.models;

import am.aztre.ensitech.recaudacion.helpers.CurrentUserHelper;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class LicenseContract
        extends ItemContract
        implements PaymentInterface
{
    /**
     * No SerializedName and no initial value, so it stays null until setLicenseDetail runs.
     */
    LicenseDetailValidity licenseDetail;
    
    /**
     * The JSON property descripcion is parsed as a whole License object, not as text.
     */
    @SerializedName( "descripcion" )
    private License license = new License();

    private Delivery licenseDelivery = new Delivery();

    public License getLicense()
    {
        return license;
    }
    
    public void setLicense( License license )
    {
        this.license = license;
    }

    @Override
    public String getPaymentDescription() {
        // Uses the first concept's description, or an empty string when the validity option has no
        // concepts.
        return licenseDetail.getConcepts().size() > 0 ? licenseDetail.getConcepts().get( 0 ).getDescription() : "";
    }
    @Override
    public Double getPaymentAmount() {
        return licenseDetail.getTotal();
    }
    @Override
    public HashMap<String, Object> toPaymentReqJSON( Boolean isCardPayment ) {
        HashMap<String, Object> json = new HashMap<>();
        // tipo_pago is 1 for a card payment and 0 otherwise.
        json.put( "tipo_pago", isCardPayment ? 1 : 0);
        json.put( "codigo_cuenta", getAccountCode() );
        json.put( "codigo_objeto", getReference() );
        json.put( "vigencia", licenseDetail.getTypeOfValidity() );
        json.put( "seguro_licencias", licenseDetail.getAplicaSeguro() );
        json.put( "num_licencia", license.getNumber() );
        // The delivery details go in as their own nested map from Delivery.toJSON.
        json.put( "detalle_envio", licenseDelivery.toJSON() );
        return json;
    }
    @Override
    public String getPaymentPetitioner() {
        return CurrentUserHelper.getCurrentUser().getName();
    }

    public LicenseDetailValidity getLicenseDetail() {
        return licenseDetail;
    }

    public void setLicenseDetail(LicenseDetailValidity licenseDetail) {
        this.licenseDetail = licenseDetail;
    }

    public Delivery getLicenseDelivery() {
        return licenseDelivery;
    }

    public void setLicenseDelivery(Delivery licenseDelivery) {
        this.licenseDelivery = licenseDelivery;
    }

    @Override
    public String emailEndpoint() {
        return "https://api-host.example/api/v1-2/PaseCaja/Send";
    }
    @Override
    public String paymentEndpoint() {
        return "https://api-host.example/api/v1-2/Licencias/ObtenerDatosPago";
    }
}
