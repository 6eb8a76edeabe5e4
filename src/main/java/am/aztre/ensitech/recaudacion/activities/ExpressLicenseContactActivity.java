package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.fragments.ExpressLicenseContactFragment;

import android.app.Fragment;

/**
 * Contact data of an express licence delivery. Reached only from ExpressLicenseAddressFragment,
 * in both flows that hold the licence in ExpressLicenseInstance, so the fragment runs in express
 * mode (name and RFC of the licence holder, e-mail field shown).
 */
public class ExpressLicenseContactActivity extends DrawerActivity {

    @Override
    protected String getActivityTitle() {
        return "Datos de contacto";
    }

    @Override
    protected Fragment createFragment() {
        return ExpressLicenseContactFragment.newInstance(this, true);
    }
}
