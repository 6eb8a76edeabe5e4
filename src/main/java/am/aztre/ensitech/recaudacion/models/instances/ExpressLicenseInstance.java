/*
 * Shares one ExpressLicense through a lazily created singleton; setEntity stores the license and
 * getEntity returns it to any caller of getInstance.
 */
package am.aztre.ensitech.recaudacion.models.instances;

import am.aztre.ensitech.recaudacion.models.ExpressLicense;

public class ExpressLicenseInstance {
    
    private static ExpressLicenseInstance instance;
    /**
     * Exposed through getEntity and setEntity despite its name; null until the first setEntity.
     */
    private ExpressLicense eLicense;
    
    protected ExpressLicenseInstance() {

    }

    public static ExpressLicenseInstance getInstance() {
        if (instance == null) {
            instance = new ExpressLicenseInstance();
        }
        return instance;
    }

    public ExpressLicense getEntity() {
        return eLicense;
    }

    public void setEntity(ExpressLicense eLicense) {
        this.eLicense = eLicense;
    }
}
