/*
 * Fixed title, next menu enabled, and a fresh TenderFragment built with no reference to this
 * activity.
 */
package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.fragments.TenderFragment;

import android.app.Fragment;

/**
 * No-debt letter, first screen, continued from the next_to item.
 */
public class TenderActivity extends DrawerActivity {

    @Override
    protected String getActivityTitle() {
        // Shared word for word with TenderASectionActivity, the address section.
        return "Carta de no adeudo";
    }

    @Override
    protected boolean hasNextMenu() {
        return true;
    }

    @Override
    protected Fragment createFragment() {
        return TenderFragment.newInstance();
    }
}
