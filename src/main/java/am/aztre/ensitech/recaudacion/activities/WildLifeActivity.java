/*
 * Fixed title, next menu enabled, and a fresh WildLifeFragment built with no activity reference.
 */
package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.fragments.WildLifeFragment;

import android.app.Fragment;

/**
 * Wildlife licence concepts, continued from the next_to item.
 */
public class WildLifeActivity extends DrawerActivity {

    @Override
    protected String getActivityTitle() {
        // Same title as WildLifeLisenceActivity, so both wildlife screens carry one heading.
        return "Vida silvestre";
    }

    @Override
    protected boolean hasNextMenu() {
        return true;
    }

    @Override
    protected Fragment createFragment() {
        return WildLifeFragment.newInstance();
    }
}
