package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

/**
 * Fishing tournament of the calendar: month number (1-12), the days as text (e.g. "12 al 14") and
 * its description, which is also the spinner label.
 */
public class FishingEvent {

    @SerializedName("id")
    private Integer id;

    @SerializedName("descripcion")
    private String description;

    @SerializedName("mes")
    private Integer month;

    @SerializedName("dias")
    private String day;

    public FishingEvent(Integer id, String description) {
        this.id = id;
        this.description = description;
    }

    public Integer getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public Integer getMonth() {
        return month;
    }

    public String getDay() {
        return day;
    }

    @Override
    public String toString() {
        return description;
    }
}
