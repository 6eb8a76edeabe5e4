package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.fragments.VehicleFragment;

import android.app.Fragment;

/**
 * Vehicle list of the contract; VehicleFragment draws its own header and back button.
 */
public class VehicleActivity extends DrawerActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launch_account;
    }

    @Override
    protected Fragment createFragment() {
        return VehicleFragment.newInstance();
    }
}
