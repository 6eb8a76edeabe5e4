/*
 * Holds one shared list of City objects in a lock-guarded lazy singleton; callers fill it with
 * setEntities and empty it with reset.
 */
package am.aztre.ensitech.recaudacion.models.instances;

import am.aztre.ensitech.recaudacion.models.City;

import java.util.ArrayList;
import java.util.List;

public class CityInstance {

    private static CityInstance instance;

    /**
     * Starts as an empty list, so getEntities returns null only after setEntities(null).
     */
    private List<City> entities;

    private CityInstance() {
        this.entities = new ArrayList<>(0);
    }

    public static CityInstance getInstance() {
        if (instance == null) {
            // Checking again inside the lock stops a waiting thread from creating a second
            // instance.
            synchronized (CityInstance.class) {
                if (instance == null) {
                    instance = new CityInstance();
                }
            }
        }

        return instance;
    }

    /**
     * Lists already returned by getEntities keep their items, because a new list is assigned
     * rather than the old one cleared.
     */
    public void reset() {
        this.entities = new ArrayList<>();
    }

    public List<City> getEntities() {
        return entities;
    }

    public void setEntities(List<City> entities) {
        this.entities = entities;
    }

}
