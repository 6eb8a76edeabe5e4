/*
 * Hosts CertificateSearchFragment on activity_launch and adds the next_to item to the options
 * menu.
 */
package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.fragments.CertificateSearchFragment;

import android.app.Fragment;

/**
 * Civil registry certificate search, continued from the next_to item.
 */
public class CivilRegistrationActivity extends DrawerActivity {

    @Override
    protected String getActivityTitle() {
        return "Registro civil";
    }

    /**
     * With true, DrawerActivity calls onContinue for next_to when the hosted fragment implements
     * NavigationInterface, and otherwise passes the item on.
     */
    @Override
    protected boolean hasNextMenu() {
        return true;
    }

    @Override
    protected Fragment createFragment() {
        return CertificateSearchFragment.newInstance();
    }
}
