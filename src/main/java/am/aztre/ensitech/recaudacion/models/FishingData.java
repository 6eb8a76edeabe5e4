/*
 * Holds the fishing catalogs that Gson parses from the conceptos, destinos and eventos keys, plus
 * a dataLoaded flag that starts false and changes only through its setter. Lookups by concept code
 * scan the concepts list in order and stop at the first match, so an earlier duplicate code hides
 * a later one.
 */
package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FishingData{

  @SerializedName("conceptos")
  private ArrayList<FishingConcept> concepts;
  @SerializedName("destinos")
  private ArrayList<FishingDestination> destinations;
  @SerializedName("eventos")
  private ArrayList<FishingEvent> events;
  private Boolean dataLoaded;

  public FishingData() {
    this.concepts = new ArrayList<>(0);
    this.destinations = new ArrayList<>(0);
    this.events = new ArrayList<>(0);
    this.dataLoaded = false;
  }

  /**
   * Returns 0.0 when no concept matches, so an unknown code adds nothing to a total; each listed
   * concept must have a non-null code, since equals is called on it.
   */
  public Double getAmountByConcept(String concept) {
    for (FishingConcept fishingConcept : this.concepts) {
      if (fishingConcept.getConcept().equals(concept)) {
        return fishingConcept.getCost();
      }
    }

    return 0.0;
  }

  /**
   * Never returns null: when nothing matches, the result is a new empty concept with duration 0,
   * cost 0.0 and null strings.
   */
  public FishingConcept findConcept(String key) {
    for (FishingConcept concept :
            concepts) {
      if (concept.getConcept().equals(key)) {
        return concept;
      }
    }

    return new FishingConcept();
  }

  public ArrayList<FishingConcept> getConcepts() {
    return concepts;
  }

  public void setConcepts(ArrayList<FishingConcept> concepts) {
    this.concepts = concepts;
  }

  public ArrayList<FishingDestination> getDestinations() {
    return destinations;
  }

  public void setDestinations(ArrayList<FishingDestination> destinations) {
    this.destinations = destinations;
  }

  public ArrayList<FishingEvent> getEvents() {
    return events;
  }

  public void setEvents(ArrayList<FishingEvent> events) {
    this.events = events;
  }

  public Boolean getDataLoaded() {
    return dataLoaded;
  }

  public void setDataLoaded(Boolean dataLoaded) {
    this.dataLoaded = dataLoaded;
  }
}
