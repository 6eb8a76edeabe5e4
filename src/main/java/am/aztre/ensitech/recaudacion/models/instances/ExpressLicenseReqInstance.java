/*
 * Holds a single shared ExpressLicenseReq in an ExpressLicenseReqInstance that getInstance creates
 * once and then returns on each call, with setEntity and getEntity to store and read it.
 */
package am.aztre.ensitech.recaudacion.models.instances;

import am.aztre.ensitech.recaudacion.models.ExpressLicenseReq;

public class ExpressLicenseReqInstance {
    private static ExpressLicenseReqInstance instance;
    private ExpressLicenseReq entity;
    
    protected ExpressLicenseReqInstance() {
        
    }
    
    public static ExpressLicenseReqInstance getInstance() {
        // Without braces only the assignment depends on this check; the return runs every time.
        if (instance == null)
            instance = new ExpressLicenseReqInstance();
        
        return instance;
    }
    
    public ExpressLicenseReq getEntity() {
        return entity;
    }
    
    public void setEntity(ExpressLicenseReq entity) {
        this.entity = entity;
    }
}
