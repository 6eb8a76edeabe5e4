/*
 * Gathers a wildlife payment request in one shared instance: the applicant, the uma name and
 * registry code, and a list of concepts with amounts and costs. getTotal sums amount times cost
 * over the concepts. toPaymentReqJSON sends the applicant's short map, the uma data and only the
 * concepts whose amount is positive. reset swaps in a new empty instance.
 */
package am.aztre.ensitech.recaudacion.models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WildlifeReq implements PaymentInterface {

    private List<WildLifeConcept> concepts = new ArrayList<>();
    private Person person = new Person();

    private String umaName = "";
    private String umaCode = "";

    private static WildlifeReq instance;

    private WildlifeReq() {

    }

    /**
     * Keeps a concept only when its amount, truncated to an int, is above 0, so an amount of 0 is
     * dropped and an amount of 2 is sent.
     */
    public List<HashMap<String, Object>> conceptsToJSON() {
        List<HashMap<String, Object>> hashResult = new ArrayList<>();
        for (WildLifeConcept concept : this.concepts) {
            if (concept.getAmount().intValue() > 0) {
                hashResult.add(concept.toJSON());
            }
        }
        return hashResult;
    }

    /**
     * Example: one concept with amount 2 at cost 100.0 and one with amount 1 at cost 50.0 give
     * 250.0; an empty list gives 0.0.
     */
    public Double getTotal() {
        double total = 0;
        for (WildLifeConcept concept : this.concepts) {
            total += (concept.getAmount().doubleValue() * concept.getCost());
        }
        return total;
    }

    @Override
    public Double getPaymentAmount() {
        return this.getTotal();
    }

    @Override
    public HashMap<String, Object> toPaymentReqJSON(Boolean electronic) {
        HashMap<String, Object> hashResult = new HashMap<>();
        // The uma name and code go into a nested map under "datos_uma"; both default to empty
        // strings.
        HashMap<String, Object> uma = new HashMap<>();
        hashResult.put("tipo_pago", electronic ? 1 : 0);
        hashResult.put("datos_solicitante", this.person.toShortJSON());
        uma.put("nombre_uma", this.umaName);
        uma.put("registro_uma", this.umaCode);
        hashResult.put("datos_uma", uma);
        hashResult.put("conceptos", this.conceptsToJSON());
        return hashResult;
    }

    public static WildlifeReq getInstance() {
        if (instance == null) {
            synchronized (WildlifeReq.class) {
                if (instance == null) {
                    instance = new WildlifeReq();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces the shared instance with a new empty one. References obtained earlier still hold
     * the old data, so callers should call getInstance again afterwards.
     */
    public void reset() {
        instance = new WildlifeReq();
    }

    public List<WildLifeConcept> getConcepts() {
        return concepts;
    }

    public void setConcepts(List<WildLifeConcept> concepts) {
        this.concepts = concepts;
    }

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public String getUmaName() {
        return umaName;
    }

    public void setUmaName(String umaName) {
        this.umaName = umaName;
    }

    public String getUmaCode() {
        return umaCode;
    }

    public void setUmaCode(String umaCode) {
        this.umaCode = umaCode;
    }

    @Override
    public String getPaymentPetitioner() {
        return this.person.getFullName();
    }

    @Override
    public String emailEndpoint() {
        return "https://service-one.example/api/v1-2/PaseCaja/Send";
    }

    @Override
    public String getPaymentDescription() {
        return "Vida Silvestre";
    }

    @Override
    public String paymentEndpoint() {
        return "https://service-one.example/api/v1-2/VidaSilvestre/ObtenerDatosPago";
    }

}
