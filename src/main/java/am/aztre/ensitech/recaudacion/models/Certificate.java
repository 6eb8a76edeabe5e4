/*
 * Base civil-registry certificate payment. It holds the certificate data and person read by Gson,
 * plus the requester and format collected for payment, and implements PaymentInterface with
 * defaults that subclasses such as BirthCertificate override. toPaymentReqJSON delegates to
 * toPaymentRequestJSON, so a subclass override changes the request sent. The amount comes from
 * CertificateConfigInstance and the petitioner from CertificateInstance; both are shared
 * singletons that must be loaded first.
 */
package am.aztre.ensitech.recaudacion.models;

import am.aztre.ensitech.recaudacion.models.instances.CertificateConfigInstance;
import am.aztre.ensitech.recaudacion.models.instances.CertificateInstance;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Certificate implements PaymentInterface {

    public Certificate() {
    }

    @SerializedName("datos_acta")
    private CertificateData certificateData = new CertificateData();

    /**
     * Has no SerializedName and is created empty, so its getters never return null before the user
     * fills in requester data.
     */
    private CertificatePaymentInfo certificatePaymentInfo = new CertificatePaymentInfo();


    @SerializedName("dato_persona")
    private Person person = new Person();

    public CertificateData getCertificateData() {
        return certificateData;
    }

    public void setCertificateData(CertificateData certificateData) {
        this.certificateData = certificateData;
    }

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public List<GenericObject> toGenericData(){
        List<GenericObject> objs = new ArrayList<>();

        return objs;
    }

    /**
     * Returns this certificate's own person object itself, not a copy.
     */
    public Person getDefaultRequester() {
        return this.person;
    }

    @Override
    public String getPaymentDescription() {
        return this.getName();
    }


    /**
     * The total comes from the configuration singleton, not from this certificate, so each
     * certificate kind charges the same loaded total.
     */
    @Override
    public Double getPaymentAmount() {
        return CertificateConfigInstance.getInstance().getEntity().getTotal();
    }

    @Override
    public HashMap<String, Object> toPaymentReqJSON(Boolean paymentType) {
        return this.toPaymentRequestJSON(paymentType);
    }

    public HashMap<String,Object> toPaymentRequestJSON(Boolean paymentType){
        HashMap<String,Object> json = new HashMap<>();
        return json;
    }

    public CertificatePaymentInfo getCertificatePaymentInfo() {
        return certificatePaymentInfo;
    }

    public void setCertificatePaymentInfo(CertificatePaymentInfo certificatePaymentInfo) {
        this.certificatePaymentInfo = certificatePaymentInfo;
    }

    /**
     * Reads the requester from the certificate held in CertificateInstance, not from this object.
     * The petitioner therefore follows that shared entity, whichever certificate this is called
     * on.
     */
    @Override
    public String getPaymentPetitioner() {
        Certificate cert = CertificateInstance.getInstance().getEntity();
        return cert.certificatePaymentInfo.getRequester().getFullName();
    }

    @Override
    public String emailEndpoint() {
        return "https://registry-api.example/api/v1-2/PaseCaja/Send";
    }

    /**
     * The default label, which getPaymentDescription also returns; BirthCertificate overrides it.
     */
    public String getName(){
        return "Acta";
    }

    @Override
    public String paymentEndpoint() {
        return "https://registry-api.example/api/v1-2/RegistroCivil/ObtenerDatosPago";
    }

    public String toCertificateStr(){
        return "";
    }


}
