package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.fragments.LicenseAddressFragment;

import android.app.Fragment;

/**
 * Delivery address of a renewed licence; the fragment fills its spinners through the loaders of
 * AddressDrawerActivity.
 */
public class LicenseAddressActivity extends AddressDrawerActivity {

    @Override
    protected String getActivityTitle() {
        return "Domicilio de envío";
    }

    @Override
    protected Fragment createFragment() {
        return LicenseAddressFragment.newInstance(this);
    }
}
