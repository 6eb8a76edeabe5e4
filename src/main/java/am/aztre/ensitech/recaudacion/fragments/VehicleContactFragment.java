/*
 * Collects a contact phone number for the vehicle contract held in ItemContractInstance, then
 * hands that contract to the payment flow. onCreateView inflates and binds the layout, prefilling
 * name and RFC from the current user and the plate from the contract. The payment button runs
 * Saripaar validation over the annotated phone field. Success writes the phone into the contract's
 * vehicular delivery and opens payment selection, while failure marks the offending fields until
 * onFocus clears the mark on refocus.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.VehicleContactActivity;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.CurrentUserHelper;
import am.aztre.ensitech.recaudacion.models.ItemContract;
import am.aztre.ensitech.recaudacion.models.VehicleContract;
import am.aztre.ensitech.recaudacion.models.instances.ItemContractInstance;
import am.aztre.ensitech.recaudacion.models.instances.PaymentEntityInstance;
import am.aztre.ensitech.recaudacion.utils.AdapterLabelledSpinner;
import am.aztre.ensitech.recaudacion.utils.FragmentType;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

public class VehicleContactFragment extends Fragment implements Validator.ValidationListener {

    View mView;
    /**
     * Assigned only by newInstance; onValidationFailed uses it as the Toast context for errors on
     * views that are neither text fields nor spinners.
     */
    Activity mActivity;

    /**
     * Created in onCreate; it reads this fragment's annotated fields, so ButterKnife must have
     * bound phoneTxt before validate runs.
     */
    Validator validator;

    @BindView(R.id.vd_contact_name)
    EditText nameTxT;
    @BindView(R.id.vd_contact_rfc)
    EditText rfcTxt;
    @BindView(R.id.vd_contact_data)
    EditText plateTxt;

    /**
     * The text must be non-empty after trimming and match the pattern; a ten-digit number such as
     * 5512345678 satisfies both, while blank input fails the NotEmpty rule.
     */
    @BindView(R.id.vd_contact_phone)
    @Pattern(regex = "^(\\d{10})|(\\s*)$", messageResId = R.string.az_error_phone_field)
    @NotEmpty(messageResId = R.string.az_error_field_required, trim = true)
    EditText phoneTxt;

    ItemContract currentItemContract;

    public static VehicleContactFragment newInstance(VehicleContactActivity activity)
    {
        VehicleContactFragment fragment = new VehicleContactFragment();
        fragment.mActivity = activity;
        return fragment;
    }

    public VehicleContactFragment() {
        // Read when the fragment object is built, so the selected item must already be stored in
        // ItemContractInstance; fillUI and onValidationSucceeded cast it to VehicleContract and
        // throw ClassCastException for any other type.
        currentItemContract =  ItemContractInstance.getInstance().getEntity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        validator = new Validator(this);
        // Lets Saripaar read and validate LabelledSpinner views, which onValidationFailed also
        // handles.
        validator.registerAdapter(LabelledSpinner.class, new AdapterLabelledSpinner());
        validator.setValidationListener(this);
    }

    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_contact, container, false);

        ButterKnife.bind(this, mView);
        fillUI();
        return mView;
    }

    public void fillUI(){
        nameTxT.setText(CurrentUserHelper.getCurrentUser().getName());
        rfcTxt.setText(CurrentUserHelper.getCurrentUser().getRfc());
        plateTxt.setText(((VehicleContract)currentItemContract).getVehicle().getPlate());
    }

    @OnClick(R.id.vd_payment)
    public void continuePayment(View button){
        // The outcome arrives through onValidationSucceeded or onValidationFailed, since this
        // fragment was registered as the listener in onCreate.
        validator.validate();
    }

    @Override
    public void onValidationSucceeded() {
        ((VehicleContract)currentItemContract).getVehicularDelivery().setContactPhone(phoneTxt.getText().toString());

        // Resetting first drops anything left from an earlier payment before the contract, now
        // carrying the phone, becomes the payment entity.
        PaymentEntityInstance.getInstance().reset();
        PaymentEntityInstance.getInstance().setPaymentEntity((VehicleContract)currentItemContract);

        ActivityHelper.launchNewFragmentInternalContainerActivity(getActivity(), FragmentType.SELECT_PAYMENT, false);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getView().getContext());
            // Display error messages
            if (view instanceof EditText) {

                ((EditText) view).clearFocus();

                // Custom error display for text fields.
                TextInputLayout parentTextInputLayout = (TextInputLayout)view.getParent().getParent();
                // Focus is cleared first so a later tap fires onFocus with hasFocus true; the
                // double getParent assumes the EditText sits inside a TextInputLayout's inner
                // frame, otherwise the cast throws ClassCastException.
                parentTextInputLayout.setErrorEnabled(true);
                parentTextInputLayout.setError(message);
                // The hint is hidden while the error shows; onFocus restores both when the field
                // gains focus again.
                parentTextInputLayout.setHintEnabled(false);

            } else if(view instanceof LabelledSpinner){

                LabelledSpinner labelledSpinner = (LabelledSpinner) view;
                labelledSpinner.getErrorLabel().setText(message);

            }else {
                Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Undoes the error display only when the phone field gains focus and its layout is actually
     * showing an error.
     */
    @OnFocusChange(R.id.vd_contact_phone)
    public void onFocus(View view, boolean hasFocus) {
        if (hasFocus && view instanceof EditText) {
            TextInputLayout parentTextInputLayout = (TextInputLayout)view.getParent().getParent();
            if (parentTextInputLayout.isErrorEnabled()) {
                parentTextInputLayout.setErrorEnabled(false);
                parentTextInputLayout.setHintEnabled(true);
            }
        }
    }
}
