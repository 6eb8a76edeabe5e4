/*
 * Shares one FishingConcept through a lazily created singleton whose reset installs a fresh holder
 * with no concept.
 */
package am.aztre.ensitech.recaudacion.models.instances;

import am.aztre.ensitech.recaudacion.models.FishingConcept;

public class FishingConceptInstance {

    private static FishingConceptInstance instance;
    /**
     * Package-private, so classes in this package can reach it without the accessors.
     */
    FishingConcept entity;

    protected FishingConceptInstance() {
    }

    /**
     * Replaces the static instance, not this object's entity, so this holder keeps its concept
     * while later getInstance calls see null.
     */
    public void reset(){
        instance = new FishingConceptInstance();
    }

    public static FishingConceptInstance getInstance() {
        if (instance == null) {
            instance = new FishingConceptInstance();
        }
        return instance;
    }

    public FishingConcept getEntity() {
        return entity;
    }

    public void setEntity(FishingConcept entity) {
        this.entity = entity;
    }
}
