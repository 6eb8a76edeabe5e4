/*
 * Hosts NonPublicServerFragment on activity_launch, passing it this activity, and adds the next_to
 * item.
 */
package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.fragments.NonPublicServerFragment;

import android.app.Fragment;

/**
 * Non-public-servant certificate, continued from the next_to item.
 */
public class NonPublicServerActivity extends DrawerActivity {

    @Override
    protected String getActivityTitle() {
        return "Constancia de no servidor público";
    }

    /**
     * With true, DrawerActivity calls onContinue for next_to when the fragment implements
     * NavigationInterface; otherwise the item is passed on.
     */
    @Override
    protected boolean hasNextMenu() {
        return true;
    }

    @Override
    protected Fragment createFragment() {
        return NonPublicServerFragment.newInstance(this);
    }
}
