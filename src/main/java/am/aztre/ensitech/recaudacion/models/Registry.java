package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

/**
 * New user registration, filled across the two register screens and sent as the body of
 * Usuarios/Registro. typeRegister is true for a natural person and false for a company; date is
 * the birth date or the SAT registration date.
 */
public class Registry {

    private static Registry instance;

    @SerializedName("tipo_registro")
    private Boolean typeRegister;

    @SerializedName("nombre")
    private String name;

    @SerializedName("apellido_paterno")
    private String lastName;

    @SerializedName("apellido_materno")
    private String motherSurName;

    @SerializedName("fecha")
    private String date;

    @SerializedName("rfc")
    private String rfc;

    @SerializedName("telefono")
    private String phone;

    @SerializedName("id_razon_social")
    private Integer socialReasonId;

    @SerializedName("email")
    private String email;

    @SerializedName("password")
    private String password;

    public static Registry getInstance() {
        if (instance == null) {
            instance = new Registry();
        }
        return instance;
    }

    public void setTypeRegister(Boolean typeRegister) {
        this.typeRegister = typeRegister;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMotherSurName(String motherSurName) {
        this.motherSurName = motherSurName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setRfc(String rfc) {
        this.rfc = rfc;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSocialReasonId(Integer socialReasonId) {
        this.socialReasonId = socialReasonId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
