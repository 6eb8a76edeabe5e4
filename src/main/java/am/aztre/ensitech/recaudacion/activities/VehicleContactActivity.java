package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.fragments.VehicleContactFragment;

import android.app.Fragment;

/**
 * Contact data for a WELOBOX delivery of the vehicle's documents.
 */
public class VehicleContactActivity extends DrawerActivity {

    @Override
    protected String getActivityTitle() {
        return "Datos de contacto";
    }

    @Override
    protected Fragment createFragment() {
        return VehicleContactFragment.newInstance(this);
    }
}
