/*
 * Fixed title, next menu enabled, and a fresh TenderExtIIFragment built with no activity
 * reference.
 */
package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.fragments.TenderExtIIFragment;

import android.app.Fragment;

/**
 * No-debt letter, address section (TenderExtIIFragment), continued from the next_to item.
 */
public class TenderASectionActivity extends DrawerActivity {

    @Override
    protected String getActivityTitle() {
        // Same title as TenderActivity, so both no-debt letter screens carry one heading.
        return "Carta de no adeudo";
    }

    @Override
    protected boolean hasNextMenu() {
        return true;
    }

    @Override
    protected Fragment createFragment() {
        return TenderExtIIFragment.newInstance();
    }
}
