/*
 * Holds a latitude/longitude pair read from the Latitude and Longitude JSON properties; both
 * default to 0.0, so a missing location reads as the point 0,0 rather than as absent.
 */
package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

public class InspectorLocation
{
    @SerializedName( "Latitude" )
    private float Latitude = 0.f;
    @SerializedName( "Longitude" )
    private float Longitude = 0.f;
    
    public float getLatitude()
    {
        return Latitude;
    }
    
    public float getLongitude()
    {
        return Longitude;
    }
    
    public void setLatitude( float latitude )
    {
        Latitude = latitude;
    }
    
    public void setLongitude( float longitude )
    {
        Longitude = longitude;
    }
}
