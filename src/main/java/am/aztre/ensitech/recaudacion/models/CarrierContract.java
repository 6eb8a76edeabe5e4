/*
 * Carrier licence revalidation payment built on ItemContract. carrierDetail holds the concept
 * groups and mandatory amount loaded for the licence, selectedConcepts holds the concepts the user
 * chose, and franchise holds the concession read from descripcion. Both the amount and the request
 * body come from selectedConcepts, so the selection must be final before either is built.
 */
package am.aztre.ensitech.recaudacion.models;

import am.aztre.ensitech.recaudacion.helpers.CurrentUserHelper;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Carrier license payment; the mandatory amount plus the concepts the user selected are charged,
 * not the whole detail.
 */
public class CarrierContract extends ItemContract implements PaymentInterface {

    /**
     * Starts empty. With nothing selected, the amount is just the mandatory amount and
     * id_seleccionados is an empty string.
     */
    private List<CarrierConcept> selectedConcepts = new ArrayList<>();

    /**
     * Created empty so getPaymentAmount can run before a detail is loaded; the null mandatory
     * amount then yields 0.
     */
    private CarrierDetail carrierDetail = new CarrierDetail();

    @SerializedName("descripcion")
    private Franchise franchise;

    public CarrierContract() {
    }

    public List<CarrierConcept> getSelectedConcepts() {
        return selectedConcepts;
    }

    public void setSelectedConcepts(List<CarrierConcept> selectedConcepts) {
        this.selectedConcepts = selectedConcepts;
    }

    public CarrierDetail getCarrierDetail() {
        return carrierDetail;
    }

    public void setCarrierDetail(CarrierDetail carrierDetail) {
        this.carrierDetail = carrierDetail;
    }

    public Franchise getFranchise() {
        return franchise;
    }

    public void setFranchise(Franchise franchise) {
        this.franchise = franchise;
    }

    @Override
    public Double getPaymentAmount() {
        // The mandatory amount of the loaded detail plus the selected concepts that are not
        // mandatory, so each concept counts once; a missing mandatory amount counts as zero.
        Double total = carrierDetail.getMandatoryAmount();
        if (total == null) total = 0.0;
        // For example, a mandatory amount of 300 with selected concepts of 300 (mandatory) and 50
        // (not mandatory) gives 350.
        for(CarrierConcept selected: this.selectedConcepts){
            if (!selected.getMandatory()) total += selected.getAmount();
        }

        return total;
    }

    @Override
    public String getPaymentPetitioner() {
        return CurrentUserHelper.getCurrentUser().getName();
    }

    @Override
    public HashMap<String, Object> toPaymentReqJSON(Boolean paymentType) {

        HashMap<String,Object> hash = new HashMap<>();
        // Joins the selected ids with commas and no spaces, in selection order. Ids 4, 7 and 9
        // give "4,7,9". A comma is added only once the string is non-empty, so there is no leading
        // comma. Mandatory concepts in the selection are sent too.
        String selecteds = "";
        for(CarrierConcept c: this.selectedConcepts){
            selecteds += (selecteds.isEmpty() ? c.getId().toString() : ","+c.getId().toString() );
        }

        System.out.println("SELECTEDS ITEMS!!!!!     " + selecteds);
        hash.put("tipo_pago",paymentType ? 1 : 0);
        hash.put("codigo_cuenta",getAccountCode());
        hash.put("codigo_objeto",getReference());
        hash.put("id_seleccionados",selecteds);
        return hash;
    }

    @Override
    public String emailEndpoint() {
        return "https://collection-api.example/api/v1-2/PaseCaja/Send";
    }

    /**
     * Holds the concession read from the JSON key concesión, with its accent.
     */
    public class Franchise {

        @SerializedName("concesión")
        private String concession;

        public String getConcession() {
            return concession;
        }

        public void setConcession(String concession) {
            this.concession = concession;
        }
    }



    /**
     * A fixed description, unlike AlcoholContract, which reads its description from the shared
     * contract.
     */
    @Override
    public String getPaymentDescription() {
        return "Revalidación de Licencia de Transportista";
    }

    @Override
    public String paymentEndpoint() {
        return "https://collection-api.example/api/v1-2/Transportistas/ObtenerDatosPago";
    }
}
