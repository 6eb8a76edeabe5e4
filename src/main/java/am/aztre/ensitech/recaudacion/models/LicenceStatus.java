/*
 * Holds a licence status block from JSON: status, description and insurance as strings, an integer
 * validity and a nested cash pass summary. Every field is initialised, with empty strings, zero
 * and a new CashPassResume. Values missing from the JSON keep these defaults, so the getters
 * return non-null values unless the JSON sends an explicit null.
 */
package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

public class LicenceStatus
{
    
    @SerializedName( "estatus" )
    private String status = "";
    @SerializedName( "descripcion" )
    private String descrption = "";
    @SerializedName( "seguro" )
    private String insurance = "";
    /**
     * Defaults to 0 when the JSON omits it; this class gives the number no unit.
     */
    @SerializedName( "vigencia" )
    private Integer validity = 0;
    /**
     * Created eagerly so the nested cash pass can be read even when the response leaves it out.
     */
    @SerializedName( "pase_caja" )
    private CashPassResume cashPass = new CashPassResume();
    
    public String getStatus()
    {
        return status;
    }
    
    public void setStatus( String status )
    {
        this.status = status;
    }
    
    public String getDescrption()
    {
        return descrption;
    }
    
    public void setDescrption( String descrption )
    {
        this.descrption = descrption;
    }
    
    public String getInsurance()
    {
        return insurance;
    }
    
    public void setInsurance( String insurance )
    {
        this.insurance = insurance;
    }
    
    public Integer getValitdity()
    {
        return validity;
    }
    
    public void setValidity( Integer validity )
    {
        this.validity = validity;
    }
    
    public CashPassResume getCashPass()
    {
        return cashPass;
    }
    
    public void setCashPass( CashPassResume cashPass )
    {
        this.cashPass = cashPass;
    }
}
