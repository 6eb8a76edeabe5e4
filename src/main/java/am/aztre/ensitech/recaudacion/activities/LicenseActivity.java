package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.fragments.LicenseFragment;

import android.app.Fragment;

/**
 * Licences of the contract; LicenseFragment draws its own header and back button.
 */
public class LicenseActivity extends DrawerActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launch_account;
    }

    @Override
    protected Fragment createFragment() {
        return LicenseFragment.newInstance(this);
    }
}
