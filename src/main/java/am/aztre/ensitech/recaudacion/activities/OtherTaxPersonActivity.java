package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.fragments.OtherTaxPersonFragment;

import android.app.Fragment;

/**
 * Taxpayer data of an other-tax payment, continued from the next_to item.
 */
public class OtherTaxPersonActivity extends DrawerActivity {

    @Override
    protected String getActivityTitle() {
        return "Datos del contribuyente";
    }

    @Override
    protected boolean hasNextMenu() {
        return true;
    }

    @Override
    protected Fragment createFragment() {
        return OtherTaxPersonFragment.newInstance(this);
    }
}
