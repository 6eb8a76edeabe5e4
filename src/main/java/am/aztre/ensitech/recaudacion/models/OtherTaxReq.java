/*
 * Holds one process-wide request for a tax or fee chosen by type, concept code and quantity,
 * together with the requester's person and address data. toAmountReq builds a smaller body with
 * only type, code and quantity. The total is stored through setTotal rather than computed here,
 * and getPaymentAmount reports it. toPaymentReqJSON sends the same three keys plus payment type,
 * address and requester data, so all of these must be set on the shared instance before paying.
 */
package am.aztre.ensitech.recaudacion.models;

import java.util.ArrayList;
import java.util.HashMap;

public class OtherTaxReq implements PaymentInterface {

    private static OtherTaxReq instance;

    private static ArrayList<OtherConcept> concepts = new ArrayList<>(0);

    private OtherTaxType typeTax;
    private OtherConcept concept;
    private Integer quantity;
    private Double total;
    private String resume;
    private Person person;
    private Address address;

    /**
     * The type defaults to whatever OtherTaxType.getCD() holds when the instance is first built,
     * so a setCD call made earlier changes this default.
     */
    private OtherTaxReq() {
        typeTax = OtherTaxType.getCD();
        concept = new OtherConcept();
        quantity = 0;
        total = 0.0;
        resume = "";
        person = new Person();
        address = new Address();
    }


    /**
     * Uses the same tipo, codigo and cantidad values that toPaymentReqJSON sends; a quantity of 0,
     * the default, is sent as is.
     */
    public HashMap<String, Object> toAmountReq() {
        HashMap<String, Object> req = new HashMap<>();
        req.put("tipo", typeTax.getId());
        req.put("codigo", concept.getCode());
        req.put("cantidad", quantity);
        return req;
    }

    public static OtherTaxReq getInstance() {
        if (instance == null) {
            synchronized (OtherTaxReq.class) {
                if (instance == null) {
                    instance = new OtherTaxReq();
                }
            }
        }
        return instance;
    }

    public static void setInstance(OtherTaxReq instance) {
        OtherTaxReq.instance = instance;
    }

    @Override
    public String getPaymentDescription() {
        // The description comes from the concept's resume, not from this class's own resume field.
        return concept.getResume();
    }

    @Override
    public Double getPaymentAmount() {
        return total;
    }

    @Override
    public String getPaymentPetitioner() {
        return person.getFullName();
    }

    @Override
    public HashMap<String, Object> toPaymentReqJSON(Boolean payType) {
        // A null payType throws on unboxing; true gives tipo_pago 1 and false gives 0. Address and
        // requester data are nested maps built by their own objects.
        HashMap<String, Object> req = new HashMap<>();
        req.put("tipo_pago", payType ? 1 : 0);
        req.put("tipo", typeTax.getId());
        req.put("codigo", concept.getCode());
        req.put("cantidad", quantity);
        req.put("datos_domicilio", address.toAddressJSON());
        req.put("datos_solicitante", person.toJSONOtherTax());
        return req;
    }


    public OtherTaxType getTypeTax() {
        return typeTax;
    }

    public void setTypeTax(OtherTaxType typeTax) {
        this.typeTax = typeTax;
    }

    public OtherConcept getConcept() {
        return concept;
    }

    public void setConcept(OtherConcept concept) {
        this.concept = concept;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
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
        return "https://payments-a.example/api/v1-2/PaseCaja/Send";
    }

    @Override
    public String paymentEndpoint() {
        return "https://payments-a.example/api/v1-2/Otros/ObtenerDatosPago";
    }
}
