/*
 * Hosts CertificateFragment on activity_launch under the same title as CivilRegistrationActivity.
 */
package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.fragments.CertificateFragment;

import android.app.Fragment;

/**
 * Certificates found by the civil registry search.
 */
public class CivilRTypeRequestActivity extends DrawerActivity {

    /**
     * Shown in title_tv and also kept as mScreenName.
     */
    @Override
    protected String getActivityTitle() {
        return "Registro civil";
    }

    @Override
    protected Fragment createFragment() {
        return CertificateFragment.newInstance();
    }
}
