/*
 * Fixed title and a fresh access fragment for DrawerActivity; unlike the first step,
 * RegisterRequestActivity, hasNextMenu is not overridden.
 */
package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.fragments.RegisterRequestAccesFragment;

import android.app.Fragment;

/**
 * Second registration step: e-mail and password in RegisterRequestAccesFragment.
 */
public class RegisterRequestAccesActivity extends DrawerActivity {

    @Override
    protected String getActivityTitle() {
        // Shares this title with the first step.
        return "Registro";
    }

    @Override
    protected Fragment createFragment() {
        return RegisterRequestAccesFragment.newInstance();
    }
}
