/*
 * Fixed title, next menu enabled, and a fresh RegisterRequestFragment built without any reference
 * to this activity.
 */
package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.fragments.RegisterRequestFragment;

import android.app.Fragment;

/**
 * First registration step: RegisterRequestFragment, continued from the next_to item.
 */
public class RegisterRequestActivity extends DrawerActivity {

    @Override
    protected String getActivityTitle() {
        // Same title as RegisterRequestAccesActivity, so both registration steps carry one
        // heading.
        return "Registro";
    }

    @Override
    protected boolean hasNextMenu() {
        return true;
    }

    @Override
    protected Fragment createFragment() {
        return RegisterRequestFragment.newInstance();
    }
}
