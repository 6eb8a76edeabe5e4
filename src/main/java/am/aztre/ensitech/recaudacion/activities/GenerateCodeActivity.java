/*
 * Hosts PaymentCodeFragment on activity_launch, passing it this activity, with its title in
 * title_tv.
 */
package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.fragments.PaymentCodeFragment;

import android.app.Fragment;

/**
 * The generated cash pass.
 */
public class GenerateCodeActivity extends DrawerActivity {

    /**
     * DrawerActivity also uses this title as mScreenName.
     */
    @Override
    protected String getActivityTitle() {
        return "Pase de caja";
    }

    @Override
    protected Fragment createFragment() {
        return PaymentCodeFragment.newInstance(this);
    }
}
