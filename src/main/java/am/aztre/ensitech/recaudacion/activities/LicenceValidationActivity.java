/*
 * Hosts LicenceValidationFragment on the default activity_launch layout, with its title shown in
 * title_tv.
 */
package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.fragments.LicenceValidationFragment;

import android.app.Fragment;

/**
 * Licence validation by folio.
 */
public class LicenceValidationActivity extends DrawerActivity {

    /**
     * DrawerActivity also uses this title as mScreenName.
     */
    @Override
    protected String getActivityTitle() {
        return "Validación de licencia";
    }

    @Override
    protected Fragment createFragment() {
        return LicenceValidationFragment.newInstance();
    }
}
