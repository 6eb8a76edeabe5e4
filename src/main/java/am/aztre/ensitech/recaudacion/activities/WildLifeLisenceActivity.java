/*
 * Fixed title and a fresh applicant fragment; hasNextMenu is not overridden, unlike
 * WildLifeActivity.
 */
package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.fragments.WildlifeExtIFragment;

import android.app.Fragment;

/**
 * Wildlife licence applicant data (WildlifeExtIFragment).
 */
public class WildLifeLisenceActivity extends DrawerActivity {

    @Override
    protected String getActivityTitle() {
        // Shared with the concepts screen, WildLifeActivity.
        return "Vida silvestre";
    }

    @Override
    protected Fragment createFragment() {
        return WildlifeExtIFragment.newInstance();
    }
}
