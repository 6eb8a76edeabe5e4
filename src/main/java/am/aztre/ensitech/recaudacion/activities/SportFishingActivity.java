package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.fragments.SportFishingFragment;

import android.app.Fragment;

/**
 * Sport fishing calendar and menu; SportFishingFragment draws its own header and back button.
 */
public class SportFishingActivity extends DrawerActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launch_account;
    }

    @Override
    protected Fragment createFragment() {
        return SportFishingFragment.newInstance();
    }
}
