/*
 * Fixed title and a new permits fragment; hasNextMenu keeps the DrawerActivity default.
 */
package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.fragments.SportFishingPermissionFragment;

import android.app.Fragment;

/**
 * Search and generation of sport fishing permits.
 */
public class SportFishingPermissionActivity extends DrawerActivity {

    @Override
    protected String getActivityTitle() {
        return "Permisos de pesca";
    }

    @Override
    protected Fragment createFragment() {
        // Unlike the contacts screen, the fragment is given this activity.
        return SportFishingPermissionFragment.newInstance(this);
    }
}
