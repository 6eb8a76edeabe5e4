/*
 * Shared singleton collecting the criminal record request form: delivery city, licence number,
 * request type, person, address and two phones. requestType picks the request shape in both toJSON
 * and toPaymentReqJSON. AUTOMATIC sends only the licence number and delivery city; any other value
 * sends full personal, birth and address data. paymentEndpoint uses the same test to pick its URL.
 * The payment description, amount and petitioner are all delegated to the
 * CriminalRecordPaymentData singleton, so that object must be filled before these values are read.
 */
package am.aztre.ensitech.recaudacion.models;

import java.util.HashMap;

public class CriminalRecordReq implements PaymentInterface {
    public static final String CONCEPT = "Carta de no antecedentes penales";
    public static final int AUTOMATIC = 1;
    public static final int MANUAL = 2;
    public static final int MEXICO = 100;

    private static CriminalRecordReq instance = null;
    private String deliveryCity = "";
    private String licenceNum = "";
    /**
     * Has no default, unlike the other fields. Each method that tests it unboxes it, so it must be
     * set before toJSON, toPaymentReqJSON or paymentEndpoint runs, or a NullPointerException
     * follows.
     */
    private Integer requestType;
    private Person person = new Person();
    private Address address = new Address();
    private String phone = "";
    private String phone2 = "";

    private CriminalRecordReq() {}

    public HashMap<String, Object> toJSON() {
        // Always passes false, so the body built here carries "tipo_pago" 0.
        if (requestType == CriminalRecordReq.AUTOMATIC) {
            return toLicenceNumJSON(false);
        } else {
            return toFullDataJSON(false);
        }
    }

    public HashMap<String, Object> toFullDataJSON(Boolean paid) {
        HashMap<String, Object> body = new HashMap<>();
        // The Boolean is unboxed, so paid true gives 1, false gives 0, and null throws
        // NullPointerException.
        body.put("tipo_pago", paid? 1 : 0);
        body.put("datos_solicitante", person.toShortJSON());
        body.put("datos_nacimiento", person.toBirthJSON());
        // The Address object is put in as is, not turned into a map like the person data.
        body.put("datos_domicilio", address);
        body.put("id_ciudad_recoger", deliveryCity);
        body.put("telefono_1", phone);
        body.put("telefono_2", phone2);
        return body;
    }

    public HashMap<String, Object> toLicenceNumJSON(Boolean paid) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("tipo_pago", paid? 1 : 0);
        body.put("id_ciudad_recoger", deliveryCity);
        body.put("numero_licencia", licenceNum);
        return body;
    }

    public static CriminalRecordReq getInstance() {
        if (instance == null) {
            synchronized(CriminalRecordReq.class) {
                if (instance == null) {
                    instance = new CriminalRecordReq();
                }
            }
        }

        return instance;
    }

    public void reset() {
        // Replaces the static instance instead of clearing fields. A reference taken earlier from
        // getInstance keeps the old form data, so callers must call getInstance again after reset.
        instance = new CriminalRecordReq();
    }

    public String getDeliveryCity() {
        return deliveryCity;
    }

    public void setDeliveryCity(String deliveryCity) {
        this.deliveryCity = deliveryCity;
    }

    public String getLicenceNum() {
        return licenceNum;
    }

    public void setLicenceNum(String licenceNum) {
        this.licenceNum = licenceNum;
    }

    public Integer getRequestType() {
        return requestType;
    }

    public void setRequestType(Integer requestType) {
        this.requestType = requestType;
    }

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public static void setInstance(CriminalRecordReq instance) {
        // Replaces the shared instance, so every later getInstance call returns the supplied
        // object.
        CriminalRecordReq.instance = instance;
    }

    @Override
    public String paymentEndpoint() {
        // Uses the same AUTOMATIC test as toPaymentReqJSON, so the endpoint always matches the
        // body shape. For example, type 1 goes with the licence body and type 2 goes with the
        // full-data body.
        if (requestType == CriminalRecordReq.AUTOMATIC) {
            return "https://backend.example/api/v1-2/AntecedentesPenales/ObtenerDatosPago";
        } else {
            return "https://backend.example/api/v1-2/AntecedentesPenales/CapturaDatosPago";
        }
    }

    @Override
    public String emailEndpoint() {
        return "https://backend.example/api/v1-2/PaseCaja/Send";
    }

    @Override
    public String getPaymentDescription() {
        return CriminalRecordPaymentData.getInstance().getPaymentDescription();
    }

    @Override
    public Double getPaymentAmount() {
        // Calls getAmount directly, which returns the same value as CriminalRecordPaymentData's
        // getPaymentAmount.
        return CriminalRecordPaymentData.getInstance().getAmount();
    }

    @Override
    public String getPaymentPetitioner() {
        return CriminalRecordPaymentData.getInstance().getFullName();
    }

    @Override
    public HashMap<String, Object> toPaymentReqJSON(Boolean paid) {
        if (requestType == CriminalRecordReq.AUTOMATIC) {
            return toLicenceNumJSON(paid);
        } else {
            return toFullDataJSON(paid);
        }
    }
}
