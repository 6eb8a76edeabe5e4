/*
 * Shares one Certificate across the program through a lazily created CertificateInstance that
 * callers fill with setEntity and read with getEntity.
 */
package am.aztre.ensitech.recaudacion.models.instances;

import am.aztre.ensitech.recaudacion.models.Certificate;

public class CertificateInstance {

    private static CertificateInstance instance;
    /**
     * Package-private, so classes in this package can also read or replace it directly; null until
     * set.
     */
    Certificate entity;

    protected CertificateInstance() {

    }

    public static CertificateInstance getInstance() {
        if (instance == null) {
            instance = new CertificateInstance();
        }
        return instance;
    }

    public Certificate getEntity() {
        return entity;
    }

    public void setEntity(Certificate entity) {
        this.entity = entity;
    }
}
