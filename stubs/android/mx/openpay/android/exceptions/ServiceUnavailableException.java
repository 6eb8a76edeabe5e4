/*
 * Stand-in for the Openpay SDK's ServiceUnavailableException (mx.openpay.android.exceptions), which
 * no registry serves here: the payment service could not be reached. This replacement never raises
 * it, as it makes no request.
 */
package mx.openpay.android.exceptions;

public class ServiceUnavailableException extends Exception {
}
