package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.fragments.FineFragment;

import android.app.Fragment;

/**
 * Fines of the contract; FineFragment draws its own header and back button.
 */
public class FineActivity extends DrawerActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launch_account;
    }

    @Override
    protected Fragment createFragment() {
        return FineFragment.newInstance();
    }
}
