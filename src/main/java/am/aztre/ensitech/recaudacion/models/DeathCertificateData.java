package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

/**
 * Death details of a death certificate ("datos_defuncion"). The spouse starts as an empty Person
 * so its fields can be read when none is sent.
 */
public class DeathCertificateData {

    @SerializedName("conyuge")
    private Person spouse = new Person();

    @SerializedName("fecha_defuncion")
    private String date;

    @SerializedName("hora_defuncion")
    private String hour;

    @SerializedName("causa_1")
    private String cause1;

    @SerializedName("lugar_defuncion")
    private String place;

    public Person getSpouse() {
        return spouse;
    }

    public String getDate() {
        return date;
    }

    public String getHour() {
        return hour;
    }

    public String getCause1() {
        return cause1;
    }

    public String getPlace() {
        return place;
    }
}
