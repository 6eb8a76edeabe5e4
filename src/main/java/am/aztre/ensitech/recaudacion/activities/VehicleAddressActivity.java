package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.fragments.VehicleAddressFragment;

import android.app.Fragment;

/**
 * Delivery address of the vehicle's documents; the fragment fills its spinners through the
 * loaders of AddressDrawerActivity.
 */
public class VehicleAddressActivity extends AddressDrawerActivity {

    @Override
    protected String getActivityTitle() {
        return "Domicilio de envío";
    }

    @Override
    protected Fragment createFragment() {
        return VehicleAddressFragment.newInstance(this);
    }
}
