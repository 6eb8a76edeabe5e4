/*
 * Shares one FishingData through a lazily created singleton whose data object starts empty and can
 * be replaced or reset in place.
 */
package am.aztre.ensitech.recaudacion.models.instances;

import am.aztre.ensitech.recaudacion.models.FishingData;

public class FishingDataInstance {

    private static FishingDataInstance instance;

    private FishingData entity;

    protected FishingDataInstance() {
        // Creating the entity here means getEntity is not null before any setEntity call.
        entity = new FishingData();
    }

    public static FishingDataInstance getInstance() {
        if (instance == null)
            instance = new FishingDataInstance();
        return instance;
    }

    public FishingData getEntity() {
        return entity;
    }

    public void setEntity(FishingData entity) {
        this.entity = entity;
    }
    
    /**
     * Assigns a new FishingData on this same holder, so callers that kept this instance see the
     * fresh data.
     */
    public void reset() {
        this.entity = new FishingData();        
    }
}
