/*
 * Fixed title and a fresh details fragment; hasNextMenu is not overridden, so the DrawerActivity
 * default applies.
 */
package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.fragments.VehicleDetailsFragment;

import android.app.Fragment;

/**
 * Debt breakdown of the vehicle, opened from VehicularDebitFragment.
 */
public class VehicleDetailsActivity extends DrawerActivity {

    @Override
    protected String getActivityTitle() {
        return "Detalle del adeudo";
    }

    @Override
    protected Fragment createFragment() {
        // Built with no reference to this activity.
        return VehicleDetailsFragment.newInstance();
    }
}
