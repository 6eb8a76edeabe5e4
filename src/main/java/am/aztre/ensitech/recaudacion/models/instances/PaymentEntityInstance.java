/*
 * Shares one payment model through a lock-guarded lazy singleton; setPaymentEntity stores it,
 * getPaymentEntity returns it, and reset installs a fresh empty holder.
 */
package am.aztre.ensitech.recaudacion.models.instances;

import am.aztre.ensitech.recaudacion.models.PaymentInterface;

public class PaymentEntityInstance {
    private static PaymentEntityInstance instance;
    /**
     * Typed as PaymentInterface so any model implementing it can be stored here.
     */
    private PaymentInterface paymentEntity;
    
    private PaymentEntityInstance() {
        
    }
    
    public static PaymentEntityInstance getInstance() {
        if (instance == null) {
            // Rechecking under the class lock stops a thread that waited from overwriting the
            // instance just created.
            synchronized (PaymentEntityInstance.class) {
                if (instance == null) {
                    instance = new PaymentEntityInstance();
                }
            }
        }
        
        return instance;
    }
    
    /**
     * Old references keep their payment entity, because only the static instance is replaced;
     * later getInstance calls return a holder whose entity is null.
     */
    public void reset() {
        instance = new PaymentEntityInstance();
    }
    
    public PaymentInterface getPaymentEntity() {
        return paymentEntity;
    }
    
    public void setPaymentEntity(PaymentInterface paymentEntity) {
        this.paymentEntity = paymentEntity;
    }
}
