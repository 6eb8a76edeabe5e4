package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.fragments.CreditCardOpenpayPaymentFragment;
import am.aztre.ensitech.recaudacion.fragments.SpeiRequestPaymentFragment;
import am.aztre.ensitech.recaudacion.models.PaymentData;
import am.aztre.ensitech.recaudacion.models.PaymentType;

import android.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Openpay payment of the type chosen in SelectPaymentAdapter (PaymentData's payment type): the
 * SPEI reference request or the card form, which later moves on to the 3-D Secure fragments.
 */
public class OpenpayPaymentActivity extends DrawerActivity {

    boolean isSpei() {
        return PaymentType.OPENPAY_SPEI.getKey().equals(PaymentData.getInstance().getPaymentType());
    }

    @Override
    protected String getActivityTitle() {
        return isSpei() ? PaymentType.OPENPAY_SPEI.toString() : PaymentType.OPENPAY_CARD.toString();
    }

    @Override
    protected Fragment createFragment() {
        if (isSpei()) {
            return SpeiRequestPaymentFragment.newInstance(this);
        }
        return CreditCardOpenpayPaymentFragment.newInstance(this);
    }

    /**
     * SpeiRequestPaymentFragment declares its back_to_main menu Activity-style, without
     * setHasOptionsMenu, so the activity inflates and forwards it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        if (fragment instanceof SpeiRequestPaymentFragment) {
            ((SpeiRequestPaymentFragment) fragment).onCreateOptionsMenu(menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (fragment instanceof SpeiRequestPaymentFragment && fragment.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
