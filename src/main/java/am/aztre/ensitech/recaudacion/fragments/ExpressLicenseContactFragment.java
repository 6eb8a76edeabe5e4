/*
 * Collects a contact phone and email for an express license request, submits the request and
 * passes the resulting payment folio on to the payment-selection screen. The fragment edits the
 * request held by ExpressLicenseReqInstance. It prefills the form from the current user or, when
 * isExpress is set, from the shared ExpressLicense. Pressing the payment button runs the Saripaar
 * validator. On success the form values are copied into the request, GeneraSolicitud posts it, and
 * its folio goes to ConsultaPaseCaja. continuePayment then stores the folio payment in the shared
 * payment singletons and opens SELECT_PAYMENT. Each network call shows the shared loader first and
 * hides it again in both of its callbacks.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.ExpressLicenseContactActivity;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.AlertHelper;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.CurrentUserHelper;
import am.aztre.ensitech.recaudacion.helpers.ErrorHandler;
import am.aztre.ensitech.recaudacion.models.ErrorMessage;
import am.aztre.ensitech.recaudacion.models.ExpressLicense;
import am.aztre.ensitech.recaudacion.models.ExpressLicenseReq;
import am.aztre.ensitech.recaudacion.models.FolioPayment;
import am.aztre.ensitech.recaudacion.models.PaymentData;
import am.aztre.ensitech.recaudacion.models.instances.ContractInstance;
import am.aztre.ensitech.recaudacion.models.instances.ExpressLicenseInstance;
import am.aztre.ensitech.recaudacion.models.instances.ExpressLicenseReqInstance;
import am.aztre.ensitech.recaudacion.models.instances.PaymentEntityInstance;
import am.aztre.ensitech.recaudacion.services.APIContract;
import am.aztre.ensitech.recaudacion.services.APIFolioPayment;
import am.aztre.ensitech.recaudacion.services.APILicence;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.utils.FragmentType;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the validation listener so that the validator built in onCreate reports to
 * onValidationSucceeded or onValidationFailed.
 */
public class ExpressLicenseContactFragment extends Fragment implements Validator.ValidationListener {

    /**
     * The activity and the mode are kept in plain fields, not in an arguments Bundle, so they are
     * set only on instances created through this method.
     */
    public static ExpressLicenseContactFragment newInstance(ExpressLicenseContactActivity activity, boolean isExpress) {
        ExpressLicenseContactFragment fragment = new ExpressLicenseContactFragment();
        fragment.mActivity = activity;
        fragment.isExpress = isExpress;
        return fragment;
    }

    @BindView(R.id.vd_contact_name_layout)
    TextInputLayout nameTxtLayout;
    @BindView(R.id.vd_contact_name)
    EditText nameTxT;
    @BindView(R.id.vd_contact_rfc_layout)
    TextInputLayout rfcTxtLayout;
    @BindView(R.id.vd_contact_rfc)
    EditText rfcTxt;

    @BindView(R.id.data_contact_txtLayout)
    TextInputLayout licNumberTxtLayout;
    @BindView(R.id.vd_contact_data)
    EditText licNumberTxt;

    @BindView(R.id.contact_email_txtLayout)
    TextInputLayout emailTxtLayout;
    @BindView(R.id.vd_contact_email)
    @NotEmpty(messageResId = R.string.az_error_field_required, trim = true)
    @Pattern(messageResId = R.string.az_error_email_field, regex = "^([_a-zA-Z0-9-]+(\\.[_a-zA-Z0-9-]+)*@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*(\\.[a-zA-Z]{1,6}))?$")
    EditText emailTxt;

    /**
     * The field must be non-empty after trimming and must match the pattern. The first alternative
     * of the pattern accepts exactly ten digits, such as 5512345678.
     */
    @BindView(R.id.vd_contact_phone)
    @NotEmpty(messageResId = R.string.az_error_field_required, trim = true)
    @Pattern(messageResId = R.string.az_error_phone_field, regex = "^(\\d{10})|(\\s*)$")
    EditText phoneTxt;

    View mView;
    ExpressLicenseContactActivity mActivity;
    ExpressLicenseContactFragment mFragment;
    /**
     * Built in onCreate and run by the payment button. It reads this object's annotated fields, so
     * in this class only emailTxt and phoneTxt carry rules.
     */
    Validator validator;
    APIContract apiContract;
    /**
     * The services are created in onCreateView, so GeneraSolicitud and ConsultaPaseCaja cannot run
     * before the view exists.
     */
    APIFolioPayment apiFolioPayment;
    APILicence apiLicence;
    /**
     * Tells fillUI whether the name and RFC come from the current user or from the shared
     * ExpressLicense, and whether the email row is shown.
     */
    boolean isExpress;

    /**
     * Read once, when the fragment object is constructed. fillUI expects its folio number to be
     * set already and, in express mode, its delivery mode and that mode's name to be non-null.
     */
    ExpressLicenseReq request = ExpressLicenseReqInstance.getInstance().getEntity();
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragment = this;
        // Passing this as the controller makes the validator scan the annotations here. The
        // listener set next receives both the success result and the failure result.
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_contact, container, false);
        // Binding must happen before fillUI, because fillUI writes to the bound views, which are
        // null until bind runs.
        ButterKnife.bind(this, mView);

        apiContract = APIService.getInstance().getPrivateRetrofit().create(APIContract.class);
        apiFolioPayment = APIService.getInstance().getPrivateRetrofit().create(APIFolioPayment.class);
        apiLicence = APIService.getInstance().getPrivateRetrofit().create(APILicence.class);

        fillUI();
        return mView;
    }

    /**
     * Defaults the name and RFC to the current user and fills the license number from the
     * request's folio. In express mode the name and RFC are overwritten with the ExpressLicense
     * person data, and the email row is shown and enabled.
     */
    public void fillUI() {
        nameTxT.setText(CurrentUserHelper.getCurrentUser().getName());
        rfcTxt.setText(CurrentUserHelper.getCurrentUser().getRfc());
        licNumberTxtLayout.setHint("Número de licencia");
        licNumberTxt.setText(request.getFolioNum());

        if (isExpress) {
            ExpressLicense expressLicense = ExpressLicenseInstance.getInstance().getEntity();
            nameTxT.setText(expressLicense.getPersonData().getFullName());
            rfcTxt.setText(expressLicense.getPersonData().getRfc());
            emailTxtLayout.setVisibility(View.VISIBLE);
            emailTxt.setEnabled(true);
            // When the delivery mode is named TRADICIONAL, the name, RFC and license number rows
            // are hidden, leaving only email and phone visible.
            if (request.getLicenseDelivery().getDeliveryMode().getName().equals("TRADICIONAL")) {
                nameTxtLayout.setVisibility(View.GONE);
                rfcTxtLayout.setVisibility(View.GONE);
                licNumberTxtLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only starts validation. The request itself is sent from onValidationSucceeded.
     */
    @OnClick(R.id.vd_payment)
    public void continuePayment(View view) {
        validator.validate();
    }

    /**
     * Posts the request's JSON form. On success, the folio in the returned license goes to
     * ConsultaPaseCaja. An error response shows one alert per parsed message, and a transport
     * failure shows a single generic alert.
     */
    public void GeneraSolicitud(ExpressLicenseReq req) {
        requestStateUIElements();

        apiLicence.GenerarLicenciaExpress(req.toJSON()).enqueue(new Callback<ExpressLicense>() {
            @Override
            public void onResponse(retrofit2.Call<ExpressLicense> call, Response<ExpressLicense> response) {
                // The loader is hidden before branching, so it is cleared on success and on error
                // alike. On success, ConsultaPaseCaja shows it again for the second call.
                responseStateUIElements();

                if (response.isSuccessful()) {
                    ExpressLicense data = response.body();
                    ConsultaPaseCaja(data.getFolioPC());
                } else {
                    List<ErrorMessage> errorMessages = ErrorHandler.parseError(response.errorBody());
                    for (ErrorMessage errorMessage : errorMessages) {
                        AlertHelper.error(getActivity(), errorMessage.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ExpressLicense> call, Throwable t) {
                responseStateUIElements();
                AlertHelper.error(getActivity(),"No se ha podido procesar la petición.");
            }
        });
    }

    /**
     * Loads the payment data for a folio. If the body reports a SPEI payment in process, a dialog
     * asks the user first: continuePayment runs only on the accept button, and cancel just closes
     * the dialog. Otherwise continuePayment runs at once.
     */
    public void ConsultaPaseCaja(String folioPC) {
        requestStateUIElements();

        apiFolioPayment.loadFolioPayment(folioPC).enqueue(new Callback<FolioPayment>() {
            @Override
            public void onResponse(retrofit2.Call<FolioPayment> call, Response<FolioPayment> response) {
                responseStateUIElements();
                if (response.isSuccessful()) {
                    if (response.body().isSpeiInProcess()) {
                        // The dialog uses the fragment view's context, so the view must still
                        // exist when this response arrives.
                        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(mView.getContext());
                        alertBuilder.setTitle(R.string.folio_payment_spei_title);
                        alertBuilder.setMessage(R.string.folio_payment_spei_message);
                        alertBuilder.setPositiveButton(R.string.folio_payment_accept, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                continuePayment((FolioPayment)response.body());
                                dialog.dismiss();
                            }
                        });

                        alertBuilder.setNegativeButton(R.string.folio_payment_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        AlertDialog alert = alertBuilder.create();
                        alert.show();
                    } else {
                        continuePayment((FolioPayment)response.body());
                    }
                } else {
                    List<ErrorMessage> errorMessages = ErrorHandler.parseError(response.errorBody());
                    for (ErrorMessage errorMessage : errorMessages) {
                        AlertHelper.error(getActivity(), errorMessage.getMessage());
                    }
                }
            }
            @Override
            public void onFailure(retrofit2.Call<FolioPayment> call, Throwable t) {
                responseStateUIElements();
                AlertHelper.error(getActivity(),"No se ha podido procesar la petición.");
            }
        });
    }

    /**
     * Acts only when the status is "0". Any other status returns with no message and no
     * navigation. status.equals needs a non-null status. For status "0", the folio is marked as
     * paid by folio, a fixed pay endpoint is set on its payment method, that method is copied into
     * the shared contract, and the folio is stored as the PaymentData and the payment entity.
     */
    public void continuePayment(FolioPayment folioPayment) {
        String status = folioPayment.getStatus();
        if (status.equals("0")) {
            folioPayment.setByFolio(true);
            folioPayment.getPaymentMethod().setPayEndpoint("https://payments-api.example/api/v1-2/Licencias/ObtenerDatosPagoExpress");
            ContractInstance.getInstance().getContract().setPaymentMethod(folioPayment.getPaymentMethod());
            PaymentData.setInstance(folioPayment);
            // The shared entity is reset before this folio is stored in it, so the selection
            // screen reads this folio as the current payment.
            PaymentEntityInstance.getInstance().reset();
            PaymentEntityInstance.getInstance().setPaymentEntity(folioPayment);
            ActivityHelper.launchNewFragmentInternalContainerActivity(getActivity(), FragmentType.SELECT_PAYMENT, false);
        }
    }

    @Override
    public void onValidationSucceeded() {
        request.getLicenseDelivery().setContactPhone(phoneTxt.getText().toString());
        request.setPhone(phoneTxt.getText().toString());
        request.setEmail(emailTxt.getText().toString());
        request.getLicenseDelivery().setContactEmail(emailTxt.getText().toString());
        GeneraSolicitud(request);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getView().getContext());
            if (view instanceof EditText) {
                EditText editText = (EditText)view;
                editText.clearFocus();
                // The cast relies on each validated EditText sitting one container below a
                // TextInputLayout. Any other nesting fails with ClassCastException.
                TextInputLayout layout = (TextInputLayout)view.getParent().getParent();
                layout.setErrorEnabled(true);
                layout.setError(message);
                // The hint is turned off while an error shows; onFocus turns it back on.
                layout.setHintEnabled(false);
            } else if (view instanceof LabelledSpinner) {
                LabelledSpinner spinner = (LabelledSpinner)view;
                spinner.getErrorLabel().setText(message);
            } else {
                Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * When email or phone gains focus, any error shown by onValidationFailed is cleared and the
     * hint is restored. Losing focus changes nothing.
     */
    @OnFocusChange({ R.id.vd_contact_email, R.id.vd_contact_phone })
    public void onFocus(View view, boolean focused) {
        if (focused && view instanceof EditText) {
            TextInputLayout layout = (TextInputLayout)view.getParent().getParent();
            if (layout.isErrorEnabled()) {
                layout.setErrorEnabled(false);
                layout.setHintEnabled(true);
            }
        }
    }

    /**
     * Both helpers use the AzLoader singleton. Every request method calls show before enqueueing
     * and hide at the start of each callback.
     */
    private void requestStateUIElements() {
        AzLoader.getInstance().showActivityIndicator(mView.getContext());
    }

    private void responseStateUIElements() {
        AzLoader.getInstance().hideActivityIndicator();
    }

}
