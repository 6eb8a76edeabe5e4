package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.fragments.InspectorValidationFragment;

import android.app.Fragment;

/**
 * Inspector validation by QR scan; InspectorValidationFragment draws its own header and back button.
 */
public class InspectorValidationActivity extends DrawerActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launch_account;
    }

    @Override
    protected Fragment createFragment() {
        return InspectorValidationFragment.newInstance(this);
    }
}
