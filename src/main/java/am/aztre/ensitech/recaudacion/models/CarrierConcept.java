package am.aztre.ensitech.recaudacion.models;

import am.aztre.ensitech.recaudacion.helpers.StringHelper;

import com.google.gson.annotations.SerializedName;

/**
 * One carrier tax concept for a period. Month 0 marks an annual concept; the period timestamp
 * orders the monthly ones. selected is the user's choice and starts false.
 */
public class CarrierConcept {

    @SerializedName("id")
    private Integer id;

    @SerializedName("descripcion")
    private String description;

    @SerializedName("importe")
    private Double amount = 0D;

    @SerializedName("mes")
    private Integer periodMonth = 0;

    @SerializedName("anio")
    private Integer periodYear;

    @SerializedName("fecha_periodo")
    private Integer periodTimestamp = 0;

    @SerializedName("obligatorio")
    private Boolean mandatory = false;

    private Boolean selected = false;

    public Integer getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public Double getAmount() {
        return amount;
    }

    public Integer getPeriodMonth() {
        return periodMonth;
    }

    /**
     * Spanish month name of the period, e.g. 3 gives "Marzo".
     */
    public String getPeriodMonthFormat() {
        return StringHelper.numberToMonth(periodMonth);
    }

    public Integer getPeriodYear() {
        return periodYear;
    }

    public Integer getPeriodTimestamp() {
        return periodTimestamp;
    }

    public Boolean getMandatory() {
        return mandatory;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
