/*
 * Maps the FRAGMENT_TYPE extra to the layout, title and fragment that DrawerActivity.onCreate asks
 * for, in that order. The type is read from the intent in each hook, so all three choices follow
 * the same value. When the hosted fragment is a PaymentConfirmationFragment, its menu is also
 * inflated and offered each item before DrawerActivity's handling.
 */
package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.fragments.AgreementFragment;
import am.aztre.ensitech.recaudacion.fragments.FolioPaymentFragment;
import am.aztre.ensitech.recaudacion.fragments.PaymentConfirmationFragment;
import am.aztre.ensitech.recaudacion.fragments.SpeiPaymentFragment;
import am.aztre.ensitech.recaudacion.fragments.VehicularExpressFragment;
import am.aztre.ensitech.recaudacion.utils.FragmentType;

import android.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Hosts the fragment named by the Serializable FRAGMENT_TYPE extra (see
 * ActivityHelper.launchNewFragmentContainerActivity) and titles it; VehicularExpressFragment
 * draws its own header, so that one goes on activity_launch_account.
 */
public class FragmentContainerActivity extends DrawerActivity {

    /**
     * Not cached; each call reads the current intent again.
     */
    FragmentType getFragmentType() {
        return (FragmentType) getIntent().getSerializableExtra("FRAGMENT_TYPE");
    }

    @Override
    protected int getLayoutId() {
        // Only VEHICULAR_EXPRESS gets activity_launch_account, with no title bar; every other type
        // uses activity_launch.
        return getFragmentType() == FragmentType.VEHICULAR_EXPRESS ? R.layout.activity_launch_account : R.layout.activity_launch;
    }

    @Override
    protected String getActivityTitle() {
        // VEHICULAR_EXPRESS reaches default and returns null, so the title bar is left as it is;
        // FOLIO_PAYMENT, for example, puts "Pagar pase de caja" in title_tv.
        switch (getFragmentType()) {
            case FOLIO_PAYMENT:
                return "Pagar pase de caja";
            case AGREEMENT:
                return "Convenios";
            case CONFIRMATION_PAYMENT:
                return "Confirmación de pago";
            case CONFIRMATION_SPEI_PAYMENT:
                return "Pago SPEI";
            default:
                return null;
        }
    }

    @Override
    protected Fragment createFragment() {
        // Any type not listed here returns null, and DrawerActivity then adds no fragment.
        switch (getFragmentType()) {
            case FOLIO_PAYMENT:
                return FolioPaymentFragment.newInstance();
            case VEHICULAR_EXPRESS:
                return VehicularExpressFragment.newInstance();
            case AGREEMENT:
                return AgreementFragment.newInstance();
            case CONFIRMATION_PAYMENT:
                return PaymentConfirmationFragment.newInstance();
            case CONFIRMATION_SPEI_PAYMENT:
                return SpeiPaymentFragment.newInstance();
            default:
                return null;
        }
    }

    /**
     * PaymentConfirmationFragment declares its back_to_main menu Activity-style, without
     * setHasOptionsMenu, so the activity inflates and forwards it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // super inflates R.menu.dash; hasNextMenu is false here, so no next_to item is added.
        super.onCreateOptionsMenu(menu);
        if (fragment instanceof PaymentConfirmationFragment) {
            ((PaymentConfirmationFragment) fragment).onCreateOptionsMenu(menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The fragment gets the first chance at the item; if it returns false, DrawerActivity's
        // handling runs.
        if (fragment instanceof PaymentConfirmationFragment && fragment.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
