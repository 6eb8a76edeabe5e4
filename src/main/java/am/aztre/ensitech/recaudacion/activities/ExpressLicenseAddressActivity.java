package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.fragments.ExpressLicenseAddressFragment;

import android.app.Fragment;

/**
 * Delivery address of an express licence; the fragment fills its spinners through the loaders of
 * AddressDrawerActivity.
 */
public class ExpressLicenseAddressActivity extends AddressDrawerActivity {

    @Override
    protected String getActivityTitle() {
        return "Domicilio de envío";
    }

    @Override
    protected Fragment createFragment() {
        return ExpressLicenseAddressFragment.newInstance(this);
    }
}
