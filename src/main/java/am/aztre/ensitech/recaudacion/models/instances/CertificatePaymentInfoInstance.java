/*
 * Shares one CertificatePaymentInfo through a lazily built, lock-guarded singleton whose reset
 * swaps in a fresh holder with no entity.
 */
package am.aztre.ensitech.recaudacion.models.instances;

import am.aztre.ensitech.recaudacion.models.CertificatePaymentInfo;

public class CertificatePaymentInfoInstance {
    private static CertificatePaymentInfoInstance instance;
    private CertificatePaymentInfo entity;
    
    public static CertificatePaymentInfoInstance getInstance() {
        if (instance == null) {
            // The null check is repeated under the class lock so a thread that waited for the lock
            // does not replace an instance another thread just created.
            synchronized (CertificatePaymentInfoInstance.class) {
                if (instance == null) {
                    instance = new CertificatePaymentInfoInstance();
                }
            }
        }
        
        return instance;
    }
    
    /**
     * Replaces the static instance instead of clearing this one, so references already held keep
     * their old entity; later getInstance calls get a holder whose entity is null.
     */
    public void reset() {
        instance = new CertificatePaymentInfoInstance();
    }
    
    public CertificatePaymentInfo getEntity() {
        return entity;
    }
    
    public void setEntity(CertificatePaymentInfo entity) {
        this.entity = entity;
    }
}
