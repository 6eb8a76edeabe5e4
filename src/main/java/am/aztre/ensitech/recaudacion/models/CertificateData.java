/*
 * Civil-registry certificate record as Gson reads it from the datos_acta object. It holds
 * identifying numbers, registry place and date, municipality and locality, expiry dates and links
 * for book and text versions, and the available formats. BirthCertificate shows key, office, book,
 * certificate number, registry date and place, and sends id as id_detalle. Values are stored as
 * received: dates stay strings and nothing is validated.
 */
package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CertificateData {

    public CertificateData() {
    }

    /**
     * An Integer that stays null until loaded; BirthCertificate sends it unchanged as id_detalle.
     */
    @SerializedName("id")
    private Integer id;

    @SerializedName("clave")
    private String key;

    /**
     * The only field without SerializedName, so Gson maps it under the key section.
     */
    private String section;

    @SerializedName("oficialia")
    private String oficialia;

    @SerializedName("numero_libro")
    private String bookNum;

    @SerializedName("numero_acta")
    private String certificateNum;

    @SerializedName("municipio")
    private String municipality;

    @SerializedName("localidad")
    private String locality;

    /**
     * Numeric type code as received. BirthCertificate sends its own fixed tipo_acta and does not
     * use this value.
     */
    @SerializedName("tipo_acta")
    private Integer certificateType;

    @SerializedName("fecha_registro")
    private String registryDate;

    @SerializedName("lugar_registro")
    private String registryPlace;

    /**
     * Expiry dates arrive as plain strings under the texto and libro keys and are never parsed.
     */
    @SerializedName("fecha_vencimiento_texto")
    private String textExpirationDate;

    @SerializedName("fecha_vencimiento_libro")
    private String bookExpirationDate;

    @SerializedName("link_acta_libro")
    private String linkbook;

    @SerializedName("link_acta_texto")
    private String linkText;

    /**
     * Read from the key tip, and separate from certificateType.
     */
    @SerializedName("tip")
    private String type;

    /**
     * Empty by default, so a record without formatos lists no formats. The chosen format is held
     * separately as an Integer in CertificatePaymentInfo.
     */
    @SerializedName("formatos")
    private ArrayList<FormatType> formats = new ArrayList<>(0);


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getOficialia() {
        return oficialia;
    }

    public void setOficialia(String oficialia) {
        this.oficialia = oficialia;
    }

    public String getBookNum() {
        return bookNum;
    }

    public void setBookNum(String bookNum) {
        this.bookNum = bookNum;
    }

    public String getCertificateNum() {
        return certificateNum;
    }

    public void setCertificateNum(String certificateNum) {
        this.certificateNum = certificateNum;
    }

    public String getRegistryPlace() {
        return registryPlace;
    }

    public void setRegistryPlace(String registryPlace) {
        this.registryPlace = registryPlace;
    }

    public String getMunicipality() {
        return municipality;
    }

    public void setMunicipality(String municipality) {
        this.municipality = municipality;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public Integer getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(Integer certificateType) {
        this.certificateType = certificateType;
    }

    public void setRegistryDate(String registryDate) {
        this.registryDate = registryDate;
    }

    public String getRegistryDate() {
        return registryDate;
    }

    public String getTextExpirationDate() {
        return textExpirationDate;
    }

    public void setTextExpirationDate(String textExpirationDate) {
        this.textExpirationDate = textExpirationDate;
    }

    public String getBookExpirationDate() {
        return bookExpirationDate;
    }

    public void setBookExpirationDate(String bookExpirationDate) {
        this.bookExpirationDate = bookExpirationDate;
    }

    public String getLinkbook() {
        return linkbook;
    }

    public void setLinkbook(String linkbook) {
        this.linkbook = linkbook;
    }

    public String getLinkText() {
        return linkText;
    }

    public void setLinkText(String linkText) {
        this.linkText = linkText;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the stored list itself, so changes made by callers alter this record.
     */
    public ArrayList<FormatType> getFormats() {
        return formats;
    }

    public void setFormats(ArrayList<FormatType> formats) {
        this.formats = formats;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }
}
