/*
 * Holds a vehicle's payment detail as read from JSON: the account, license and pass flags, the
 * total, tax concepts grouped by period, delivery concepts and tax agencies. Two lookups pick the
 * state or the national delivery concept out of conceptsDelivery by its code. VehicleContract adds
 * that concept to the total when home delivery is chosen.
 */
package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VehicularDetail {

    /**
     * These codes are compared with Concept.getCodePartialOp to find the national and the state
     * delivery concept in conceptsDelivery.
     */
    public static final String DELIVERY_CODE_NATIONAL = "2202";
    public static final String DELIVERY_CODE_STATE = "2201";

    @SerializedName("flg_edo_cuenta")
    private Boolean hasAccount;

    @SerializedName("concepto_envio")
    private String deliveryConcept;

    @SerializedName("importe_total")
    private Double total;

    @SerializedName("tipo_vigencia")
    private String typeOfValidity;

    @SerializedName("licencia_vigente")
    private Boolean hasLicense;

    @SerializedName("pase_vigente")
    private Boolean hasFolio;

    @SerializedName("estado_cuenta")
    private FolioResume folioResume;

    @SerializedName("impuestos_vehiculares")
    private List<VehicleConceptGroup> concepts;

    @SerializedName("impuestos_domicilio")
    private List<Concept> conceptsDelivery;

    @SerializedName("agencias_fiscales")
    private List<Agency> agency;

    /**
     * Sets every list to empty, every flag to false and folioResume to a new object. A detail
     * built without data, or read by Gson from JSON that lacks those keys, can therefore be read
     * without null checks. total, typeOfValidity and deliveryConcept stay null.
     */
    public VehicularDetail() {
        this.concepts = new ArrayList<>(0);
        this.conceptsDelivery = new ArrayList<>(0);
        this.hasLicense = false;
        this.hasFolio = false;
        this.hasAccount = false;
        this.folioResume = new FolioResume();
        this.agency = new ArrayList<>(0);
    }

    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public String getTypeOfValidity() {
        return typeOfValidity;
    }

    public void setTypeOfValidity(String typeOfValidity) {
        this.typeOfValidity = typeOfValidity;
    }

    public List<VehicleConceptGroup> getConcepts() {
        return concepts;
    }

    public void setConcepts(List<VehicleConceptGroup> concepts) {
        this.concepts = concepts;
    }

    public List<Concept> getConceptsDelivery() {
        return conceptsDelivery;
    }

    public void setConceptsDelivery(List<Concept> conceptsDelivery) {
        this.conceptsDelivery = conceptsDelivery;
    }

    public Boolean getHasLicense() {
        return hasLicense;
    }

    public void setHasLicense(Boolean hasLicense) {
        this.hasLicense = hasLicense;
    }

    public Boolean getHasFolio() {
        return hasFolio;
    }

    public void setHasFolio(Boolean hasFolio) {
        this.hasFolio = hasFolio;
    }

    public Boolean getHasAccount() {
        return hasAccount;
    }

    public void setHasAccount(Boolean hasAccount) {
        this.hasAccount = hasAccount;
    }

    public FolioResume getFolioResume() {
        return folioResume;
    }

    public void setFolioResume(FolioResume folioResume) {
        this.folioResume = folioResume;
    }

    public List<Agency> getAgency() {
        return agency;
    }

    public void setAgency(List<Agency> agency) {
        this.agency = agency;
    }

    public String getDeliveryConcept() {
        return deliveryConcept;
    }

    public void setDeliveryConcept(String deliveryConcept) {
        this.deliveryConcept = deliveryConcept;
    }

    /**
     * Scans the list in order and returns the first concept whose code equals DELIVERY_CODE_STATE,
     * or null when none matches; callers must handle the null.
     */
    public Concept getDeliveryConceptObject() {
        for (Concept concept : this.conceptsDelivery) {
            if (concept.getCodePartialOp().equals(DELIVERY_CODE_STATE)) {
                return concept;
            }
        }
        return null;
    }

    /**
     * Runs the same scan for DELIVERY_CODE_NATIONAL. When both codes are present, each lookup
     * returns its own entry whatever the list order.
     */
    public Concept getDeliveryNationalConceptObject() {
        for (Concept concept : this.conceptsDelivery) {
            if (concept.getCodePartialOp().equals(DELIVERY_CODE_NATIONAL)) {
                return concept;
            }
        }
        return null;
    }

}
