/*
 * Shares one WildLifeConcept through a lazily created singleton whose reset installs a new holder
 * with no concept.
 */
package am.aztre.ensitech.recaudacion.models.instances;

import am.aztre.ensitech.recaudacion.models.WildLifeConcept;

public class WildlifeConceptInstance {

    private static WildlifeConceptInstance instance;
    private WildLifeConcept entity;

    protected WildlifeConceptInstance() {
    }

    /**
     * Replaces the static instance, so this object keeps its entity while later getInstance calls
     * return a holder whose entity is null.
     */
    public void reset() {
        instance = new WildlifeConceptInstance();
    }

    public static WildlifeConceptInstance getInstance() {
        if (instance == null) {
            instance = new WildlifeConceptInstance();
        }
        return instance;
    }

    public WildLifeConcept getEntity() {
        return entity;
    }

    public void setEntity(WildLifeConcept entity) {
        this.entity = entity;
    }
}
