package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

/**
 * Validity offered for an express licence; the SAP key is both the segment label and what the
 * request sends back.
 */
public class LicenseValidity {

    @SerializedName("vigencia_sap")
    private String validitySap;

    public String getValiditySap() {
        return validitySap;
    }
}
