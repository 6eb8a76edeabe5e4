/*
 * Hosts CertificateRequestFragment on the default activity_launch layout and adds the next_to item
 * to the options menu.
 */
package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.fragments.CertificateRequestFragment;

import android.app.Fragment;

/**
 * Certificate request; the fragment handles the next_to item itself.
 */
public class CivilRRequestActivity extends DrawerActivity {

    @Override
    protected String getActivityTitle() {
        return "Solicitud del acta";
    }

    /**
     * True makes DrawerActivity inflate R.menu.next_to after R.menu.dash in onCreateOptionsMenu.
     */
    @Override
    protected boolean hasNextMenu() {
        return true;
    }

    @Override
    protected Fragment createFragment() {
        return CertificateRequestFragment.newInstance();
    }
}
