/*
 * Holds a licence lookup result: the licence's current status and the validity options it can be
 * paid for. Each option is a LicenseDetailValidity with its own total and concepts. Both fields
 * start non-null, so a response that leaves them out gives a default status and an empty list.
 */
package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LicenseDetail
{
    
    @SerializedName( "estatus_licencia" )
    private LicenceStatus licenceStatus = new LicenceStatus();
    
    @SerializedName( "vigencias" )
    private List<LicenseDetailValidity> licenseValidities = new ArrayList<LicenseDetailValidity>();
    
    public LicenceStatus getLicenceStatus()
    {
        return licenceStatus;
    }
    
    public void setLicenceStatus( LicenceStatus licenceStatus )
    {
        this.licenceStatus = licenceStatus;
    }
    
    public List<LicenseDetailValidity> getLicenseValidities()
    {
        return licenseValidities;
    }
    
    public void setLicenseValidities( List<LicenseDetailValidity> licenseValidities )
    {
        this.licenseValidities = licenseValidities;
    }
}
