/*
 * Looks up an express licence by a 14-character folio, then lets the user pay an existing cash
 * pass, reprint its PDF, or show the licence so a new payment request can be generated. A click on
 * validate runs Saripaar validation; on success onValidationSucceeded queries the licence API, and
 * validateStatusLicence and validateCashPass may each ask for confirmation in a dialog before
 * displayExpressLicence shows the single result. GeneraSolicitud sends the request that
 * displayExpressLicence stored in ExpressLicenseReqInstance, then ConsultaPaseCaja loads the
 * returned payment folio and continuePayment fills shared singletons and opens the
 * payment-selection screen. Each network call shows the loader before it is enqueued and hides it
 * at the start of its onResponse.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.ExpressLicenseActivity;
import am.aztre.ensitech.recaudacion.adapters.LicenseExpressAdapter;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.PDFViewerHelper;
import am.aztre.ensitech.recaudacion.helpers.StringHelper;
import am.aztre.ensitech.recaudacion.models.Contract;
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
import am.aztre.ensitech.recaudacion.utils.CallBackResponse;
import am.aztre.ensitech.recaudacion.utils.FragmentType;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.android.material.textfield.TextInputLayout;
import com.google.common.base.Strings;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ExpressLicenceFragment extends Fragment implements Validator.ValidationListener{

    //region INSTANCE
    public static ExpressLicenceFragment newInstance(ExpressLicenseActivity mActivity) {
        // The hosting activity is assigned straight onto the field rather than passed through an
        // arguments bundle.
        ExpressLicenceFragment fragment = new ExpressLicenceFragment();
        fragment.mActivity = mActivity;
        return fragment;
    }
    //endregion

    //region VIEWS
    @BindView(R.id.le_license_folio)
    @Length(trim = true, min = 14, max = 14, messageResId = R.string.lic_exp_field)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    EditText agreementET;

    /**
     * Holds at most one licence; displayExpressLicence makes it visible and validate hides it
     * again at the start of each search.
     */
    @BindView(R.id.le_list)
    RecyclerView listEntitiesRV;
    //endregion

    //region VARIABLES
    View mView;
    ExpressLicenseActivity mActivity;

    /**
     * Built in onCreate with this fragment as both target and listener, so validate() checks the
     * annotated agreementET and reports back through onValidationSucceeded or onValidationFailed.
     */
    private Validator validator;
    //endregion

    //region ADAPTERS
    LicenseExpressAdapter licenseExpressAdapter;
    //endregion

    //region SERVICES
    APIContract apiContract;
    /**
     * These service proxies, like apiContract, are created in onCreateView, so they exist only
     * once the view has been built.
     */
    APILicence apiLicence;
    APIFolioPayment apiFolioPayment;
    //endregion

    //region LIFECYCLE
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView binds the button, so the validator always exists by
        // the time a click can reach validate().
        validator = new Validator(this);
        validator.setValidationListener(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_express_licence, container, false);
        // Binding has to happen before fillUI, because configRV reads listEntitiesRV.
        ButterKnife.bind(this,mView);

        apiContract = APIService.getInstance().getPrivateRetrofit().create(APIContract.class);
        apiLicence  = APIService.getInstance().getPrivateRetrofit().create(APILicence.class);
        apiFolioPayment = APIService.getInstance().getPrivateRetrofit().create(APIFolioPayment.class);
        fillUI();
        return mView;
    }
    public void fillUI() {
        configRV();
    }
    //endregion

    //region CONFIG

    private void configRV(){
        Context context = listEntitiesRV.getContext();
        RecyclerView recyclerView = listEntitiesRV;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The adapter starts empty and receives this fragment; displayExpressLicence later
        // replaces its items with the one licence found.
        licenseExpressAdapter = new LicenseExpressAdapter(new ArrayList<>(),this);
        recyclerView.setAdapter(licenseExpressAdapter);
    }

    //endregion

    //region ONCLICK
    @OnClick(R.id.pf_validation)
    public void validate(View v){
        validator.validate();
        // Hiding the list keeps an earlier result off screen while the new lookup runs; only
        // displayExpressLicence makes it visible again.
        listEntitiesRV.setVisibility(View.GONE);
    }
    //endregion

    //region FUNCTIONS

    public void GeneraSolicitud(){
        // Reads the request that displayExpressLicence stored, where only the folio number is set.
        ExpressLicenseReq licence = ExpressLicenseReqInstance.getInstance().getEntity();

        this.requestStateUIElements();
        apiLicence.GenerarLicenciaExpress(licence.toJSON())
                .enqueue(new CallBackResponse<ExpressLicense>(this) {
                    @Override
                    public void onResponse(Call<ExpressLicense> call, Response<ExpressLicense> response) {
                        responseStateUIElements();
                        if(response.isSuccessful()){
                            ExpressLicense expressLicense  = response.body();
                            // The folio of the newly generated licence is looked up as a payment
                            // folio, so the user goes straight on to paying it.
                            ConsultaPaseCaja(expressLicense.getFolioPC());
                        }else{
                            // Responses that are not successful fall back to CallBackResponse's
                            // own handling.
                            super.onResponse(call, response);
                        }
                    }
                });

    }

    public void ConsultaPaseCaja(String folio){
        this.requestStateUIElements();
        apiFolioPayment.loadFolioPayment(folio)
                .enqueue(new CallBackResponse<FolioPayment>(this) {
                    @Override
                    public void onResponse(Call<FolioPayment> call, Response<FolioPayment> response) {
                        responseStateUIElements();
                        if(response.isSuccessful()){
                            // While an SPEI transfer is in process the user must confirm before
                            // paying; cancel only closes the dialog and nothing is paid.
                            if (response.body().isSpeiInProcess()) {

                                AlertDialog.Builder builder = new AlertDialog.Builder(mView.getContext());
                                builder.setTitle(R.string.folio_payment_spei_title);
                                builder.setMessage(R.string.folio_payment_spei_message);
                                builder.setPositiveButton(R.string.folio_payment_accept, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        continuePayment(response.body());
                                        dialog.dismiss();
                                    }
                                });
                                builder.setNegativeButton(R.string.folio_payment_cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });

                                AlertDialog dialog = builder.create();
                                dialog.show();
                            } else {
                                continuePayment(response.body());
                            }
                        }else{
                            super.onResponse(call, response);
                        }

                    }
                });
    }

    public void continuePayment(FolioPayment folioPayment){
        // Only status "0" goes on to payment; any other status returns silently. getStatus() must
        // be non-null here, because equals is called on it.
        if (folioPayment.getStatus().equals("0")) {
            folioPayment.setByFolio(true);

            // The pay endpoint the server returned is replaced with a fixed express-licence
            // payment-data address.
            folioPayment.getPaymentMethod().setPayEndpoint
                    ("https://api.example/api/v1-2/Licencias/ObtenerDatosPagoExpress");

            PaymentData.setInstance(folioPayment);
            // A fresh Contract replaces any earlier one, so no description, method or type from a
            // previous payment carries over.
            ContractInstance.getInstance().setContract(new Contract());
            ContractInstance.getInstance().getContract().setDescription(folioPayment.getDescription());
            ContractInstance.getInstance().getContract().setPaymentMethod(folioPayment.getPaymentMethod());
            ContractInstance.getInstance().getContract().setContractType(folioPayment.getContractType());
            // Resetting before setting the entity clears whatever an earlier payment left in this
            // singleton.
            PaymentEntityInstance.getInstance().reset();
            PaymentEntityInstance.getInstance().setPaymentEntity(folioPayment);
            // All the shared state above is in place before the SELECT_PAYMENT screen is launched.
            ActivityHelper.launchNewFragmentInternalContainerActivity(getActivity(), FragmentType.SELECT_PAYMENT, false);
        }
    }
    //endregion

    //region VALIDATION
    @Override
    public void onValidationSucceeded() {

        // The raw text is sent as typed; the length rule trimmed it only for its 14-character
        // check.
        String agreement = agreementET.getText().toString();
        requestStateUIElements();
        apiLicence.ConsultarLicenciaExpress(agreement)
                .enqueue(new CallBackResponse<ExpressLicense>(this) {
                    @Override
                    public void onResponse(Call<ExpressLicense> call, Response<ExpressLicense> response) {
                        responseStateUIElements();
                        if(response.isSuccessful()){
                            ExpressLicense expressLicense = response.body();
                            validateStatusLicence(expressLicense);
                        }else{
                            super.onResponse(call, response);
                        }
                    }
                });

    }

    public void validateStatusLicence(ExpressLicense expressLicense){
        // A null or empty status description means there is nothing to warn about, so the flow
        // goes straight to the cash-pass check. Otherwise the description is shown and only "yes"
        // continues. getLicenceStatus() must not be null.
        if(Strings.isNullOrEmpty(expressLicense.getLicenceStatus().getDescrption())){
            validateCashPass(expressLicense);
        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(mView.getContext());
            builder.setTitle(R.string.dl_status_title);
            builder.setMessage(getString(R.string.dl_status_message,expressLicense.getLicenceStatus().getDescrption()));
            builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    validateCashPass(expressLicense);

                }
            });
            builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    public void validateCashPass(ExpressLicense expressLicense){
            // With no cash-pass folio the licence is shown at once. Otherwise a three-button
            // dialog appears: pay runs the existing folio through ConsultaPaseCaja, reprint opens
            // the pass's PDF link, and generate-new shows the licence as if no pass existed.
            if (Strings.isNullOrEmpty(expressLicense.getLicenceStatus().getCashPass().getFolio())) {
                displayExpressLicence(expressLicense);
            } else {

                // Amount and validity go through StringHelper formatting before they fill the
                // placeholders of the reprint message.
                String amount = StringHelper.currencyFormat(expressLicense.getLicenceStatus().getCashPass().getAmount());
                String validity = StringHelper.licenceValidityFormat(expressLicense.getLicenceStatus().getValitdity());
                String insurance = expressLicense.getLicenceStatus().getInsurance();

            AlertDialog.Builder builder = new AlertDialog.Builder(mView.getContext());
            builder.setTitle(R.string.dl_reprint_title);
            builder.setMessage(  getString(R.string.dl_reprint_message, amount, validity, insurance));
            builder.setNeutralButton(R.string.dl_btn_pay, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    ConsultaPaseCaja(expressLicense.getLicenceStatus().getCashPass().getFolio());
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(R.string.dl_btn_reprint, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    PDFViewerHelper.openPdfFromUrl(getActivity(), expressLicense.getLicenceStatus().getCashPass().getLink());
                }
            });
            builder.setPositiveButton(R.string.dl_btn_generate_new, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    displayExpressLicence(expressLicense);
                    dialog.dismiss();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    public void displayExpressLicence(ExpressLicense expressLicense){
        // The request takes the folio from agreementET as it reads now, so text edited after the
        // search is what GeneraSolicitud sends.
        ExpressLicenseInstance.getInstance().setEntity(expressLicense);
        ExpressLicenseReq expressLicenseReq = new ExpressLicenseReq();
        expressLicenseReq.setFolioNum(agreementET.getText().toString());
        ExpressLicenseReqInstance.getInstance().setEntity(expressLicenseReq);
        // The adapter is given a one-item list because a lookup returns a single licence.
        List<ExpressLicense> licenseList = new ArrayList<>();
        licenseList.add(expressLicense);
        licenseExpressAdapter.updateItems(licenseList);
        listEntitiesRV.setVisibility(View.VISIBLE);
        final ScrollView scroll = (ScrollView) mView.findViewById(R.id.scroll);
        // Posting defers the scroll until after layout, when the newly visible list has its
        // height, so fullScroll reaches the real bottom.
        scroll.post(new Runnable() {
            @Override
            public void run() {
                scroll.fullScroll(View.FOCUS_DOWN);
            }
        });
    }
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error on an EditText is shown on the TextInputLayout two parents up; the cast
        // assumes that nesting and throws ClassCastException otherwise. Errors on other views
        // appear as a long toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getView().getContext());

            // Display error messages
            if (view instanceof EditText) {

                EditText input = (EditText) view;
                // Clearing focus means the next tap on the field fires onFocus, which removes this
                // error.
                input.clearFocus();

                TextInputLayout textInputLayout = (TextInputLayout) view.getParent().getParent();
                textInputLayout.setErrorEnabled(true);
                textInputLayout.setError(message);
                // The hint is turned off while the error shows; onFocus turns it back on.
                textInputLayout.setHintEnabled(false);
            } else {
                Toast.makeText(mView.getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }
    //endregion

    //region FORMSLISTENER
    @OnFocusChange(R.id.le_license_folio)
    public void onFocus(View view, boolean focused) {
        // Undoes onValidationFailed's styling when the field regains focus, and only if an error
        // is showing, using the same two-level parent cast.
        if (focused && view instanceof EditText) {
            TextInputLayout parent = (TextInputLayout) view.getParent().getParent();
            boolean wErrorEnabled=parent.isErrorEnabled();

            if (wErrorEnabled) {
                parent.setErrorEnabled(false);
                parent.setHintEnabled(true);
            }
        }
    }
    //endregion

    //region ANIMATIONS
    private void requestStateUIElements() {
        // Uses mView's context, so it is valid only while the fragment's view exists.
        AzLoader.getInstance().showActivityIndicator(mView.getContext());
    }
    private void responseStateUIElements() {
        AzLoader.getInstance().hideActivityIndicator();
    }
    //endregion

}
