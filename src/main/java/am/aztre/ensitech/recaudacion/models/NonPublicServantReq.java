/*
 * Holds one process-wide payment request built from a single concept and a requesting person. It
 * exposes that request through PaymentInterface, so shared payment code can read its description,
 * amount, petitioner, request body and endpoints. getInstance lazily creates the shared object
 * with an empty concept and person. The setters then fill or replace those before the payment
 * request is built.
 */
package am.aztre.ensitech.recaudacion.models;

import java.util.ArrayList;
import java.util.HashMap;

public class NonPublicServantReq implements PaymentInterface {

    /**
     * Shared object returned by getInstance. setInstance may replace it, and setting it to null
     * makes the next getInstance build a fresh empty one.
     */
    private static NonPublicServantReq instance;

    private static ArrayList<OtherConcept> concepts = new ArrayList<>(0);

    private OtherConcept concept;

    private Person person;

    private NonPublicServantReq() {
        concept = new OtherConcept();
        person = new Person();
    }

    public static NonPublicServantReq getInstance() {
        if (instance == null) {
            synchronized (NonPublicServantReq.class) {
                if (instance == null) {
                    instance = new NonPublicServantReq();
                }
            }
        }
        return instance;
    }

    public static void setInstance(NonPublicServantReq instance) {
        NonPublicServantReq.instance = instance;
    }

    @Override
    public String getPaymentDescription() {
        return concept.getDescription();
    }

    @Override
    public Double getPaymentAmount() {
        return concept.getAmount();
    }

    @Override
    public String getPaymentPetitioner() {
        return person.getFullName();
    }

    @Override
    public HashMap<String, Object> toPaymentReqJSON(Boolean payType) {
        HashMap<String, Object> req = new HashMap<>();
        req.put("tipo_pago", payType ? 1 : 0);
        req.put("datos_solicitante", person.toJSONOtherTax());
        return req;
    }

    public OtherConcept getConcept() {
        return concept;
    }

    public void setConcept(OtherConcept concept) {
        this.concept = concept;
    }

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    @Override
    public String emailEndpoint() {
        return "https://payments-a.example/api/v1-2/PaseCaja/Send";
    }

    @Override
    public String paymentEndpoint() {
        return "https://payments-a.example/api/v1-2/ConsNoServidorPublico/ObtenerDatosPago";
    }
}
