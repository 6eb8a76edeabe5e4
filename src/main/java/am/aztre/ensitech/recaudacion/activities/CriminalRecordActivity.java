/*
 * Hosts CriminalRecordFragment on activity_launch under the title it shares with the three section
 * activities.
 */
package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.fragments.CriminalRecordFragment;

import android.app.Fragment;

/**
 * Criminal record certificate, first screen.
 */
public class CriminalRecordActivity extends DrawerActivity {

    @Override
    protected String getActivityTitle() {
        return "Antecedentes no penales";
    }

    /**
     * The factory receives this activity.
     */
    @Override
    protected Fragment createFragment() {
        return CriminalRecordFragment.newInstance(this);
    }
}
