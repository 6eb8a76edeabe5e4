/*
 * Hosts CertificateDetailFragment on DrawerActivity's default activity_launch layout, with the
 * title shown in title_tv.
 */
package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.fragments.CertificateDetailFragment;

import android.app.Fragment;

/**
 * Detail of the chosen certificate.
 */
public class CivilRDetailsActivity extends DrawerActivity {

    /**
     * DrawerActivity also uses this title as mScreenName.
     */
    @Override
    protected String getActivityTitle() {
        return "Detalle del acta";
    }

    @Override
    protected Fragment createFragment() {
        return CertificateDetailFragment.newInstance();
    }
}
