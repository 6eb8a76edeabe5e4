/*
 * Fixed title and a fresh recovery fragment for DrawerActivity; hasNextMenu is not overridden, so
 * its default applies.
 */
package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.fragments.RecoverPasswordFragment;

import android.app.Fragment;

/**
 * Hosts RecoverPasswordFragment.
 */
public class RecoverPasswordActivity extends DrawerActivity {

    @Override
    protected String getActivityTitle() {
        return "Recuperar contraseña";
    }

    @Override
    protected Fragment createFragment() {
        // No activity is passed to the fragment.
        return RecoverPasswordFragment.newInstance();
    }
}
