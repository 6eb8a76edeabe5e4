/*
 * Stand-in for the Openpay SDK's device collector (mx.openpay.android), which no registry serves
 * here: only the member this app calls. It collects nothing and sends nothing.
 */
package mx.openpay.android;

import android.app.Activity;

import java.util.UUID;

public class DeviceCollectorDefaultImpl {

    DeviceCollectorDefaultImpl() {
    }

    /**
     * Returns a new device session id, 32 hex digits.
     */
    public String setup(Activity activity) {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
