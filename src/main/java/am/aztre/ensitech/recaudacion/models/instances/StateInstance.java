/*
 * Holds one shared list of State objects in a lock-guarded lazy singleton, filled with setEntities
 * and emptied with reset.
 */
package am.aztre.ensitech.recaudacion.models.instances;

import am.aztre.ensitech.recaudacion.models.State;

import java.util.ArrayList;
import java.util.List;

public class StateInstance {

    private static StateInstance instance;

    /**
     * Starts as an empty list, so it is null only after setEntities(null).
     */
    private List<State> entities;

    private StateInstance() {
        this.entities = new ArrayList<>(0);
    }

    public static StateInstance getInstance() {
        if (instance == null) {
            // Checking again inside the lock stops a waiting thread from creating another
            // instance.
            synchronized (StateInstance.class) {
                if (instance == null) {
                    instance = new StateInstance();
                }
            }
        }

        return instance;
    }

    /**
     * Lists already handed out by getEntities keep their items, since a new list replaces the old
     * one.
     */
    public void reset() {
        this.entities = new ArrayList<>();
    }

    public List<State> getEntities() {
        return entities;
    }

    public void setEntities(List<State> entities) {
        this.entities = entities;
    }
}
