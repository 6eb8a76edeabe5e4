/*
 * Collects the data of a tender letter request in one process-wide instance obtained through
 * getInstance. That data is the enterprise identity and contacts, plus a legal representative held
 * as a Person with its own email and phone and an Address. toPaymentReqJSON nests the
 * representative and address maps inside the request body. getPaymentAmount reports the separately
 * set total rather than the amount text. Values set through the setters stay on the shared
 * instance until reset replaces it.
 */
package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class TenderReq implements PaymentInterface {

    /**
     * Holds the representative's email and phone. They are kept here rather than on person and are
     * handed to Person.toTenderJSON when the request body is built.
     */
    private String email;
    private String phone;

    @SerializedName("rfc")
    private String rfc;

    /**
     * On a fresh instance, person and address are non-null, so toPaymentReqJSON can call their map
     * builders without checks.
     */
    private Person person = new Person();
    private Address address = new Address();

    @SerializedName("correo_electronico")
    private String entrepriseEmail;

    @SerializedName("nombre")
    private String enterpriseName;

    /**
     * The amount is kept as text and sent unchanged under "cantidad"; the numeric value used for
     * payment is total.
     */
    @SerializedName("cantidad")
    private String amount;

    @SerializedName("telefono_1")
    private String enterprisePhone;

    @SerializedName("telefono_2")
    private String enterprisePhone2;

    private String country;

    private Integer requestDate;

    /**
     * Returns total, which is null until setTotal is called; it is not derived from amount.
     */
    @Override
    public Double getPaymentAmount() {
        return this.total;
    }

    @Override
    public HashMap<String, Object> toPaymentReqJSON(Boolean electronic) {
        HashMap<String, Object> hashResult = new HashMap<>();
        // Electronic payments are sent as 1 and others as 0. electronic is unboxed here, so it
        // must not be null.
        hashResult.put("tipo_pago", electronic ? 1 : 0);
        hashResult.put("cantidad", this.amount);
        hashResult.put("representante_legal", this.person.toTenderJSON(this.email, this.phone));
        hashResult.put("datos_domicilio", this.address.toAddressJSON());
        hashResult.put("correo_electronico", this.entrepriseEmail);
        hashResult.put("nombre", this.enterpriseName);
        hashResult.put("rfc", this.rfc);
        hashResult.put("telefono_1", this.enterprisePhone);
        hashResult.put("telefono_2", this.enterprisePhone2);
        return hashResult;
    }

    /**
     * The tender screens ask for no enterprise name, so the petitioner is the applicant.
     */
    @Override
    public String getPaymentPetitioner() {
        return this.person.getFullName();
    }

    private Double total;

    /**
     * getInstance creates this shared instance lazily and takes the class lock only while the
     * instance is still null.
     */
    private static TenderReq instance;

    private TenderReq() {

    }

    public static TenderReq getInstance() {
        if (TenderReq.instance == null) {
            synchronized (TenderReq.class) {
                if (TenderReq.instance == null) {
                    TenderReq.instance = new TenderReq();
                }
            }
        }
        return TenderReq.instance;
    }

    /**
     * Replaces the shared instance with a new empty one. References obtained earlier still point
     * to the old object, so callers must call getInstance again afterwards.
     */
    public void reset() {
        TenderReq.instance = new TenderReq();
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRfc() {
        return rfc;
    }

    public void setRfc(String rfc) {
        this.rfc = rfc;
    }

    public String getEntrepriseEmail() {
        return entrepriseEmail;
    }

    public void setEntrepriseEmail(String entrepriseEmail) {
        this.entrepriseEmail = entrepriseEmail;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getEnterprisePhone() {
        return enterprisePhone;
    }

    public void setEnterprisePhone(String enterprisePhone) {
        this.enterprisePhone = enterprisePhone;
    }

    public String getEnterprisePhone2() {
        return enterprisePhone2;
    }

    public void setEnterprisePhone2(String enterprisePhone2) {
        this.enterprisePhone2 = enterprisePhone2;
    }

    public Integer getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(Integer requestDate) {
        this.requestDate = requestDate;
    }

    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    @Override
    public String emailEndpoint() {
        return "https://service-one.example/api/v1-2/PaseCaja/Send";
    }

    @Override
    public String getPaymentDescription() {
        return "Carta para Licitaciones";
    }

    @Override
    public String paymentEndpoint() {
        return "https://service-one.example/api/v1-2/Licitacion/ObtenerDatosPago";
    }

}
