/*
 * Common view of a payable item for the payment flow: description, amount, petitioner, request
 * body and endpoints.
 */
package am.aztre.ensitech.recaudacion.models;

import java.util.HashMap;

public interface PaymentInterface {

    String getPaymentDescription();

    Double getPaymentAmount();

    String getPaymentPetitioner();

    HashMap<String, Object> toPaymentReqJSON(Boolean payType);

    String emailEndpoint();

    String paymentEndpoint();

}
