/*
 * Stand-in for the Openpay SDK's OperationCallBack (mx.openpay.android), which no registry serves
 * here. Every method is called on the main thread.
 */
package mx.openpay.android;

import mx.openpay.android.exceptions.OpenpayServiceException;
import mx.openpay.android.exceptions.ServiceUnavailableException;

public interface OperationCallBack<T> {

    void onSuccess(OperationResult<T> operationResult);

    void onError(OpenpayServiceException error);

    void onCommunicationError(ServiceUnavailableException error);
}
