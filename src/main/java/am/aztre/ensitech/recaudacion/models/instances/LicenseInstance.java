/*
 * Shares one License through a lazily created singleton, read with getLicense and replaced with
 * setLicense.
 */
package am.aztre.ensitech.recaudacion.models.instances;

import am.aztre.ensitech.recaudacion.models.License;

public class LicenseInstance {

    private static LicenseInstance instance;
    License license;

    protected LicenseInstance() {
        // Starting with a new License means getLicense returns an object even before setLicense is
        // called.
        license = new License();
    }

    public static LicenseInstance getInstance() {
        if (instance == null) {
            instance = new LicenseInstance();
        }
        return instance;
    }

    public License getLicense() {
        return license;
    }

    public void setLicense(License license) {
        this.license = license;
    }
}
