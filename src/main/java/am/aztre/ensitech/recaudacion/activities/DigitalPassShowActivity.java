package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.fragments.DigitalPassShowFragment;

import android.app.Fragment;

/**
 * Shows the digital pass in DigitalPassInstance. Started with the boolean extra SCREENSHOT (the
 * share action of DigitalPassAdapter), it also shares the pass once the fragment's view exists.
 */
public class DigitalPassShowActivity extends DrawerActivity {

    boolean shared = false;

    @Override
    protected String getActivityTitle() {
        return "Pase digital";
    }

    @Override
    protected Fragment createFragment() {
        return DigitalPassShowFragment.newInstance(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!shared && getIntent().getBooleanExtra("SCREENSHOT", false)) {
            shared = true;
            ((DigitalPassShowFragment) fragment).share();
        }
    }
}
