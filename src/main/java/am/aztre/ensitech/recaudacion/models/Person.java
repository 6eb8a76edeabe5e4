/*
 * Models a person exchanged with remote services as JSON, with Gson mapping the Spanish keys onto
 * the fields and reading father and mother as nested Person objects. Besides plain accessors, it
 * builds several HashMap payloads, each taking a different subset of fields for a particular
 * request: a short identity map, an identity map with email and birth date, a birth-place map, and
 * a legal-representative map whose email and phone come from the caller. getFullName joins the
 * name parts into one display string, which TenderReq and WildlifeReq return as the payment
 * petitioner.
 */
package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class Person {

    @SerializedName("crip")
    private String crip;

    @SerializedName("curp")
    private String curp;

    /**
     * The name parts start as empty strings, so a Person created without them still gives text
     * rather than null in getFullName and the JSON maps.
     */
    @SerializedName("nombre")
    private String name = "";

    @SerializedName("apellido_paterno")
    private String lastName = "";

    @SerializedName("apellido_materno")
    private String motherSurname = "";

    @SerializedName("fecha_nacimiento")
    private String birthDay;

    /**
     * The age is boxed, so a missing "edad" key leaves it null instead of 0.
     */
    @SerializedName("edad")
    private Integer age;

    @SerializedName("lugar_nacimiento")
    private String birthPlace;

    @SerializedName("registrado")
    private String birthStatus;

    @SerializedName("sexo")
    private String gender;

    @SerializedName("estado_civil")
    private String civilStatus;

    @SerializedName("nacionalidad")
    private String nationality;

    @SerializedName("consentimiento")
    private String acceptance;

    /**
     * The parents use the same key mapping as the person itself; each stays null when its key is
     * absent.
     */
    @SerializedName("padre")
    private Person father;

    @SerializedName("madre")
    private Person mother;

    @SerializedName("rfc")
    private String rfc;


    //region Constructors
    public Person() {

    }
    //endregion

    //region Methods
    public String getCrip() {
        return crip;
    }

    public void setCrip(String crip) {
        this.crip = crip;
    }

    public String getCurp() {
        return curp;
    }

    public void setCurp(String curp) {
        this.curp = curp;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMotherSurname() {
        return motherSurname;
    }

    public void setMotherSurname(String motherSurname) {
        this.motherSurname = motherSurname;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public void setBirthPlace(String birthPlace) {
        this.birthPlace = birthPlace;
    }

    public String getBirthStatus() {
        return birthStatus;
    }

    public void setBirthStatus(String birthStatus) {
        this.birthStatus = birthStatus;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCivilStatus() {
        return civilStatus;
    }

    public void setCivilStatus(String civilStatus) {
        this.civilStatus = civilStatus;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getAcceptance() {
        return acceptance;
    }

    public void setAcceptance(String acceptance) {
        this.acceptance = acceptance;
    }

    public Person getFather() {
        return father;
    }

    public void setFather(Person father) {
        this.father = father;
    }

    public Person getMother() {
        return mother;
    }

    public void setMother(Person mother) {
        this.mother = mother;
    }

    public String getRfc() {
        return rfc;
    }

    public void setRfc(String rfc) {
        this.rfc = rfc;
    }

    /**
     * Builds a minimal identity map of the RFC and the three name parts, using the same Spanish
     * keys the fields are read with. Unset fields go in as null values.
     */
    public HashMap<String, Object> toShortJSON() {
        HashMap<String, Object> hashResult = new HashMap<>();
        hashResult.put("rfc", this.rfc);
        hashResult.put("nombre", this.name);
        hashResult.put("apellido_paterno", this.lastName);
        hashResult.put("apellido_materno", this.motherSurname);
        return hashResult;
    }

    /**
     * Works like toShortJSON but also adds the email and the birth date; the email comes from the
     * field declared further down, which has no SerializedName.
     */
    public HashMap<String, Object> toJSONOtherTax() {
        HashMap<String, Object> hashResult = new HashMap<>();
        hashResult.put("rfc", this.rfc);
        hashResult.put("nombre", this.name);
        hashResult.put("apellido_paterno", this.lastName);
        hashResult.put("apellido_materno", this.motherSurname);
        hashResult.put("correo_electronico", this.email);
        hashResult.put("fecha_nacimiento", this.birthDay);
        return hashResult;
    }

    /**
     * Builds the birth-place map from the fields declared below, not from birthPlace. estado_id
     * falls back to 0, and the municipality and locality fall back to empty strings when they were
     * never set.
     */
    public HashMap<String, Object> toBirthJSON() {
        HashMap<String, Object> hashResult = new HashMap<>();
        hashResult.put("fecha_nacimiento", this.birthDay);
        hashResult.put("estado_id", this.birthStateId);
        hashResult.put("municipio", this.birthMunicipality);
        hashResult.put("localidad", this.birthLocality);
        return hashResult;
    }

    /**
     * The email and phone come from the arguments, not from this object's email field, so
     * TenderReq can pass the representative contact data it holds itself.
     */
    public HashMap<String, Object> toTenderJSON(String email, String phone) {
        HashMap<String, Object> hashResult = new HashMap<>();
        hashResult.put("name", this.name);
        hashResult.put("apellido_paterno", this.lastName);
        hashResult.put("apellido_materno", this.motherSurname);
        hashResult.put("correo_electronico", email);
        hashResult.put("telefono", phone);
        return hashResult;
    }

    /**
     * These birth-place and email fields sit outside the Gson-keyed block. birthStateId starts at
     * 0 and the text fields at "", and those are the values toBirthJSON sends when nothing was
     * set.
     */
    private String birthCountry = "";
    private Integer birthStateId = 0;
    private String birthMunicipality = "";
    private String birthLocality = "";
    private String email;

    /**
     * Joins the three parts with single spaces and turns a null surname into "". For name "Ana", a
     * null lastName and motherSurname "Ruiz", the result is "Ana  Ruiz" with two spaces, and edge
     * spaces are not trimmed.
     */
    public String getFullName() {
        return String.format("%s %s %s",
                this.name, this.lastName == null ? "" : this.lastName, this.motherSurname == null ? "" : this.motherSurname);
    }

    public String getBirthCountry() {
        return birthCountry;
    }

    public void setBirthCountry(String birthCountry) {
        this.birthCountry = birthCountry;
    }

    public Integer getBirthStateId() {
        return birthStateId;
    }

    public void setBirthStateId(Integer birthStateId) {
        this.birthStateId = birthStateId;
    }

    public String getBirthMunicipality() {
        return birthMunicipality;
    }

    public void setBirthMunicipality(String birthMunicipality) {
        this.birthMunicipality = birthMunicipality;
    }

    public String getBirthLocality() {
        return birthLocality;
    }

    public void setBirthLocality(String birthLocality) {
        this.birthLocality = birthLocality;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBirthday() {
        return "";
    }

}
