/*
 * Hosts ExpressLicenceFragment on activity_launch, passing it this activity, with the title in
 * title_tv.
 */
package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.fragments.ExpressLicenceFragment;

import android.app.Fragment;

/**
 * Express licence search by folio.
 */
public class ExpressLicenseActivity extends DrawerActivity {

    /**
     * DrawerActivity also uses this title as mScreenName.
     */
    @Override
    protected String getActivityTitle() {
        return "Licencia exprés";
    }

    @Override
    protected Fragment createFragment() {
        return ExpressLicenceFragment.newInstance(this);
    }
}
