/*
 * Collects a contact phone for delivering a license, then hands the license contract to payment.
 * The view shows the current user's name and RFC and the license number from the shared item
 * contract, which must be a LicenseContract. Tapping the payment button runs the Saripaar
 * validator on the phone field. On success the phone is written into the contract's license
 * delivery, the contract becomes the current payment entity and the payment-selection screen
 * opens; on failure each invalid field is marked. newInstance, onCreate and onCreateView must run
 * in that order, because the validator and the bound views are used afterwards.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.LicenseContactActivity;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.CurrentUserHelper;
import am.aztre.ensitech.recaudacion.models.ItemContract;
import am.aztre.ensitech.recaudacion.models.LicenseContract;
import am.aztre.ensitech.recaudacion.models.instances.ItemContractInstance;
import am.aztre.ensitech.recaudacion.models.instances.PaymentEntityInstance;
import am.aztre.ensitech.recaudacion.utils.FragmentType;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.android.material.textfield.TextInputLayout;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Pattern;
import com.satsuware.usefulviews.LabelledSpinner;

import java.util.List;

public class LicenseContactFragment extends Fragment implements Validator.ValidationListener{

    /**
     * Set only through newInstance; onValidationFailed uses it as the Toast context.
     */
    LicenseContactActivity mActivity;
    View mView;
    /**
     * Read from the singleton once, when the fragment object is built, so a later change to the
     * shared entity is not seen here; fillUI and onValidationSucceeded both cast it to
     * LicenseContract.
     */
    ItemContract currentItemContract = ItemContractInstance.getInstance().getEntity();

    //Validation
    Validator validator;

    //Data
    @BindView(R.id.vd_contact_name) EditText nameTxT;
    @BindView(R.id.vd_contact_rfc) EditText rfcTxt;
    @BindView(R.id.vd_contact_data) EditText licNumberTxt;
    /**
     * Both rules run on the phone: "5512345678" passes, while blank or whitespace-only text fails
     * NotEmpty (trim = true) even though the regex's second branch would accept it.
     */
    @BindView(R.id.vd_contact_phone)
    @NotEmpty(messageResId = R.string.az_error_field_required, trim = true)
    @Pattern(regex = "^(\\d{10})|(\\s*)$", messageResId = R.string.az_error_phone_field)
    EditText phoneTxt;


    public static LicenseContactFragment newInstance(LicenseContactActivity activity) {

        LicenseContactFragment fragment = new LicenseContactFragment();
        fragment.mActivity = activity;

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here so the annotations on phoneTxt are scanned before continuePayment can call
        // validate; results come back through the two ValidationListener callbacks below.
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_contact, container, false);
        // Binding must come before fillUI, which writes into the bound EditTexts.
        ButterKnife.bind(this, mView);
        fillUI();

        return mView;
    }

    public void fillUI(){

        nameTxT.setText(CurrentUserHelper.getCurrentUser().getName());
        rfcTxt.setText(CurrentUserHelper.getCurrentUser().getRfc());

        LicenseContract licenseContract = (LicenseContract) currentItemContract;
        licNumberTxt.setText(licenseContract.getLicense().getNumber());
    }

    @OnClick(R.id.vd_payment)
    public void continuePayment(View view){
        validator.validate();
    }

    @Override
    public void onValidationSucceeded() {

        ((LicenseContract)currentItemContract).getLicenseDelivery().setContactPhone(phoneTxt.getText().toString());
        // Reset first so nothing left from an earlier payment flow stays alongside the new entity.
        PaymentEntityInstance.getInstance().reset();
        PaymentEntityInstance.getInstance().setPaymentEntity(((LicenseContract)currentItemContract));
        ActivityHelper.launchNewFragmentInternalContainerActivity(this.getActivity(), FragmentType.SELECT_PAYMENT, false);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getView().getContext());

            // Show the error on the field's layout, the spinner's label or a Toast
            if(view instanceof EditText) {

                EditText textView = (EditText) view;
                // Dropping focus means the user's next tap on the field fires onFocus, which
                // removes this error again.
                textView.clearFocus();
                // Two getParent calls reach the TextInputLayout because it places its EditText
                // inside an inner frame; a field laid out any other way would fail this cast.
                TextInputLayout layout = (TextInputLayout) view.getParent().getParent();
                layout.setErrorEnabled(true);
                layout.setError(message);
                // The hint stays hidden while the error shows; onFocus turns it back on.
                layout.setHintEnabled(false);

            }else if(view instanceof LabelledSpinner){

                LabelledSpinner spinner = (LabelledSpinner) view;
                spinner.getErrorLabel().setText(message);

            } else {
                Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @OnFocusChange(R.id.vd_contact_phone)
    public void onFocus(View editText, boolean hasFocus){

        // Acts only when the field gains focus, and only on a layout that currently shows an
        // error.
        if(hasFocus && editText instanceof EditText) {

            TextInputLayout layout = (TextInputLayout) editText.getParent().getParent();

            if (layout.isErrorEnabled()) {
                layout.setErrorEnabled(false);
                layout.setHintEnabled(true);
            }
        }

    }
}
