/*
 * Mutable Gson model of a user's account data under Spanish JSON keys. The whole object is
 * serialized as a request body and is also filled from the login reply.
 */
package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

/**
 * User credential: the body of login, recovery and edit requests and the login reply. The API key
 * starts as "", which is how the app tells that nobody is signed in.
 */
public class Credential {

    @SerializedName("nombre")
    private String name;

    /**
     * A reply that omits api_key keeps this "", but one that sends api_key as null replaces it
     * with null.
     */
    @SerializedName("api_key")
    private String apiKey = "";

    @SerializedName("rfc")
    private String rfc;

    @SerializedName("email")
    private String email;

    @SerializedName("telefono")
    private String phone;

    @SerializedName("tipo_contribuyente")
    private String tipocontribuyente;

    /**
     * The password has a setter but no getter, so it leaves the object only when Gson serializes
     * the whole credential.
     */
    @SerializedName("password")
    private String password;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getRfc() {
        return rfc;
    }

    public void setRfc(String rfc) {
        this.rfc = rfc;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTipocontribuyente() {
        return tipocontribuyente;
    }

    public void setTipocontribuyente(String tipocontribuyente) {
        this.tipocontribuyente = tipocontribuyente;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
