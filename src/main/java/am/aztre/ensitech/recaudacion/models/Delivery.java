/*
 * Holds the delivery choices and contact details for an order and turns them into a map of Spanish
 * request keys through toJSON. The contact fields are always written. The delivery mode id and the
 * address map are added only when home delivery is on, so in that case the mode and address must
 * be set before toJSON is called.
 */
package am.aztre.ensitech.recaudacion.models;

import java.util.HashMap;

public class Delivery {

  public final static int SONORA = 26;
  public final static String TRADICIONAL = "TRADICIONAL";
  public final static String WELOBOX = "WELOBOX";

  private DeliveryType deliveryMode;
  private Boolean nationalDelivery;
  private String deliveryConcept;
  private Boolean homeDelivery;
  private String contactName;
  private String contactPhone;
  private String contactEmail;
  private Address deliveryAddress;

  public Delivery() {
    // Starts as false because toJSON unboxes it; setting it to null would make toJSON throw.
    this.homeDelivery = false;
    // A blank address exists from the start, so getDeliveryAddress returns a non-null object until
    // setDeliveryAddress replaces it.
    this.deliveryAddress = new Address();
  }

  public DeliveryType getDeliveryMode() {
    return deliveryMode;
  }

  public void setDeliveryMode(DeliveryType deliveryMode) {
    this.deliveryMode = deliveryMode;
  }

  public Boolean getNationalDelivery() {
    return nationalDelivery;
  }

  public void setNationalDelivery(Boolean nationalDelivery) {
    this.nationalDelivery = nationalDelivery;
  }

  public String getDeliveryConcept() {
    return deliveryConcept;
  }

  public void setDeliveryConcept(String deliveryConcept) {
    this.deliveryConcept = deliveryConcept;
  }

  public Boolean getHomeDelivery() {
    return homeDelivery;
  }

  public void setHomeDelivery(Boolean homeDelivery) {
    this.homeDelivery = homeDelivery;
  }

  public String getContactName() {
    return contactName;
  }

  public void setContactName(String contactName) {
    this.contactName = contactName;
  }

  public String getContactPhone() {
    return contactPhone;
  }

  public void setContactPhone(String contactPhone) {
    this.contactPhone = contactPhone;
  }

  public String getContactEmail() {
    return contactEmail;
  }

  public void setContactEmail(String contactEmail) {
    this.contactEmail = contactEmail;
  }

  public Address getDeliveryAddress() {
    return deliveryAddress;
  }

  public void setDeliveryAddress(Address deliveryAddress) {
    this.deliveryAddress = deliveryAddress;
  }

  public HashMap<String, Object> toJSON() {
    HashMap<String, Object> jsonBody = new HashMap<>();

    jsonBody.put("concepto_envio", this.deliveryConcept);
    jsonBody.put("enviar_domicilio", this.homeDelivery);
    jsonBody.put("nombre_contacto", this.contactName);
    jsonBody.put("telefono_contacto", this.contactPhone);
    jsonBody.put("correo_contacto", this.contactEmail);

    // Example: with homeDelivery false the map has five keys; with true it also gets forma_envio
    // and domicilio, seven in all, and deliveryMode must then be non-null because its id is read.
    if (homeDelivery) {
      jsonBody.put("forma_envio", this.deliveryMode.getId());
      jsonBody.put("domicilio", this.deliveryAddress.toAddressJSON());
    }

    return jsonBody;
  }
}
