/*
 * Fixed title and a fresh contacts fragment; hasNextMenu is not overridden, so the DrawerActivity
 * default applies.
 */
package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.fragments.SportFishingContactsFragment;

import android.app.Fragment;

/**
 * Sport fishing contacts.
 */
public class SportFishingContactsActivity extends DrawerActivity {

    @Override
    protected String getActivityTitle() {
        return "Contactos";
    }

    @Override
    protected Fragment createFragment() {
        // No activity reference is passed.
        return SportFishingContactsFragment.newInstance();
    }
}
