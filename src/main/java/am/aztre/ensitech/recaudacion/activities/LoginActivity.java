package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.fragments.LoginFragment;

import android.app.Fragment;

/**
 * Hosts LoginFragment; the fragment has no factory, so the activity sets its loginActivity field.
 */
public class LoginActivity extends DrawerActivity {

    @Override
    protected String getActivityTitle() {
        return "Iniciar sesión";
    }

    @Override
    protected Fragment createFragment() {
        LoginFragment loginFragment = new LoginFragment();
        loginFragment.loginActivity = this;
        return loginFragment;
    }
}
