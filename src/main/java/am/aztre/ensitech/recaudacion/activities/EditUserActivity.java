/*
 * Hosts EditUserFragment on the default activity_launch layout, with its title shown in title_tv.
 */
package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.fragments.EditUserFragment;

import android.app.Fragment;

/**
 * Opened from the drawer's nav_edit_user; hosts EditUserFragment.
 */
public class EditUserActivity extends DrawerActivity {

    /**
     * DrawerActivity also uses this title as mScreenName.
     */
    @Override
    protected String getActivityTitle() {
        return "Editar usuario";
    }

    @Override
    protected Fragment createFragment() {
        return EditUserFragment.newInstance();
    }
}
