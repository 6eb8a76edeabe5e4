package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.fragments.PaymentAtWindowFragment;

import android.app.Fragment;

/**
 * Payment at a bank window or store: generates the cash pass.
 */
public class PaymentAtWindowActivity extends DrawerActivity {

    @Override
    protected String getActivityTitle() {
        return "Pago en ventanilla";
    }

    @Override
    protected Fragment createFragment() {
        return PaymentAtWindowFragment.newInstance(this);
    }
}
