/*
 * Collects the company part of a tender request (request date, country, state, municipality,
 * locality, two phones, email and quantity) and, once the form passes validation, asks the tender
 * service for a total before moving on to payment selection. Creating the view builds the catalog
 * and tender clients, loads the state catalog (whose response fills both spinners) and attaches
 * spinner listeners that keep the chosen keys. The menu item, the pay button and onContinue all
 * run the same validator. On success the fields are copied into the shared TenderReq singleton,
 * loadTender is called with the amount, and the request with its total goes to
 * PaymentEntityInstance. On failure each bad field is marked on its TextInputLayout, and the mark
 * is cleared when that field regains focus.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.LabelledSpinnerHelper;
import am.aztre.ensitech.recaudacion.helpers.StringHelper;
import am.aztre.ensitech.recaudacion.models.GenericObject;
import am.aztre.ensitech.recaudacion.models.State;
import am.aztre.ensitech.recaudacion.models.Tender;
import am.aztre.ensitech.recaudacion.models.TenderReq;
import am.aztre.ensitech.recaudacion.models.instances.PaymentEntityInstance;
import am.aztre.ensitech.recaudacion.models.instances.StateInstance;
import am.aztre.ensitech.recaudacion.services.APICatalogs;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.services.APITender;
import am.aztre.ensitech.recaudacion.utils.CallBackResponse;
import am.aztre.ensitech.recaudacion.utils.FragmentType;
import am.aztre.ensitech.recaudacion.utils.NavigationInterface;

import android.app.DatePickerDialog;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.android.material.textfield.TextInputLayout;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Max;
import com.mobsandgeeks.saripaar.annotation.Min;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Pattern;
import com.satsuware.usefulviews.LabelledSpinner;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements Validator.ValidationListener, so the annotations on the fields below are the form's
 * rules, and every path that submits the form ends in onValidationSucceeded or onValidationFailed.
 */
public class TenderExtIIFragment extends Fragment implements Validator.ValidationListener, NavigationInterface {

    /**
     * The date field is required, but it is only ever filled in code: fillUI writes today's date
     * and the date picker replaces it.
     */
    @NotEmpty(messageResId = R.string.az_error_field_required)
    @BindView(R.id.t_company_date_request)
    EditText companyDateRequest;
    @BindView(R.id.t_company_country)
    LabelledSpinner companyCountry;
    @BindView(R.id.t_company_state)
    LabelledSpinner companyState;

    /**
     * Spinner keys are stored by the item-chosen listeners and copied unchanged into the request;
     * each stays null until its listener has run.
     */
    String keyStatePick;
    String keyCountryPick;

    @NotEmpty(messageResId = R.string.az_error_field_required)
    @BindView(R.id.t_company_municipality)
    EditText companyMunicipality;
    @NotEmpty(messageResId = R.string.az_error_field_required)
    @BindView(R.id.t_company_locality)
    EditText companyLocality;

    /**
     * An optional field: besides exactly ten digits, the pattern also accepts an empty or
     * whitespace-only entry, so leaving it blank passes.
     */
    @Pattern(regex = "^(\\d{10})|(\\s*)$", messageResId = R.string.az_error_phone_field)
    @BindView(R.id.t_company_phone_two)
    EditText companyPhone2;
    @Pattern(regex = "^(\\d{10})|(\\s*)$", messageResId = R.string.az_error_phone_field)
    @BindView(R.id.t_company_phone_one)
    EditText companyPhone1;


    /**
     * Both adapters are created only when the states response arrives, and the spinner listeners
     * read them by position, so they must exist before an item can be chosen.
     */
    ArrayAdapter<GenericObject> showCountryAdapter;
    ArrayAdapter<State> showStatesAdapter;

    @Pattern(regex = "^([_a-zA-Z0-9-]+(\\.[_a-zA-Z0-9-]+)*@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*(\\.[a-zA-Z]{1,6}))?$", messageResId = R.string.az_error_email_field)
    @BindView(R.id.t_company_email)
    EditText companyEmail;

    /**
     * Saripaar reads the text as a number and checks it against the range 1 to 10: "0" fails Min,
     * "11" fails Max, and "" fails NotEmpty first.
     */
    @NotEmpty(messageResId = R.string.az_error_field_required)
    @Max(value = 10, messageResId = R.string.az_error_amount_max)
    @Min(value = 1, messageResId = R.string.az_error_amount_min)
    @BindView(R.id.t_company_quantity)
    EditText companyQuantity;

    /**
     * The currently chosen request date. It starts at the moment the fragment is created, the
     * picker overwrites it, and it is sent as whole seconds.
     */
    Date date = new Date();
    /**
     * The request object shared with the other tender steps; TenderFragment fills the applicant
     * part earlier, and this fragment adds the company part to the same instance.
     */
    TenderReq tenderReq = TenderReq.getInstance();

    View view;
    /**
     * Built in onCreate before any view exists, so the menu, button and onContinue paths can call
     * validate() at any time after creation.
     */
    private Validator validator;
    APITender apiTender;
    APICatalogs apiCatalogs;

    public static TenderExtIIFragment newInstance() {
        return new TenderExtIIFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        validator = new Validator(this);
        validator.setValidationListener(this);

        // Needed for onOptionsItemSelected to receive the payment_to item.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * The payment_to item only starts validation; moving on happens in onValidationSucceeded.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.payment_to:
                validator.validate();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The pay button goes through the same validator as the menu item and onContinue, so all three
     * give the same result.
     */
    @OnClick(R.id.t_pay)
    public void goPay(View view) {
        validator.validate();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_tender_bsection, container, false);

        ButterKnife.bind(this, view);


        // The catalog client comes from the private Retrofit instance and the tender client from
        // the public one. Both must exist before fillUI, because fillUI calls reloadData, which
        // uses apiCatalogs right away.
        apiCatalogs = APIService.getInstance().getPrivateRetrofit().create(APICatalogs.class);
        apiTender = APIService.getInstance().getPublicRetrofit().create(APITender.class);

        // view has already been assigned, and this matters: reloadData shows the loader with
        // view.getContext().
        fillUI();
        // The listeners are attached here, before the asynchronous states response builds the
        // adapters, so they are in place before the spinners get any data.
        selectState();
        selectCountry();

        return view;
    }

    public void fillUI() {
        // The date can't be typed. Its value always comes from the date field that pickDate
        // updates.
        companyDateRequest.setFocusable(false);
        companyDateRequest.setText(StringHelper.dateFormat(date));

        // Loads the states asynchronously. The spinners stay empty until the response arrives.
        reloadData();
        LabelledSpinnerHelper.setDesing(getActivity(), companyCountry);
        LabelledSpinnerHelper.setDesing(getActivity(), companyState);
    }

    // States Function--------------------------------------------------------------------------
    public void showStates() {
        // Lists whatever StateInstance currently holds. reloadData stores the fresh response there
        // just before calling this.
        showStatesAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.spinner_text, StateInstance.getInstance().getEntities());
        showStatesAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
        companyState.setCustomAdapter(showStatesAdapter);
    }

    public void showCountrys() {
        // The country list comes from the static GenericObject.requestCountry, not from a request;
        // it is still only attached after the states response succeeds.
        showCountryAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.spinner_text, GenericObject.requestCountry);
        showCountryAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
        companyCountry.setCustomAdapter(showCountryAdapter);

    }

    public void selectState() {
        companyState.setOnItemChosenListener(new LabelledSpinner.OnItemChosenListener() {
            @Override
            public void onItemChosen(View view, AdapterView<?> adapterView, View view1, int position, long id) {
                // The position from the spinner is looked up in the adapter that was current when
                // the item was chosen, and only its key is kept for the request.
                final String key = showStatesAdapter.getItem(position).getKey();
                keyStatePick = key;
            }

            @Override
            public void onNothingChosen(View view, AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Listens to the country spinner and records the chosen country key.
     */
    public void selectCountry() {
        companyCountry.setOnItemChosenListener(new LabelledSpinner.OnItemChosenListener() {
            @Override
            public void onItemChosen(View view, AdapterView<?> adapterView, View view1, int position, long id) {
                final String key = showCountryAdapter.getItem(position).getKey();
                keyCountryPick = key;
            }

            @Override
            public void onNothingChosen(View view, AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * The loader is shown before the request and hidden at the start of onResponse, whatever the
     * status. On a non-success status the response is handed to CallBackResponse's own handling,
     * and neither spinner is filled.
     */
    public void reloadData() {
        requestStateUIElements();
        apiCatalogs.loadStates().enqueue(new CallBackResponse<List<State>>(this) {
            @Override
            public void onResponse(Call<List<State>> call, Response<List<State>> response) {
                responseStateUIElements();
                if (response.isSuccessful()) {
                    List<State> entities = response.body();
                    // The list is saved to the StateInstance singleton first, because showStates
                    // reads it from there and not from this local variable.
                    StateInstance.getInstance().setEntities(entities);
                    showStates();
                    showCountrys();
                } else {
                    super.onResponse(call, response);
                }
            }
        });
    }


    private void requestStateUIElements() {
        AzLoader.getInstance().showActivityIndicator(view.getContext());
    }

    private void responseStateUIElements() {
        AzLoader.getInstance().hideActivityIndicator();
    }


    // Returns a new calendar set to the currently selected date.
    private Calendar getCalendarWithEventDate() {
        Calendar calendarWithEventDate = Calendar.getInstance();
        calendarWithEventDate.setTime(date);
        return calendarWithEventDate;
    }

    @OnClick(R.id.t_company_date_request)
    public void setRequestDate(View view) {
        onFocus(view, true);
        pickDate();
    }

    /**
     * The dialog opens on the stored date and not on today's. DatePickerDialog and Calendar both
     * count months from 0, so the values pass through without adjustment.
     */
    public void pickDate() {
        Calendar calendarCurrentDate = getCalendarWithEventDate();
        int mYear = calendarCurrentDate.get(Calendar.YEAR);
        int mMonth = calendarCurrentDate.get(Calendar.MONTH);
        int mDay = calendarCurrentDate.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.DialogThemeu,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // The new value starts from a copy of the current date, so the time of day
                        // stays the same and only year, month and day are replaced.
                        Calendar newDate = getCalendarWithEventDate();
                        newDate.set(Calendar.YEAR, year);
                        newDate.set(Calendar.MONTH, monthOfYear);
                        newDate.set(Calendar.DATE, dayOfMonth);
                        // Both the field and the stored date are updated, so the text shown
                        // matches the value that setValuesAddressTender sends.
                        date = newDate.getTime();
                        companyDateRequest.setText(StringHelper.dateFormat(date));
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }


    /**
     * Copies the form into the shared request; the company email goes beside the applicant email
     * that TenderFragment stored on the same object.
     */
    public void setValuesAddressTender() {
        tenderReq.setCountry(keyCountryPick);
        tenderReq.getAddress().setIdState(keyStatePick);
        tenderReq.getAddress().setMunicipality(String.valueOf(companyMunicipality.getText()));
        tenderReq.getAddress().setLocality(String.valueOf(companyLocality.getText()));
        tenderReq.setEnterprisePhone(String.valueOf(companyPhone1.getText()));
        tenderReq.setEnterprisePhone2(String.valueOf(companyPhone2.getText()));
        tenderReq.setEntrepriseEmail(String.valueOf(companyEmail.getText()));
        // The milliseconds become whole seconds. For example, 1700000000123 ms divided by 1000 is
        // 1700000000, and the leftover 123 ms is lost.
        tenderReq.setRequestDate((int) (date.getTime() / 1000));
        // The amount is stored as text, and onValidationSucceeded sends it to loadTender as-is.
        tenderReq.setAmount(companyQuantity.getText().toString());

    }


    /**
     * The request is filled before loadTender reads its amount. The loader is hidden at the start
     * of onResponse whatever the outcome.
     */
    @Override
    public void onValidationSucceeded() {
        requestStateUIElements();
        setValuesAddressTender();

        apiTender.loadTender(tenderReq.getAmount()).enqueue(new CallBackResponse<Tender>(this) {
            @Override
            public void onResponse(Call<Tender> call, Response<Tender> response) {
                responseStateUIElements();
                if (response.isSuccessful()) {
                    Tender tender = response.body();
                    // Only the total is taken from the Tender response; everything else sent on
                    // comes from the form.
                    tenderReq.setTotal(tender.getTotal());
                    // Reset runs before the request is stored, so the payment screen sees only
                    // this tender and nothing left from an earlier entity.
                    PaymentEntityInstance.getInstance().reset();
                    PaymentEntityInstance.getInstance().
                            setPaymentEntity(tenderReq);
                    // Moves on to the SELECT_PAYMENT fragment in a new container activity, which
                    // then reads the request from PaymentEntityInstance.
                    ActivityHelper.launchNewFragmentInternalContainerActivity(getActivity(),
                            FragmentType.SELECT_PAYMENT,
                            false);
                } else {
                    // A non-success status doesn't move on; the user stays on the filled form and
                    // can submit again.
                    super.onResponse(call, response);
                }
            }
        });
    }

    /**
     * Every failing rule is reported at once, not just the first. getCollatedErrorMessage joins
     * all messages for the same view.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getView().getContext());

            // Display error messages ;)
            if (view instanceof EditText) {
                ((EditText) view).clearFocus();
                // Requires each validated EditText to sit two levels below a TextInputLayout; any
                // other layout makes this cast throw.
                TextInputLayout parent = (TextInputLayout) view.getParent().getParent();
                parent.setErrorEnabled(true);
                parent.setError(message);
                parent.setHintEnabled(false);
            } else {
                // Errors on views other than EditText appear as a toast, because they have no
                // TextInputLayout to show the message.
                Toast.makeText(this.view.getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Covers every EditText that can be marked with an error. setRequestDate also calls this
     * method directly for the date field.
     */
    @OnFocusChange({R.id.t_company_municipality,
            R.id.t_company_locality,
            R.id.t_company_phone_one,
            R.id.t_company_phone_two,
            R.id.t_company_email,
            R.id.t_company_date_request,
            R.id.t_company_quantity})
    public void onFocus(View view, boolean hasFocus) {
        // Focus lost is ignored. An error is cleared only when the field gains focus, and the hint
        // that onValidationFailed hid is shown again.
        if (hasFocus && view instanceof EditText) {
            TextInputLayout parent = (TextInputLayout) view.getParent().getParent();
            if (parent.isErrorEnabled()) {
                parent.setErrorEnabled(false);
                parent.setHintEnabled(true);
            }
        }
    }

    /**
     * Called by the hosting screen's navigation; it submits the form the same way as the menu item
     * and the pay button.
     */
    @Override
    public void onContinue() {
        validator.validate();
    }

}
