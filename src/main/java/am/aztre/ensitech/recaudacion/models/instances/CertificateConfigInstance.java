/*
 * Keeps one shared CertificateConfigInstance, created on the first getInstance call, whose
 * CivilRegistryConfig slot lets separate parts of the program pass one configuration between them.
 */
package am.aztre.ensitech.recaudacion.models.instances;

import am.aztre.ensitech.recaudacion.models.CivilRegistryConfig;

public class CertificateConfigInstance {

    private static CertificateConfigInstance instance;
    /**
     * Null until setEntity is called, and with no reset it keeps its value until the next
     * setEntity.
     */
    private CivilRegistryConfig entity;

    protected CertificateConfigInstance() {

    }

    public static CertificateConfigInstance getInstance() {
        if (instance == null) {
            instance = new CertificateConfigInstance();
        }
        return instance;
    }

    public CivilRegistryConfig getEntity() {
        return entity;
    }

    public void setEntity(CivilRegistryConfig entity) {
        this.entity = entity;
    }


}
