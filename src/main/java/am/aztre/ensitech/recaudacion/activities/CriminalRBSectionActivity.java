/*
 * Hosts CriminalRecordExtIIFragment on activity_launch with the next_to item; the criminal record
 * activities all share one title.
 */
package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.fragments.CriminalRecordExtIIFragment;

import android.app.Fragment;

/**
 * Criminal record, section B (CriminalRecordExtIIFragment), continued from the next_to item.
 */
public class CriminalRBSectionActivity extends DrawerActivity {

    @Override
    protected String getActivityTitle() {
        return "Antecedentes no penales";
    }

    /**
     * next_to reaches onContinue only if the fragment implements NavigationInterface; otherwise
     * super.onOptionsItemSelected handles it.
     */
    @Override
    protected boolean hasNextMenu() {
        return true;
    }

    @Override
    protected Fragment createFragment() {
        return CriminalRecordExtIIFragment.newInstance(this);
    }
}
