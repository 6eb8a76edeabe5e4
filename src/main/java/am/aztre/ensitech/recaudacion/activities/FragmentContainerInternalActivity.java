package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.fragments.CreditCardPaymentFragment;
import am.aztre.ensitech.recaudacion.fragments.SelectPaymentFragment;
import am.aztre.ensitech.recaudacion.fragments.VehicularExpressAddressFragment;
import am.aztre.ensitech.recaudacion.utils.FragmentType;

import android.app.Fragment;

/**
 * Hosts the fragment named by the Serializable FRAGMENT_TYPE extra (see
 * ActivityHelper.launchNewFragmentInternalContainerActivity). Each of these fragments sets the
 * title bar of activity_launch itself.
 */
public class FragmentContainerInternalActivity extends DrawerActivity {

    @Override
    protected Fragment createFragment() {
        switch ((FragmentType) getIntent().getSerializableExtra("FRAGMENT_TYPE")) {
            case SELECT_PAYMENT:
                return SelectPaymentFragment.newInstance();
            case CC_PAYMENT:
                return CreditCardPaymentFragment.newInstance();
            case VEHICULAR_EXPRESS_ADDRESS:
                return VehicularExpressAddressFragment.newInstance();
            default:
                return null;
        }
    }
}
