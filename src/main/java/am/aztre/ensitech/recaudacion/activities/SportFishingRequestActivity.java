package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.fragments.SportFishingRequestFragment;

import android.app.Fragment;

/**
 * List of the sport fishing requests to pay; SportFishingRequestFragment draws its own header and
 * back button.
 */
public class SportFishingRequestActivity extends DrawerActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launch_account;
    }

    @Override
    protected Fragment createFragment() {
        return SportFishingRequestFragment.newInstance();
    }
}
