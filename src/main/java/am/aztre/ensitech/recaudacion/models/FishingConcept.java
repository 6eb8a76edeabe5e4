/*
 * Gson model of one fishing permit concept, with its code, two operation keys, description,
 * validity code, duration and cost. toJSON sends only the concept code, the operation keys and the
 * description, leaving out validity, duration and cost. toString gives the description with each
 * word capitalized. calculateDuration picks a length from the validity code and a given date.
 */
package am.aztre.ensitech.recaudacion.models;

import am.aztre.ensitech.recaudacion.helpers.StringHelper;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class FishingConcept {

  @SerializedName("concepto")
  private String concept;
  @SerializedName("descripcion")
  private String description;
  @SerializedName("op_parci")
  private String opParci;
  @SerializedName("op_princ")
  private String opPrinc;
  @SerializedName("vigencia")
  private String validity;
  @SerializedName("duracion")
  private Integer duration;
  @SerializedName("importe")
  private Double cost;

  public FishingConcept () {
    this.duration = 0;
    this.cost = 0.0;
  }

  public HashMap<String, Object> toJSON() {
    HashMap<String, Object> objects = new HashMap<>();

    objects.put("concepto", this.concept);
    objects.put("op_princ", this.opPrinc);
    objects.put("op_parci", this.opParci);
    objects.put("descripcion", this.description);

    return objects;
  }

  @Override
  public String toString() {
    return StringHelper.capitalizeEveryWord(description);
  }

  /**
   * validity must be non-null, because a switch on a null String throws. Code 03 returns the
   * number of days in the given date's month, for example 29 for a date in a leap-year February.
   * Code 04 returns the number of days in that date's year: 366 in a leap year and 365 otherwise.
   * Any other code returns the stored duration, which starts at 0.
   */
  public Integer calculateDuration(Date date) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);

    switch (this.validity) {
      case "03":
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
      case "04":
        return calendar.getActualMaximum(Calendar.DAY_OF_YEAR);
      default:
        return duration;
    }
  }

  public String getValidity() {
    return validity;
  }

  public void setValidity(String validity) {
    this.validity = validity;
  }

  public Integer getDuration() {
    return duration;
  }

  public void setDuration(Integer duration) {
    this.duration = duration;
  }

  public String getConcept() {
    return concept;
  }

  public void setConcept(String concept) {
    this.concept = concept;
  }

  public String getOpPrinc() {
    return opPrinc;
  }

  public void setOpPrinc(String opPrinc) {
    this.opPrinc = opPrinc;
  }

  public String getOpParci() {
    return opParci;
  }

  public void setOpParci(String opParci) {
    this.opParci = opParci;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public Double getCost() {
    return cost;
  }

  public void setCost(Double cost) {
    this.cost = cost;
  }
}
