/*
 * Hosts FineResumeFragment on activity_launch, with its title shown in title_tv.
 */
package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.fragments.FineResumeFragment;

import android.app.Fragment;

/**
 * Summary of the fine chosen in FIneAdapter.
 */
public class FineResumeActivity extends DrawerActivity {

    /**
     * DrawerActivity also uses this title as mScreenName.
     */
    @Override
    protected String getActivityTitle() {
        return "Detalle de la multa";
    }

    @Override
    protected Fragment createFragment() {
        return FineResumeFragment.newInstance();
    }
}
