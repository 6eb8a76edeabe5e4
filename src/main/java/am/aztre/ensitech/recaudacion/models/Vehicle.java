/*
 * Gson-mapped vehicle record whose plate, model, serial, brand and color are read from Spanish
 * JSON keys and exposed only through getters, since the class has no setters.
 */
package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

/**
 * Vehicle data, as described in a vehicle contract or in a vehicular express reply.
 */
public class Vehicle {

    @SerializedName("placa")
    private String plate;

    @SerializedName("modelo")
    private String model;

    @SerializedName("serie")
    private String serie;

    @SerializedName("marca")
    private String brand;

    @SerializedName("color")
    private String color;

    /**
     * Null when the reply has no "placa" key, because the field has no default.
     */
    public String getPlate() {
        return plate;
    }

    public String getModel() {
        return model;
    }

    public String getSerie() {
        return serie;
    }

    public String getBrand() {
        return brand;
    }

    public String getColor() {
        return color;
    }
}
