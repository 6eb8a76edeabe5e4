/*
 * Fixed title and a fresh debt fragment; hasNextMenu keeps the DrawerActivity default.
 */
package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.fragments.VehicularDebitFragment;

import android.app.Fragment;

/**
 * Debt of the chosen vehicle, opened from HistoryContractDialog.
 */
public class VehicularDebitActivity extends DrawerActivity {

    @Override
    protected String getActivityTitle() {
        return "Adeudo vehicular";
    }

    @Override
    protected Fragment createFragment() {
        // The fragment is built without a reference to this activity.
        return VehicularDebitFragment.newInstance();
    }
}
