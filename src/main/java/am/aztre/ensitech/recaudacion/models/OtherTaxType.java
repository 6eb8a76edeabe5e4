/*
 * Defines a small set of shared tax type values, each pairing a short id with a display
 * description; OtherTaxReq sends getId() as its tipo value. The static values are ordinary mutable
 * fields with setters, so replacing one changes what every later reader of that field sees.
 */
package am.aztre.ensitech.recaudacion.models;

public class OtherTaxType {

    public static OtherTaxType PC = new OtherTaxType("PC", "Protección Civil");
    public static OtherTaxType SE = new OtherTaxType("SE", "Secretaria de Educación y Cultura");
    public static OtherTaxType SS = new OtherTaxType("SS", "Secretaria de Salud");
    public static OtherTaxType CD = new OtherTaxType("CD", "CEDES");
    public static OtherTaxType LE = new OtherTaxType("LE", "Situación Fiscal. Licitaciones");

    private String description;
    private String id;

    /**
     * Arguments are id first, then description, while the fields are assigned in the reverse
     * order. Swapping the arguments would send the description as the tipo value.
     */
    public OtherTaxType(String id, String description) {
        this.description = description;
        this.id = id;
    }

    public static OtherTaxType getPC() {
        return PC;
    }

    public static void setPC(OtherTaxType PC) {
        OtherTaxType.PC = PC;
    }

    public static OtherTaxType getSE() {
        return SE;
    }

    public static void setSE(OtherTaxType SE) {
        OtherTaxType.SE = SE;
    }

    public static OtherTaxType getSS() {
        return SS;
    }

    public static void setSS(OtherTaxType SS) {
        OtherTaxType.SS = SS;
    }

    public static OtherTaxType getCD() {
        return CD;
    }

    public static void setCD(OtherTaxType CD) {
        OtherTaxType.CD = CD;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
