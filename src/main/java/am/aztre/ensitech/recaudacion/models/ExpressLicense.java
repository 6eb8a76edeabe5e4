/*
 * Gson-mapped model of an express license, mapping Spanish JSON keys to the holder's BP number,
 * license type, personal and address data, validity catalog, delivery and insurance costs, cash
 * pass folio, SAP procedure and license status. The no-argument constructor fills each of these
 * fields with an empty string, zero, an empty list or a new object, so a freshly built instance
 * has no null fields. getCatalogoStrings turns the validity catalog into the list of SAP validity
 * values.
 */
package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ExpressLicense {

  @SerializedName("numero_bp")
  private String bpNumber;
  @SerializedName("tipo_licencia")
  private String licenseType;

  @SerializedName("datos_solicitante")
  private Person personData;
  @SerializedName("datos_domicilio")
  private Address addressData;
  @SerializedName("catalogo_vigencia")
  private List<LicenseValidity> catalogoVigencia;
  @SerializedName("costo_envio")
  private Double deliveryAmount;
  @SerializedName("costo_seguro")
  private Double insuranceAmount;
  @SerializedName("pase_caja")
  private String folioPC;
  @SerializedName("tramite_sap")
  private String tramiteSAP;

  @SerializedName("estatus_licencia")
  private LicenceStatus licenceStatus;

  /**
   * Gson uses this no-argument constructor when parsing, so keys missing from the JSON keep these
   * defaults instead of becoming null.
   */
  public ExpressLicense() {
    this.bpNumber = "";
    this.licenseType = "";
    this.personData = new Person();
    this.addressData = new Address();
    this.catalogoVigencia = new ArrayList<>();
    this.deliveryAmount = 0.0;
    this.insuranceAmount = 0.0;
    this.folioPC = "";
    this.tramiteSAP = "";
    this.licenceStatus = new LicenceStatus();
  }

  public String getBpNumber() {
    return bpNumber;
  }

  public void setBpNumber(String bpNumber) {
    this.bpNumber = bpNumber;
  }

  public String getLicenseType() {
    return licenseType;
  }

  public void setLicenseType(String licenseType) {
    this.licenseType = licenseType;
  }

  public Person getPersonData() {
    return personData;
  }

  public void setPersonData(Person personData) {
    this.personData = personData;
  }

  public Address getAddressData() {
    return addressData;
  }

  public void setAddressData(Address addressData) {
    this.addressData = addressData;
  }

  public List<LicenseValidity> getCatalogoVigencia() {
    return catalogoVigencia;
  }

  public void setCatalogoVigencia(List<LicenseValidity> catalogoVigencia) {
    this.catalogoVigencia = catalogoVigencia;
  }

  public Double getDeliveryAmount() {
    return deliveryAmount;
  }

  public void setDeliveryAmount(Double deliveryAmount) {
    this.deliveryAmount = deliveryAmount;
  }

  public Double getInsuranceAmount() {
    return insuranceAmount;
  }

  public void setInsuranceAmount(Double insuranceAmount) {
    this.insuranceAmount = insuranceAmount;
  }

  public String getFolioPC() {
    return folioPC;
  }

  public void setFolioPC(String folioPC) {
    this.folioPC = folioPC;
  }

  public String getTramiteSAP() {
    return tramiteSAP;
  }

  public void setTramiteSAP(String tramiteSAP) {
    this.tramiteSAP = tramiteSAP;
  }

  public LicenceStatus getLicenceStatus() {
    return licenceStatus;
  }

  public void setLicenceStatus(LicenceStatus licenceStatus) {
    this.licenceStatus = licenceStatus;
  }

  /**
   * Walks the catalog in order and collects each entry's SAP validity value, so the result has the
   * same size and order as the catalog, and an empty catalog gives an empty list. Example: entries
   * whose SAP values are A and B give [A, B].
   */
  public List<String> getCatalogoStrings() {
    List<String> keys = new ArrayList<>();
    for (LicenseValidity vc :
            catalogoVigencia) {
      keys.add(vc.getValiditySap());
    }
    return keys;
  }
}
