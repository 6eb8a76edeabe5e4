package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.fragments.LicenseContactFragment;

import android.app.Fragment;

/**
 * Contact data for a WELOBOX delivery of a renewed licence.
 */
public class LicenseContactActivity extends DrawerActivity {

    @Override
    protected String getActivityTitle() {
        return "Datos de contacto";
    }

    @Override
    protected Fragment createFragment() {
        return LicenseContactFragment.newInstance(this);
    }
}
