/*
 * Holds one establishment's licence data as Gson maps it from a JSON description, and picks which
 * licence and title to show by reading the contract type of the shared ContractInstance singleton.
 * The alcohol key selects licenceA and a labelled name; any other type selects licenseP and the
 * state field. That singleton must hold a contract before either concept method is called.
 */
package am.aztre.ensitech.recaudacion.models;

import am.aztre.ensitech.recaudacion.models.instances.ContractInstance;
import am.aztre.ensitech.recaudacion.utils.ContractType;

import com.google.gson.annotations.SerializedName;

public class Alcohol{

    @SerializedName("licencia_alcoholes")
    private String licenceA;

    @SerializedName(",_licencia")
    private String licenseP;

    @SerializedName("nombre_establecimiento")
    private String name;

    @SerializedName("giro")
    private String field;

    @SerializedName("giro_estatal")
    private String stateField;

    public Alcohol() {
    }

    /**
     * Compares the current contract's type with the ContractType.ALCOHOL key and returns licenseP
     * for any other value. equals is called on the contract type, so it must not be null.
     */
    public String lisenceConcept(){
        if(ContractInstance.getInstance().getContract().getContractType().equals(ContractType.ALCOHOL.getKey())){
            return this.licenceA;
        }
        return this.licenseP;
    }

    /**
     * Uses the same test as lisenceConcept. In the alcohol case the name gets a label, so a name X
     * gives "Nombre: X". Other types return stateField with no label.
     */
    public String titleConcept(){
        if(ContractInstance.getInstance().getContract().getContractType().equals(ContractType.ALCOHOL.getKey())){
            return "Nombre: " + this.name;
        }

        return this.stateField;
    }

    public String getLicenseP() {
        return licenseP;
    }

    public void setLicenseP(String licenseP) {
        this.licenseP = licenseP;
    }

    public String getLicenceA() {
        return licenceA;
    }

    public void setLicenceA(String licenceA) {
        this.licenceA = licenceA;
    }

    public String getField() {
        return this.field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getStateField() {
        return stateField;
    }

    public void setStateField(String stateField) {
        this.stateField = stateField;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
