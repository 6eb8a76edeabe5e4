/*
 * Holds an inspector's record as Gson reads it: each field maps to a JSON property named like the
 * field, and a nested InspectorLocation carries the coordinates. Every field starts as an empty
 * string or a new location. Properties missing from the JSON therefore keep these defaults instead
 * of becoming null.
 */
package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

public class Inspector
{
    
    @SerializedName( "EmployeeNumber" )
    private String EmployeeNumber = "";
    
    @SerializedName( "Name" )
    private String Name = "";
    
    @SerializedName( "Occupation" )
    private String Occupation = "";
    
    /**
     * Card validity bounds are kept as raw strings; this class neither parses nor checks a date
     * format.
     */
    @SerializedName( "CardValidityStart" )
    private String CardValidityStart = "";
    
    @SerializedName( "CardValidityEnd" )
    private String CardValidityEnd = "";
    
    @SerializedName( "Subdirection" )
    private String Subdirection = "";
    
    @SerializedName( "Status" )
    private String Status = "";
    
    /**
     * Kept as plain text; nothing here loads or validates the photo address.
     */
    @SerializedName( "PhotoUrl" )
    private String PhotoUrl = "";
    
    /**
     * Created eagerly so getLocation has an object to return when the JSON has no Location
     * property.
     */
    @SerializedName( "Location" )
    private InspectorLocation Location = new InspectorLocation();
    
    public String getEmployeeNumber()
    {
        return EmployeeNumber;
    }
    
    public void setEmployeeNumber( String employeeNumber )
    {
        EmployeeNumber = employeeNumber;
    }
    
    public String getName()
    {
        return Name;
    }
    
    public void setName( String name )
    {
        Name = name;
    }
    
    public String getOccupation()
    {
        return Occupation;
    }
    
    public void setOccupation( String occupation )
    {
        Occupation = occupation;
    }
    
    public String getCardValidityStart()
    {
        return CardValidityStart;
    }
    
    public void setCardValidityStart( String cardValidityStart )
    {
        CardValidityStart = cardValidityStart;
    }
    
    public String getCardValidityEnd()
    {
        return CardValidityEnd;
    }
    
    public void setCardValidityEnd( String cardValidityEnd )
    {
        CardValidityEnd = cardValidityEnd;
    }
    
    public String getSubdirection()
    {
        return Subdirection;
    }
    
    public void setSubdirection( String subdirection )
    {
        Subdirection = subdirection;
    }
    
    public String getStatus()
    {
        return Status;
    }
    
    public void setStatus( String status )
    {
        Status = status;
    }
    
    public String getPhotoUrl()
    {
        return PhotoUrl;
    }
    
    public void setPhotoUrl( String photoUrl )
    {
        PhotoUrl = photoUrl;
    }
    
    public InspectorLocation getLocation()
    {
        return Location;
    }
    
    public void setLocation( InspectorLocation location )
    {
        Location = location;
    }
}
