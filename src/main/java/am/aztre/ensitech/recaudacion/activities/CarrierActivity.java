package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.fragments.CarrierFragment;

import android.app.Fragment;

/**
 * Carrier items of the contract; CarrierFragment draws its own header and back button.
 */
public class CarrierActivity extends DrawerActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launch_account;
    }

    @Override
    protected Fragment createFragment() {
        return CarrierFragment.newInstance();
    }
}
