/*
 * Provides a single CarrierDetailInstance, built lazily by getInstance and reused afterwards, with
 * no state of its own.
 */
package am.aztre.ensitech.recaudacion.models.instances;

public class CarrierDetailInstance {

    private static CarrierDetailInstance instance;

    protected CarrierDetailInstance() {
    }

    public static CarrierDetailInstance getInstance() {
        if (instance == null) {
            instance = new CarrierDetailInstance();
        }
        return instance;
    }

}
