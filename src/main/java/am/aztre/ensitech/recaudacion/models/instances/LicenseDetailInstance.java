/*
 * Supplies one lazily created LicenseDetailInstance that getInstance returns on every call; it
 * carries no fields.
 */
package am.aztre.ensitech.recaudacion.models.instances;

public class LicenseDetailInstance {

    private static LicenseDetailInstance instance;

    protected LicenseDetailInstance() {
    }

    public static LicenseDetailInstance getInstance() {
        if (instance == null) {
            instance = new LicenseDetailInstance();
        }
        return instance;
    }


}
