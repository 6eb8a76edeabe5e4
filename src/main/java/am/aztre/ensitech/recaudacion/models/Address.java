/*
 * Holds a postal address as strings that Gson reads and writes under Spanish keys, turns the same
 * data into a key-value map for request bodies, and joins the filled parts into one display line.
 * Fields start as "" rather than null, but the setters store whatever they are given, and toString
 * copes with null through its append helper.
 */
package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * Postal address. It travels both as toAddressJSON and as the object itself (CriminalRecordReq),
 * so the serialized names and the map keys are the same. Every field starts as "".
 */
public class Address {

    @SerializedName("calle")
    private String street = "";

    @SerializedName("numero_exterior")
    private String extNum = "";

    @SerializedName("numero_interior")
    private String intNum = "";

    @SerializedName("colonia")
    private String neighborhood = "";

    @SerializedName("codigo_postal")
    private String postalCode = "";

    @SerializedName("municipio")
    private String municipality = "";

    @SerializedName("localidad")
    private String locality = "";

    @SerializedName("estado")
    private String state = "";

    @SerializedName("id_estado")
    private String idState = "";

    // Cross streets or any other reference to find the place
    @SerializedName("informacion_adicional")
    private String additionalInfo = "";

    /**
     * A new map is built on each call, so changing it never touches this object; the values are
     * the current field strings, including null if a setter stored null.
     */
    public HashMap<String, Object> toAddressJSON() {
        HashMap<String, Object> hashResult = new HashMap<>();
        hashResult.put("calle", this.street);
        hashResult.put("numero_exterior", this.extNum);
        hashResult.put("numero_interior", this.intNum);
        hashResult.put("colonia", this.neighborhood);
        hashResult.put("codigo_postal", this.postalCode);
        hashResult.put("municipio", this.municipality);
        hashResult.put("localidad", this.locality);
        hashResult.put("estado", this.state);
        hashResult.put("id_estado", this.idState);
        hashResult.put("informacion_adicional", this.additionalInfo);
        return hashResult;
    }

    /**
     * One line for display, e.g. "Av. Juárez 12 Int. 3, Centro, C.P. 83000, Hermosillo, Sonora";
     * empty parts are left out.
     */
    @Override
    public String toString() {
        // Parts go in a fixed order, with locality before municipality; idState and additionalInfo
        // never appear in the line.
        StringBuilder line = new StringBuilder();
        append(line, " ", "", street);
        append(line, " ", "", extNum);
        append(line, " ", "Int. ", intNum);
        append(line, ", ", "", neighborhood);
        append(line, ", ", "C.P. ", postalCode);
        append(line, ", ", "", locality);
        append(line, ", ", "", municipality);
        append(line, ", ", "", state);
        return line.toString();
    }

    /**
     * A null or blank part is skipped entirely, label included, and the separator is added only
     * once the line already has text, so the line never starts with one. For example, with street
     * empty, extNum "12" and intNum "3", the line becomes "12" and then "12 Int. 3".
     */
    private static void append(StringBuilder line, String separator, String label, String part) {
        if (part == null || part.trim().isEmpty()) {
            return;
        }
        if (line.length() > 0) {
            line.append(separator);
        }
        // The part is trimmed before it is appended, so "  Centro " becomes "Centro", while the
        // label goes in as given.
        line.append(label).append(part.trim());
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getExtNum() {
        return extNum;
    }

    public void setExtNum(String extNum) {
        this.extNum = extNum;
    }

    public String getIntNum() {
        return intNum;
    }

    public void setIntNum(String intNum) {
        this.intNum = intNum;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public void setNeighborhood(String neighborhood) {
        this.neighborhood = neighborhood;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getMunicipality() {
        return municipality;
    }

    public void setMunicipality(String municipality) {
        this.municipality = municipality;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * idState has a setter but no getter, so it leaves the object only through toAddressJSON or
     * Gson serialization.
     */
    public void setIdState(String idState) {
        this.idState = idState;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }
}
