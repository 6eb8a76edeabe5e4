/*
 * Fixed title plus a new address fragment; hasNextMenu is not overridden here, unlike
 * OtherTaxPersonActivity, so the DrawerActivity default applies.
 */
package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.fragments.OtherTaxPersonAddressFragment;

import android.app.Fragment;

/**
 * Taxpayer address of an other-tax payment.
 */
public class OtherTaxPersonAddressActivity extends DrawerActivity {

    @Override
    protected String getActivityTitle() {
        return "Domicilio del contribuyente";
    }

    @Override
    protected Fragment createFragment() {
        // The fragment receives this activity.
        return OtherTaxPersonAddressFragment.newInstance(this);
    }
}
