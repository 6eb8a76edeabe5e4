/*
 * Hosts DigitalPassFragment on activity_launch, passing it this activity, with the title shown in
 * title_tv.
 */
package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.fragments.DigitalPassFragment;

import android.app.Fragment;

/**
 * Digital passes kept on the device.
 */
public class DigitalPassActivity extends DrawerActivity {

    /**
     * Also kept as mScreenName by DrawerActivity.
     */
    @Override
    protected String getActivityTitle() {
        return "Pases digitales";
    }

    @Override
    protected Fragment createFragment() {
        return DigitalPassFragment.newInstance(this);
    }
}
