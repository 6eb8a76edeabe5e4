/*
 * Keeps one shared ItemContract in a lazily created ItemContractInstance, read with getEntity and
 * replaced with setEntity by any code that calls getInstance.
 */
package am.aztre.ensitech.recaudacion.models.instances;

import am.aztre.ensitech.recaudacion.models.ItemContract;

public class ItemContractInstance {

    private static ItemContractInstance instance;

    /**
     * Null until setEntity is first called.
     */
    private ItemContract entity;

    protected ItemContractInstance() {
    }

    public static ItemContractInstance getInstance() {
        if (instance == null) {
            instance = new ItemContractInstance();
        }
        return instance;
    }

    public ItemContract getEntity() {
        return entity;
    }

    public void setEntity(ItemContract entity) {
        this.entity = entity;
    }
}
