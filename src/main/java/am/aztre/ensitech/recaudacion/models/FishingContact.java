/*
 * Read-only Gson model of an office's contact data under Spanish keys. It has no setters, so its
 * values come only from deserialization, and any field the reply omits stays null.
 */
package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

/**
 * Office to contact about sport fishing permits.
 */
public class FishingContact {

    @SerializedName("descripcion")
    private String description;

    @SerializedName("domicilio")
    private String address;

    @SerializedName("contacto")
    private String contact;

    @SerializedName("correo_electronico")
    private String email;

    @SerializedName("telefono")
    private String phone;

    public String getDescription() {
        return description;
    }

    public String getAddress() {
        return address;
    }

    public String getContact() {
        return contact;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }
}
