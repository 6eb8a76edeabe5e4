/*
 * Holds the marriage record fields read from JSON: marriage date, registry year, place and the two
 * spouses as Person objects. The spouses start as new Person objects, so callers such as
 * MarriageCertificate can read their fields on a fresh instance without null checks. The date,
 * year and place strings have no default and stay null until the JSON or a setter fills them.
 */
package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

public class MarriageCertificateData
{
    @SerializedName( "fecha_matrimonio" )
    private String marriageDate;
    /**
     * Despite the date name, MarriageCertificate shows this value under the Año de Registro label.
     */
    @SerializedName( "anio_registro" )
    private String registryDate;
    @SerializedName( "lugar_matrimonio" )
    private String marriagePlace;
    /**
     * groom maps to contrayente_el and bride to contrayente_ella, the same names
     * MarriageCertificate uses in its payment request.
     */
    @SerializedName( "contrayente_el" )
    private Person groom = new Person();
    @SerializedName( "contrayente_ella" )
    private Person bride = new Person();
    
    public String getMarriageDate()
    {
        return marriageDate;
    }
    
    public void setMarriageDate( String marriageDate )
    {
        this.marriageDate = marriageDate;
    }
    
    public String getRegistryDate()
    {
        return registryDate;
    }
    
    public void setRegistryDate( String registryDate )
    {
        this.registryDate = registryDate;
    }
    
    public String getMarriagePlace()
    {
        return marriagePlace;
    }
    
    public void setMarriagePlace( String marriagePlace )
    {
        this.marriagePlace = marriagePlace;
    }
    
    public Person getGroom()
    {
        return groom;
    }
    
    public void setGroom( Person groom )
    {
        this.groom = groom;
    }
    
    public Person getBride()
    {
        return bride;
    }
    
    public void setBride( Person bride )
    {
        this.bride = bride;
    }
    public String marriageDateStr() {
      return "";
    }
}
