/*
 * Keeps one shared AlcoholDetailInstance, created on the first getInstance call and returned on
 * every later call; it holds no data.
 */
package am.aztre.ensitech.recaudacion.models.instances;

public class AlcoholDetailInstance {

    private static AlcoholDetailInstance instance;

    protected AlcoholDetailInstance() {
    }

    public static AlcoholDetailInstance getInstance() {
        if (instance == null) {
            instance = new AlcoholDetailInstance();
        }
        return instance;
    }

}
