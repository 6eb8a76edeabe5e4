/*
 * Collects a criminal-record request in one of two modes chosen from a spinner. Mode 1 takes a
 * licence number and delivery city, and mode 2 takes a person's name and two surnames. When the
 * view is created, the fragment resets the shared CriminalRecordReq singleton, loads the city list
 * and then default payment data from the public API, and wires the spinner listeners. Search runs
 * Saripaar validation. On success, mode 1 posts the request to get payment data and opens the
 * payment-selection screen, while mode 2 stores the names and opens CriminalRASectionActivity. The
 * request, the city list and the payment data live in app-wide singletons that those next screens
 * read.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.CriminalRASectionActivity;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.LabelledSpinnerHelper;
import am.aztre.ensitech.recaudacion.models.City;
import am.aztre.ensitech.recaudacion.models.Contract;
import am.aztre.ensitech.recaudacion.models.CriminalRecordPaymentData;
import am.aztre.ensitech.recaudacion.models.CriminalRecordReq;
import am.aztre.ensitech.recaudacion.models.GenericObject;
import am.aztre.ensitech.recaudacion.models.instances.CityInstance;
import am.aztre.ensitech.recaudacion.models.instances.ContractInstance;
import am.aztre.ensitech.recaudacion.models.instances.PaymentEntityInstance;
import am.aztre.ensitech.recaudacion.services.APICriminalRecord;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.utils.CallBackResponse;
import am.aztre.ensitech.recaudacion.utils.FragmentType;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.android.material.textfield.TextInputLayout;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.satsuware.usefulviews.LabelledSpinner;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements the Saripaar listener itself, so the outcome of validator.validate() comes back to
 * onValidationSucceeded or onValidationFailed below.
 */
public class CriminalRecordFragment extends Fragment implements Validator.ValidationListener {
    @BindView(R.id.cr_number_license)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    EditText numberLicense;
    @BindView(R.id.cr_search)
    Button btnSearch;
    @BindView(R.id.cr_type_request)
    LabelledSpinner typeRequest;
    @BindView(R.id.cr_cities)
    LabelledSpinner cities;

    /**
     * The two sections are switched by displayFields so that only one mode's inputs show at a
     * time.
     */
    @BindView(R.id.cr_section_for_license)
    LinearLayout sectionLicenseRequest;
    @BindView(R.id.cr_section_for_data)
    LinearLayout sectionDataRequest;

    @BindView(R.id.cr_name)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    EditText crName;
    @BindView(R.id.cr_last_name)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    EditText crLastName;
    @BindView(R.id.cr_last_surname)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    EditText crSurname;

    /**
     * Root of the inflated layout; the loader and toasts take their Context from it.
     */
    View view;
    Contract currentContract;
    /**
     * Same object as CriminalRecordReq.getInstance(), cached after the reset in onCreateView.
     */
    CriminalRecordReq criminalRecordReq;
    /**
     * Set to this in onCreate so nested anonymous callbacks can hand the fragment to
     * CallBackResponse.
     */
    Fragment mFragment;
    Activity criminalRecordActivity;
    ArrayAdapter<GenericObject> showTypeRequestAdapter;
    ArrayAdapter<City> showCitiesAdapter;

    /**
     * Built on the public Retrofit instance in onCreateView.
     */
    APICriminalRecord apiCriminalRecordsOpen;
    /**
     * Key of the last city picked; it stays null until the cities spinner fires its listener.
     */
    String keyCitiePick;
    private Validator validator;


    /**
     * Records the host activity in criminalRecordActivity before returning the new fragment.
     */
    public static CriminalRecordFragment newInstance(Activity activity) {
        CriminalRecordFragment fragment = new CriminalRecordFragment();
        fragment.criminalRecordActivity = activity;
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragment = this;
        // Created before onCreateView binds the views; the validator reads the @NotEmpty
        // annotations on this object's fields.
        this.validator = new Validator(this);
        this.validator.setValidationListener(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_criminal_record, container, false);
        // Binding must happen before any code below touches the annotated view fields.
        ButterKnife.bind(this, view);
        // The singleton is reset before it is cached, so each new screen starts from an empty
        // request instead of one left by an earlier visit.
        CriminalRecordReq.getInstance().reset();
        criminalRecordReq = CriminalRecordReq.getInstance();
        apiCriminalRecordsOpen = APIService.getInstance().getPublicRetrofit().create(APICriminalRecord.class);
        currentContract = ContractInstance.getInstance().getContract();
        // Order matters here: fillUI sets the adapters and starts the network load, and the two
        // select methods then attach listeners to the spinners.
        fillUI();
        selectTypeRequestPayment();
        selectState();
        // Clears any payment entity left by a previous flow; it is set again only after a
        // successful mode 1 lookup.
        PaymentEntityInstance.getInstance().reset();
        return view;
    }


    public void fillUI() {
        reloadData();
        showTypeRequest();
        LabelledSpinnerHelper.setDesing(getActivity(), typeRequest);
        LabelledSpinnerHelper.setDesing(getActivity(), cities);
    }


    /**
     * Shows the loader and fetches cities; only after they arrive does it fetch default payment
     * data with an empty parameter map. The loader is hidden in that second callback, after both
     * calls have returned.
     */
    public void reloadData() {
        requestStateUIElements();

        apiCriminalRecordsOpen.loadCities().enqueue(new CallBackResponse<List<City>>(this) {

            @Override
            public void onResponse(Call<List<City>> call, Response<List<City>> response) {
                if (response.isSuccessful()) {
                    List<City> entities = response.body();
                    // Cities are stored in the shared CityInstance, and showCities reads them back
                    // from there.
                    CityInstance.getInstance().setEntities(entities);
                    showCities();
                    apiCriminalRecordsOpen.loadPaymentData(new HashMap<>()).enqueue(new CallBackResponse<CriminalRecordPaymentData>(mFragment) {

                        @Override
                        public void onResponse(Call<CriminalRecordPaymentData> call, Response<CriminalRecordPaymentData> response) {
                            responseStateUIElements();
                            if (response.isSuccessful()) {
                                // Replaces the shared payment data; onValidationSucceeded later
                                // copies concept and amount from this instance.
                                CriminalRecordPaymentData.getInstance().reset();
                                CriminalRecordPaymentData.setInstance(response.body());
                            } else {
                                // Responses that are not successful go to CallBackResponse's
                                // default handling.
                                super.onResponse(call, response);
                            }
                        }
                    });
                } else {
                    super.onResponse(call, response);

                }
            }
        });
    }

    /**
     * The options come from the fixed list GenericObject.requestCriminalRecord, and each item's
     * id, 1 or 2, picks the mode.
     */
    public void showTypeRequest() {
        showTypeRequestAdapter = new ArrayAdapter<GenericObject>(getActivity(), R.layout.spinner_text, GenericObject.requestCriminalRecord);
        showTypeRequestAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
        typeRequest.setCustomAdapter(showTypeRequestAdapter);
    }

    public void showCities() {
        showCitiesAdapter = new ArrayAdapter<City>(getActivity(), R.layout.spinner_text, CityInstance.getInstance().getEntities());
        showCitiesAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
        cities.setCustomAdapter(showCitiesAdapter);
    }

    @OnClick(R.id.cr_search)
    public void search(View view) {

        // The outcome arrives through onValidationSucceeded or onValidationFailed.
        validator.validate();

    }

    public void selectTypeRequestPayment() {
        typeRequest.setOnItemChosenListener(new LabelledSpinner.OnItemChosenListener() {
            @Override
            public void onItemChosen(View view, AdapterView<?> parent, View selectedView, int position, long id) {
                System.out.println(showTypeRequestAdapter.getItem(position).getId());

                // Example: choosing an item whose id is 1 shows the licence inputs, sets request
                // type 1 and copies the current licence text and city key into the request. Id 2
                // does the same with the name fields. An id other than 1 or 2 changes nothing.
                if (showTypeRequestAdapter.getItem(position).getId().equals(1)) {

                    displayFields(true);
                    criminalRecordReq.setRequestType(1);
                    fillRequestTypeAutoPayment();

                }
                if (showTypeRequestAdapter.getItem(position).getId().equals(2)) {
                    displayFields(false);
                    criminalRecordReq.setRequestType(2);
                    fillRequestTypeManualPayment();
                }

            }

            @Override
            public void onNothingChosen(View view, AdapterView<?> parent) {
            }

        });
    }


    public void selectState() {
        cities.setOnItemChosenListener(new LabelledSpinner.OnItemChosenListener() {
            @Override
            public void onItemChosen(View view, AdapterView<?> parent, View selectedView, int position, long id) {
                // Stores the key rather than the City, so fillRequestTypeAutoPayment can put it
                // straight into the request.
                keyCitiePick = showCitiesAdapter.getItem(position).getKey();
            }
            @Override
            public void onNothingChosen(View view, AdapterView<?> parent) {
            }
        });
    }


    /**
     * Copies the current input into the shared request. It runs both when the mode changes and
     * again just before the lookup, so the latest text is the text that gets sent.
     */
    public void fillRequestTypeAutoPayment() {
        criminalRecordReq.setLicenceNum(String.valueOf(numberLicense.getText()));
        criminalRecordReq.setDeliveryCity(keyCitiePick);
    }

    public void fillRequestTypeManualPayment() {
        // Writes into the person object held by the request, so getPerson() must return a non-null
        // object.
        criminalRecordReq.getPerson().setName(String.valueOf(crName.getText()));
        criminalRecordReq.getPerson().setLastName(String.valueOf(crLastName.getText()));
        criminalRecordReq.getPerson().setMotherSurname(String.valueOf(crSurname.getText()));
    }


    @Override
    public void onValidationSucceeded() {
        // Any request type other than 1, including 2, takes the else branch.
        if(criminalRecordReq.getRequestType().equals(1)) {
            fillRequestTypeAutoPayment();
            requestStateUIElements();
            // Sends the request as JSON to the same loadPaymentData endpoint that reloadData
            // called with an empty map.
            apiCriminalRecordsOpen.loadPaymentData(criminalRecordReq.toJSON()).enqueue(new CallBackResponse<CriminalRecordPaymentData>(this) {

                @Override
                public void onResponse(Call<CriminalRecordPaymentData> call, Response<CriminalRecordPaymentData> response) {
                    responseStateUIElements();
                    if (response.isSuccessful()) {
                        CriminalRecordPaymentData paymentData = response.body();
                        // Concept and amount are copied from the instance loaded by reloadData, so
                        // those values carry over when this response replaces it.
                        paymentData.setConcept(CriminalRecordPaymentData.getInstance().getConcept());
                        paymentData.setAmount(CriminalRecordPaymentData.getInstance().getAmount());

                        CriminalRecordPaymentData.setInstance(paymentData);

                        // Reset first, then set, so the payment screen sees only this request as
                        // its entity.
                        PaymentEntityInstance.getInstance().reset();
                        PaymentEntityInstance.getInstance().setPaymentEntity(criminalRecordReq);

                        ActivityHelper.launchNewFragmentInternalContainerActivity(getActivity(), FragmentType.SELECT_PAYMENT, false);
                    } else {
                        super.onResponse(call, response);
                    }
                }
            });
        }else{
            fillRequestTypeManualPayment();
            ActivityHelper.launchNewActivity(getActivity(), CriminalRASectionActivity.class, false);
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        System.out.println();
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getView().getContext());

            // Display error messages
            if (view instanceof EditText) {
                ((EditText) view).clearFocus();
                // Casts the grandparent to TextInputLayout, so each validated EditText must be
                // nested that way or this throws ClassCastException. The hint is turned off while
                // the error shows.
                TextInputLayout parentEditText = ((TextInputLayout) view.getParent().getParent());
                parentEditText.setErrorEnabled(true);
                parentEditText.setError(message);
                parentEditText.setHintEnabled(false);
            } else {
                // Errors on views other than EditText appear as a long toast.
                Toast.makeText(this.view.getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * When the user returns to a field, clears the error set by onValidationFailed and restores
     * the hint.
     */
    @OnFocusChange({R.id.cr_number_license, R.id.cr_name, R.id.cr_last_name, R.id.cr_last_surname})
    public void onFocus(View v, boolean hasFocus) {
        if (hasFocus && v instanceof EditText) {
            TextInputLayout parentEditText = ((TextInputLayout) v.getParent().getParent());
            if (parentEditText.isErrorEnabled()) {
                parentEditText.setErrorEnabled(false);
                parentEditText.setHintEnabled(true);
            }
        }
    }

    /**
     * Shows the loader with the root view's context; responseStateUIElements hides it again.
     */
    private void requestStateUIElements() {
        AzLoader.getInstance().showActivityIndicator(view.getContext());
    }

    private void responseStateUIElements() {
        AzLoader.getInstance().hideActivityIndicator();
    }


    /**
     * Passing true shows the licence inputs and hides the name fields; passing false does the
     * reverse.
     */
    public void displayFields(boolean isAutoPayment){
        if(isAutoPayment){
            sectionLicenseRequest.setVisibility(View.VISIBLE);
            sectionDataRequest.setVisibility(View.GONE);

            numberLicense.setVisibility(View.VISIBLE);

            crName.setVisibility(View.GONE);
            crLastName.setVisibility(View.GONE);
            crSurname.setVisibility(View.GONE);
        }else{
            sectionLicenseRequest.setVisibility(View.GONE);
            sectionDataRequest.setVisibility(View.VISIBLE);

            numberLicense.setVisibility(View.GONE);

            crName.setVisibility(View.VISIBLE);
            crLastName.setVisibility(View.VISIBLE);
            crSurname.setVisibility(View.VISIBLE);
        }
    }

}
