/*
 * Models an alcohol licence payment on top of ItemContract. The entity holds the establishment
 * data read from descripcion, and the detail holds period groups of concepts. The PaymentInterface
 * methods turn these into the amount, description, petitioner and request body. The description
 * comes from the shared ContractInstance contract and the petitioner from the current user, so
 * both must be set before a payment is built.
 */
package am.aztre.ensitech.recaudacion.models;

import am.aztre.ensitech.recaudacion.helpers.CurrentUserHelper;
import am.aztre.ensitech.recaudacion.models.instances.ContractInstance;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class AlcoholContract extends ItemContract implements PaymentInterface{

    @SerializedName("descripcion")
    private Alcohol entity;

    /**
     * Display titles for the two contract kinds; they are public, static and not final.
     */
    public static String ALCOHOL_TILTE = "Alcoholes";
    public static String PORTAGE_TILTE = "Porteo";

    private AlcoholDetail detailContract;

    public AlcoholContract() {
    }

    @Override
    public String getPaymentDescription() {
        return ContractInstance.getInstance().getContract().getDescription();
    }

    @Override
    public Double getPaymentAmount() {
        Double total = 0D;
        // detailContract has no initializer, so it must be set before this runs. For example,
        // groups holding 100 and 50, and 25, give 175; with no groups the result is 0.
        for(AlcoholConceptGroup g: detailContract.getConceptGroups()){
            for(AlcoholConcept conc: g.getConcepts()){
                total += conc.getAmount();
            }
        }
        return total;
    }

    @Override
    public String getPaymentPetitioner() {
        return CurrentUserHelper.getCurrentUser().getName();
    }

    @Override
    public HashMap<String, Object> toPaymentReqJSON(Boolean paymentType) {
        HashMap<String, Object> hash = new HashMap<>();
        // The body carries only the payment-type flag (1 for true, 0 for false), the account code
        // and the reference. No amounts or concepts are sent.
        hash.put("tipo_pago",paymentType ? 1 : 0);
        hash.put("codigo_cuenta",getAccountCode());
        hash.put("codigo_objeto",getReference());
        return hash;
    }

    public AlcoholDetail getDetailContract() {
        return detailContract;
    }

    public void setDetailContract(AlcoholDetail detailContract) {
        this.detailContract = detailContract;
    }

    public Alcohol getEntity() {
        return entity;
    }

    public void setEntity(Alcohol entity) {
        this.entity = entity;
    }

    @Override
    public String emailEndpoint() {
        return "https://collection-api.example/api/v1-2/PaseCaja/Send";
    }

    @Override
    public String paymentEndpoint() {
        return "https://collection-api.example/api/v1-2/Alcoholes/ObtenerDatosPago";
    }
}
