/*
 * Stand-in for the Openpay SDK's OpenpayServiceException (mx.openpay.android.exceptions), which no
 * registry serves here: an error the payment service answered, with its Openpay error code (e.g.
 * 3001 card declined).
 */
package mx.openpay.android.exceptions;

public class OpenpayServiceException extends Exception {

    private final Integer errorCode;

    public OpenpayServiceException(String description, Integer errorCode) {
        super(description);
        this.errorCode = errorCode;
    }

    public Integer getErrorCode() {
        return errorCode;
    }
}
