package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.fragments.LicenseValidityFragment;
import am.aztre.ensitech.recaudacion.fragments.ValidityFragment;
import am.aztre.ensitech.recaudacion.models.instances.LicenseInstance;

import android.app.Fragment;

/**
 * Validity choice of the licence in LicenseInstance. LicenseAdapter marks the licence vilsa when
 * the express-licence lookup answered and stored its data in ExpressLicenseInstance; that data is
 * what LicenseValidityFragment shows. Otherwise ValidityFragment loads the validities itself.
 * Both fragments draw their own header and back button.
 */
public class ValidityActivity extends DrawerActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launch_account;
    }

    @Override
    protected Fragment createFragment() {
        if (LicenseInstance.getInstance().getLicense().isVilsa()) {
            return LicenseValidityFragment.newInstance(this);
        }
        return ValidityFragment.newInstance();
    }
}
