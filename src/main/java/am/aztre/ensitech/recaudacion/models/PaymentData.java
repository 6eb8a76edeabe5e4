/*
 * Holds the payment reference returned by the server in one shared instance: folio, capture lines,
 * amount, due date and download link. It turns these into strings that are passed on.
 * toPaymentJSONString combines the fields with data from the contract, payment entity and
 * certificate shared instances into JSON text wrapped in single quotes. toBase64Auth packs the
 * token and capture line into a Base64-encoded JSON value. Gson or the setters must fill the
 * fields first, and reset swaps the shared instance for an empty one.
 */
package am.aztre.ensitech.recaudacion.models;

import am.aztre.ensitech.recaudacion.models.instances.CertificateInstance;
import am.aztre.ensitech.recaudacion.models.instances.ContractInstance;
import am.aztre.ensitech.recaudacion.models.instances.PaymentEntityInstance;

import android.util.Base64;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentData {

    private static PaymentData instance;

    @SerializedName("folio")
    private String folio;

    /**
     * Gson accepts this value under valityDate, fecha_vigencia or fecha_vencimiento, so a response
     * using any of the three fills the same field.
     */
    @SerializedName(value = "valityDate", alternate = { "fecha_vigencia", "fecha_vencimiento" })
    private String valityDate;

    @SerializedName("fecha")
    private String timestampDate;

    @SerializedName("importe")
    private Double amount;

    @SerializedName("linea_captura")
    private String captureLine;

    @SerializedName("linea_captura_oxxo")
    private String captureLineOXXO;

    @SerializedName("link_descarga")
    private String linkPDF;

    @SerializedName("id_pase_digital")
    private Integer digitalPassId;

    @SerializedName("token")
    private String token;

    @SerializedName("es_grupos")
    private Boolean isGroups;

    /**
     * Has no serialized name; it is set through setPaymentType and sent by toPaymentJSONString as
     * tipoPago.
     */
    private String paymentType;

    public PaymentData() {
        folio = "";
        valityDate = "";
        timestampDate = "";
        amount = 0.0;
        captureLine = "";
        captureLineOXXO = "";
        linkPDF = "";
        digitalPassId = 0;
        token = "";
        isGroups = false;
        paymentType = "";
    }

    public static PaymentData getInstance() {
        if (instance == null) {
            synchronized (PaymentData.class) {
                if (instance == null) {
                    instance = new PaymentData();
                }
            }
        }
        return instance;
    }

    //{"tipoPago":"","tipoServicio":"","lineaCaptura":"","importe":"","nombre":"","fechaVenc":""}

    public static final String DC = "0100";
    public static final String CC = "1000";

    /**
     * Builds JSON by concatenation wrapped in single quotes, for a JavaScript string literal; values
     * are escaped for JSON, then for that literal. Reads other shared instances, which must already
     * be set.
     */
    public String toPaymentJSONString() {
        // Needs a contract with a payment method, and a payment entity whose petitioner is
        // non-null because toUpperCase is called on it. The amount is concatenated without esc, so
        // 150.0 appears as "150.0" and a null amount as "null".
        String jsonData = "'{" +
                "\"tipoPago\":\"" + esc(paymentType) + "\"," +
                "\"tipoServicio\":\"" + esc(ContractInstance.getInstance().getContract().getPaymentMethod().getPayBbva().getService()) +"\"," +
                "\"lineaCaptura\":\"" + esc(captureLine) +"\"," +
                "\"importe\":\"" + amount +"\"," +
                "\"nombre\":\"" + esc(PaymentEntityInstance.getInstance().getPaymentEntity().getPaymentPetitioner().toUpperCase()) +"\"," +
                "\"fechaVenc\":\"" + esc(valityDate) +"\"," +
                "\"folio\":\"" + esc(folio) +"\"";

        // Certificate keys are appended only when a certificate entity is set, and each of its
        // type, format and key values goes through esc.
        if (CertificateInstance.getInstance().getEntity() != null) {
            jsonData = jsonData + ",\"tipo\":\"" + esc(CertificateInstance.getInstance().getEntity().getCertificateData().getCertificateType()) +"\"," +
                    "\"formato\":\""+esc(CertificateInstance.getInstance().getEntity().getCertificatePaymentInfo().getFormat())+"\"," +
                    "\"clave\":\""+esc(CertificateInstance.getInstance().getEntity().getCertificateData().getKey())+"\"";
        }

        jsonData = jsonData + "}'";

        return jsonData;
    }

    /**
     * JSONObject.quote escapes the value for JSON and adds surrounding quotes, which substring
     * drops. Backslashes are doubled before single quotes are escaped, so the backslash added for
     * a quote is not doubled again. For a"b, quote returns "a\"b", stripping leaves a\"b, and
     * doubling gives a\\"b; for it's the result is it\'s. A null value becomes the text null.
     */
    private static String esc(Object value) {
        String quoted = JSONObject.quote(String.valueOf(value));
        return quoted.substring(1, quoted.length() - 1).replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * The token and capture line are inserted unescaped. If the text does not parse, the exception
     * is printed and the empty JSONObject is encoded, giving the Base64 of {}. Base64.DEFAULT
     * inserts line breaks, which replaceAll strips so the result is one line.
     */
    public String toBase64Auth() {
        byte[] encValue;
        String jsonData = "{" +
                "\"token\":\"" + token + "\"," +
                "\"reference\":\"" + captureLine +"\"" +
                "}";

        JSONObject json = new JSONObject();
        try {
            json = new JSONObject(jsonData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        encValue = Base64.encode(json.toString().getBytes(),
                Base64.DEFAULT);

        String encodedAuth = new String(encValue).replaceAll("\n", "");
        return encodedAuth;
    }

    public static void setInstance(PaymentData instance) {
        PaymentData.instance = instance;
    }

    /**
     * Replaces the shared instance with a new empty one. The object this is called on keeps its
     * values, so references held elsewhere still see the old data.
     */
    public void reset() {
        instance = new PaymentData();
    }

    public String getFolio() {
        return folio;
    }

    public void setFolio(String folio) {
        this.folio = folio;
    }

    public String getValityDate() {
        return valityDate;
    }

    public void setValityDate(String valityDate) {
        this.valityDate = valityDate;
    }

    public String getTimestampDate() {
        return timestampDate;
    }

    public void setTimestampDate(String timestampDate) {
        this.timestampDate = timestampDate;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getCaptureLine() {
        return captureLine;
    }

    public void setCaptureLine(String captureLine) {
        this.captureLine = captureLine;
    }

    public String getCaptureLineOXXO() {
        return captureLineOXXO;
    }

    public void setCaptureLineOXXO(String captureLineOXXO) {
        this.captureLineOXXO = captureLineOXXO;
    }

    public String getLinkPDF() {
        return linkPDF;
    }

    public Integer getDigitalPassId() {
        return digitalPassId;
    }

    public void setDigitalPassId(Integer digitalPassId) {
        this.digitalPassId = digitalPassId;
    }

    public void setLinkPDF(String linkPDF) {
        this.linkPDF = linkPDF;
    }


    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Boolean getGroups() {
        return isGroups;
    }

    public void setGroups(Boolean groups) {
        isGroups = groups;
    }
}
