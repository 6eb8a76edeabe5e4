package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.fragments.DashFragment;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.CurrentUserHelper;

import android.app.Fragment;

/**
 * The launcher and main view: DashFragment with the services of the main tab, or of the "otros
 * servicios" tab when started with mainTaxes false. Started without extras it shows the main tab.
 */
public class DashActivity extends DrawerActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launch_account;
    }

    @Override
    protected Fragment createFragment() {
        return DashFragment.newInstance(this, getIntent().getBooleanExtra("mainTaxes", true));
    }

    /**
     * Reloads the dashboard only when a user was signed in. DashFragment also calls this when the
     * public list answers 403 or fails; with nobody signed in it only refreshes the drawer, so the
     * reloaded dashboard cannot sign out and relaunch itself again and again.
     */
    @Override
    public void signOut() {
        boolean signedIn = !CurrentUserHelper.getCurrentUser().getApiKey().equals("");
        CurrentUserHelper.destroyCurrentUser();
        navigationView.getMenu().setGroupVisible(R.id.nav_account_items, !CurrentUserHelper.getCurrentUser().getApiKey().equals(""));
        navigationView.getMenu().getItem(0).setChecked(true);
        if (signedIn) {
            ActivityHelper.goToMainView(this, true);
        }
    }
}
