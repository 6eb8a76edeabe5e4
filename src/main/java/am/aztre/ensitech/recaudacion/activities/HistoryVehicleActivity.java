/*
 * Hosts HistoryVehicleFragment on activity_launch, passing it this activity, with its title shown
 * in title_tv.
 */
package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.fragments.HistoryVehicleFragment;

import android.app.Fragment;

/**
 * Payment history of the chosen item, opened from HistoryContractDialog.
 */
public class HistoryVehicleActivity extends DrawerActivity {

    /**
     * DrawerActivity also uses this title as mScreenName.
     */
    @Override
    protected String getActivityTitle() {
        return "Historial de pagos";
    }

    @Override
    protected Fragment createFragment() {
        return HistoryVehicleFragment.newInstance(this);
    }
}
