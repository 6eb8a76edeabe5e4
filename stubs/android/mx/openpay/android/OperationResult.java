/*
 * Stand-in for the Openpay SDK's OperationResult (mx.openpay.android), which no registry serves
 * here: only the member this app calls.
 */
package mx.openpay.android;

public class OperationResult<T> {

    private final T result;

    OperationResult(T result) {
        this.result = result;
    }

    public T getResult() {
        return result;
    }
}
