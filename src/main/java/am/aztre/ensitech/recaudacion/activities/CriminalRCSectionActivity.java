/*
 * Hosts CriminalRecordExtIIIFragment on activity_launch; unlike sections A and B, it adds no
 * next_to item.
 */
package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.fragments.CriminalRecordExtIIIFragment;

import android.app.Fragment;

/**
 * Criminal record, section C (CriminalRecordExtIIIFragment).
 */
public class CriminalRCSectionActivity extends DrawerActivity {

    @Override
    protected String getActivityTitle() {
        return "Antecedentes no penales";
    }

    /**
     * Unlike sections A and B, this factory is given no activity.
     */
    @Override
    protected Fragment createFragment() {
        return CriminalRecordExtIIIFragment.newInstance();
    }
}
