/*
 * Keeps one shared list of ReasonRegister objects in a lock-guarded lazy singleton; setEntities
 * replaces the list and reset empties it without replacing the holder.
 */
package am.aztre.ensitech.recaudacion.models.instances;

import am.aztre.ensitech.recaudacion.models.ReasonRegister;

import java.util.ArrayList;
import java.util.List;

public class ReasonRegisterInstance {

    private static ReasonRegisterInstance instance;

    /**
     * Begins empty, so getEntities returns null only after setEntities(null).
     */
    private List<ReasonRegister> entities;

    private ReasonRegisterInstance() {
        this.entities = new ArrayList<>(0);
    }

    public static ReasonRegisterInstance getInstance() {
        if (instance == null) {
            // The second null check under the class lock keeps a thread that waited on the lock
            // from creating a second instance.
            synchronized (ReasonRegisterInstance.class) {
                if (instance == null) {
                    instance = new ReasonRegisterInstance();
                }
            }
        }

        return instance;
    }

    /**
     * A new list is assigned rather than the old one cleared, so lists callers already hold keep
     * their entries.
     */
    public void reset() {
        this.entities = new ArrayList<>();
    }

    public List<ReasonRegister> getEntities() {
        return entities;
    }

    public void setEntities(List<ReasonRegister> entities) {
        this.entities = entities;
    }
}
