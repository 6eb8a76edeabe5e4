/*
 * Gson model for one certificate type as the server lists it, whose "tipo" id is exposed as the
 * UUID. It also holds the int codes 1, 2 and 3 that CertificateSearchReq and DeathCertificate put
 * in their request bodies.
 */
package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

public class CertificateType extends GenericBase {
    public static final int BIRTH = 1;
    public static final int DEATH = 2;
    public static final int MARRIAGE = 3;

    @SerializedName("descripcion")
    private String description;

    @SerializedName("tipo")
    private Integer id;

    @SerializedName("")
    private String key;

    @Override
    public Integer getUUID() {
        return id;
    }

    @Override
    public String toString() {
        return description;
    }

    @Override
    public String getKey() {
        return key;
    }

    /**
     * Any value other than the three constants falls through to the birth label; for example, 0 or
     * 4 both return "Actas de Nacimiento".
     */
    public static String getPluralizedName(int type) {
        switch (type) {
            case BIRTH:
                return "Actas de Nacimiento";
            case DEATH:
                return "Actas de Defunción";
            case MARRIAGE:
                return "Actas de Matrimonio";
        }

        return "Actas de Nacimiento";
    }
}
