package am.aztre.ensitech.recaudacion.models;

import java.util.HashMap;

/**
 * One sport fishing permit request: the applicant (name, RFC, e-mail) and the permit chosen
 * (destination, concept, event, start date). The shared instance is the request being filled in;
 * a clone of it goes into FishingReq for each permit added.
 */
public class FishingSolicitation {

    private static FishingSolicitation instance;

    private String name;
    private String rfc;
    private String email;
    private Integer destination;
    private String concept;
    private String event;
    private String dateStart;

    public static FishingSolicitation getInstance() {
        if (instance == null) {
            instance = new FishingSolicitation();
        }
        return instance;
    }

    /**
     * Replaces the shared instance with an empty one.
     */
    public void reset() {
        instance = new FishingSolicitation();
    }

    /**
     * Clears the permit choice and keeps the applicant, for another permit of the same person.
     */
    public void resetPermission() {
        this.destination = null;
        this.concept = null;
        this.event = null;
        this.dateStart = null;
    }

    public static FishingSolicitation clone(FishingSolicitation solicitation) {
        FishingSolicitation copy = new FishingSolicitation();
        copy.name = solicitation.name;
        copy.rfc = solicitation.rfc;
        copy.email = solicitation.email;
        copy.destination = solicitation.destination;
        copy.concept = solicitation.concept;
        copy.event = solicitation.event;
        copy.dateStart = solicitation.dateStart;
        return copy;
    }

    /**
     * One entry of "listado_pagos" in the payment request.
     */
    public HashMap<String, Object> toJSON() {
        HashMap<String, Object> jsonBody = new HashMap<>();
        jsonBody.put("nombre", this.name);
        jsonBody.put("rfc", this.rfc);
        jsonBody.put("correo_electronico", this.email);
        jsonBody.put("destino", this.destination);
        jsonBody.put("concepto", this.concept);
        jsonBody.put("evento", this.event);
        jsonBody.put("fecha_inicio", this.dateStart);
        return jsonBody;
    }

    public String getFullName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRfc() {
        return rfc;
    }

    public void setRfc(String rfc) {
        this.rfc = rfc;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setDestination(Integer destination) {
        this.destination = destination;
    }

    public String getConcept() {
        return concept;
    }

    public void setConcept(String concept) {
        this.concept = concept;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setDateStart(String dateStart) {
        this.dateStart = dateStart;
    }
}
