/*
 * Holds one shared list of OtherConcept objects in a lazily created singleton; setEntities
 * replaces the list and reset empties it.
 */
package am.aztre.ensitech.recaudacion.models.instances;

import am.aztre.ensitech.recaudacion.models.OtherConcept;

import java.util.ArrayList;
import java.util.List;

public class OtherConceptInstance {

    private static OtherConceptInstance instance;

    private List<OtherConcept> entities;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private OtherConceptInstance() {
        this.entities = new ArrayList<>(0);
    }

    public static OtherConceptInstance getInstance() {
        if (instance == null) {
            instance = new OtherConceptInstance();
        }
        return instance;
    }

    /**
     * Assigns a new empty list, so lists already returned by getEntities keep their contents.
     */
    public void reset() {
        this.entities = new ArrayList<>();
    }

    public List<OtherConcept> getEntities() {
        return entities;
    }

    public void setEntities(List<OtherConcept> entities) {
        this.entities = entities;
    }

}
