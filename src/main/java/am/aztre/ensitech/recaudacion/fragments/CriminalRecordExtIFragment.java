/*
 * Collects a person's birth data (date, state, country, municipality, locality) on one step of a
 * multi-step form and writes it into the shared CriminalRecordReq instance before opening
 * CriminalRBSectionActivity. onCreateView binds the views, requests the state catalog through
 * Retrofit, and registers spinner listeners that keep the chosen keys in keyStatePick and
 * keyCountryPick. Both the next_to menu item and onContinue run the Saripaar validator. On success
 * the state key is checked, the values are copied into the request and the next activity starts.
 * On failure each error appears on the field's enclosing TextInputLayout or as a toast.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.CriminalRBSectionActivity;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.LabelledSpinnerHelper;
import am.aztre.ensitech.recaudacion.helpers.StringHelper;
import am.aztre.ensitech.recaudacion.models.CriminalRecordReq;
import am.aztre.ensitech.recaudacion.models.GenericObject;
import am.aztre.ensitech.recaudacion.models.State;
import am.aztre.ensitech.recaudacion.models.instances.StateInstance;
import am.aztre.ensitech.recaudacion.services.APICatalogs;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.utils.CallBackResponse;
import am.aztre.ensitech.recaudacion.utils.NavigationInterface;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Fragment;
import android.content.Context;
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
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.satsuware.usefulviews.LabelledSpinner;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CriminalRecordExtIFragment extends Fragment implements Validator.ValidationListener, NavigationInterface {

    View view;
    private Validator validator;
    Activity criminalRASectionActivity;
    APICatalogs apiCatalogs;
    ArrayAdapter<State> showStatesAdapter;
    ArrayAdapter<GenericObject> showCountryAdapter;
    /**
     * Key of the item chosen in birthState. It stays null until the spinner reports a choice, and
     * onValidationSucceeded will not continue while it is null.
     */
    String keyStatePick;
    /**
     * Key of the item chosen in birthCountry. It is passed to setBirthCountry as it stands.
     */
    String keyCountryPick;
    /**
     * Starts as the fragment's creation time. pickDate opens the dialog on this date, and
     * onDateSet replaces only its year, month and day, so the time of day carries over from this
     * initial value.
     */
    Date date = new Date();

    @BindView(R.id.cr_birth_day)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    EditText birtDay;

    @BindView(R.id.cr_birth_state)
    LabelledSpinner birthState;

    @BindView(R.id.cr_birth_country)
    LabelledSpinner birthCountry;

    @BindView(R.id.cr_birth_municipality)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    EditText crMunicipality;

    /**
     * Has no validation rule, so an empty locality is accepted and stored as an empty string.
     */
    @BindView(R.id.cr_birth_locality)
    EditText crLocality;

    /**
     * The activity is stored directly on the new instance rather than passed through an arguments
     * Bundle.
     */
    public static CriminalRecordExtIFragment newInstance(Activity criminalRASectionActivity) {
        CriminalRecordExtIFragment fragment = new CriminalRecordExtIFragment();
        fragment.criminalRASectionActivity = criminalRASectionActivity;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The validator is built on this fragment, so it checks this fragment's annotated fields.
        // It must exist before the menu item or onContinue can call validate.
        this.validator = new Validator(this);
        this.validator.setValidationListener(this);
        // Needed so that onOptionsItemSelected receives the next_to item.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the item as handled. The result arrives through
        // onValidationSucceeded or onValidationFailed.
        if (item.getItemId() == R.id.next_to) {
            this.validator.validate();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_criminal_record_section_b, container, false);
        // Binding must come before fillUI and the select methods, because all of them use the
        // bound spinner and text fields.
        ButterKnife.bind(this, view);
        apiCatalogs = APIService.getInstance().getPrivateRetrofit().create(APICatalogs.class);
        fillUI();
        // The listeners are registered before any items exist. They read the adapters that
        // showStates and showCountry create once the states response arrives.
        selectState();
        selectCountry();
        return view;
    }

    public void fillUI(){
        reloadData();
        LabelledSpinnerHelper.setDesing(getActivity(), birthState);
        LabelledSpinnerHelper.setDesing(getActivity(), birthCountry);
    }

    /**
     * Shows the loader and requests the state catalog. A successful response is stored in
     * StateInstance and fills both spinners, so the country spinner is filled only after the state
     * call succeeds. Any other response is handed to CallBackResponse's own onResponse.
     */
    public void reloadData() {
        requestStateUIElements();

        apiCatalogs.loadStates().enqueue(new CallBackResponse<List<State>>(this) {
            @Override
            public void onResponse(Call<List<State>> call, Response<List<State>> response) {
                // The loader is hidden before the branch so it is dismissed whether or not the
                // response succeeds.
                responseStateUIElements();
                if (response.isSuccessful()) {
                    List<State> states = response.body();
                    StateInstance.getInstance().setEntities(states);
                    showStates();
                    showCountry();
                } else {
                    super.onResponse(call, response);
                }
            }
        });
    }

    public void showStates() {
        // The adapter reads its items from StateInstance, so it shows the list that reloadData has
        // just stored there.
        showStatesAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_text, StateInstance.getInstance().getEntities());
        showStatesAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
        birthState.setCustomAdapter(showStatesAdapter);
    }

    public void selectState() {
        birthState.setOnItemChosenListener(new LabelledSpinner.OnItemChosenListener() {
            @Override
            public void onItemChosen(View labelledSpinner, AdapterView<?> adapterView, View itemView, int position, long id) {
                // The position indexes the adapter. The key is kept as a string and is parsed to
                // an int only in setValuesOfBirthPayment.
                keyStatePick = showStatesAdapter.getItem(position).getKey();
            }

            @Override
            public void onNothingChosen(View labelledSpinner, AdapterView<?> adapterView) {

            }
        });
    }

    public void showCountry() {
        // The country items come from the static list GenericObject.requestCountry, not from a
        // network response.
        showCountryAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_text, GenericObject.requestCountry);
        showCountryAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
        birthCountry.setCustomAdapter(showCountryAdapter);
    }

    public void selectCountry() {
        birthCountry.setOnItemChosenListener(new LabelledSpinner.OnItemChosenListener() {
            @Override
            public void onItemChosen(View labelledSpinner, AdapterView<?> adapterView, View itemView, int position, long id) {
                keyCountryPick = showCountryAdapter.getItem(position).getKey();
            }

            @Override
            public void onNothingChosen(View labelledSpinner, AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * The state key is only checked for null before onValidationSucceeded calls this, so a
     * non-numeric keyStatePick makes Integer.parseInt throw NumberFormatException.
     */
    public void setValuesOfBirthPayment() {
        CriminalRecordReq criminalReq = CriminalRecordReq.getInstance();
        // Uses the same StringHelper.dateFormat call that onDateSet uses to fill birtDay, so the
        // stored value matches the text shown.
        criminalReq.getPerson().setBirthDay(StringHelper.dateFormat(date));
        criminalReq.getPerson().setBirthCountry(keyCountryPick);
        criminalReq.getPerson().setBirthStateId(Integer.parseInt(keyStatePick));
        criminalReq.getPerson().setBirthMunicipality(String.valueOf(crMunicipality.getText()));
        criminalReq.getPerson().setBirthLocality(String.valueOf(crLocality.getText()));
    }

    @OnClick({R.id.cr_birth_day})
    public void setBirthDay(View view) {
        // Calls onFocus with true first so that any error shown on the date field is cleared
        // before the dialog opens.
        onFocus(view, true);
        pickDate();
    }

    private Calendar getCalendarWithEventDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * Opens the dialog on the stored date. For example, if date is 5 March 2020, the dialog
     * receives year 2020, month 2 (Calendar months start at 0) and day 5.
     */
    public void pickDate() {
        Calendar cal = getCalendarWithEventDate();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), R.style.DialogThemeu, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Starts from the stored date rather than a fresh Calendar. DatePicker's month is
                // zero-based like Calendar.MONTH, so it can be set without adjustment.
                Calendar cal = getCalendarWithEventDate();
                cal.set(Calendar.YEAR, year);
                cal.set(Calendar.MONTH, month);
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                date = cal.getTime();
                birtDay.setText(StringHelper.dateFormat(date));
            }
        }, year, month, day);
        // Caps the picker at the current moment, so a birth date in the future cannot be chosen.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    private void requestStateUIElements() {
        AzLoader.getInstance().showActivityIndicator(view.getContext());
    }

    private void responseStateUIElements() {
        AzLoader.getInstance().hideActivityIndicator();
    }

    @Override
    public void onValidationSucceeded() {
        // The spinners carry no validation annotation, so the state is checked by hand here, using
        // the same required-field message.
        if (keyStatePick == null) {
            Toast.makeText(this.view.getContext(), R.string.az_error_field_required, Toast.LENGTH_LONG).show();
            return;
        }
        setValuesOfBirthPayment();
        ActivityHelper.launchNewActivity(getActivity(), CriminalRBSectionActivity.class, false);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            // The fragment's view context resolves the message resource ids declared in the
            // annotations.
            Context context = getView().getContext();
            String message = error.getCollatedErrorMessage(context);

            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                editText.clearFocus();
                // Assumes each validated EditText sits two levels below a TextInputLayout. A
                // different layout makes this cast throw ClassCastException.
                TextInputLayout parent = (TextInputLayout) view.getParent().getParent();
                parent.setErrorEnabled(true);
                parent.setError(message);
                // The hint is hidden while the error is shown. onFocus restores it when the field
                // is focused again.
                parent.setHintEnabled(false);
            } else {
                // Errors on views other than EditText, if any, fall back to a toast.
                Toast.makeText(this.view.getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @OnFocusChange({R.id.cr_birth_day, R.id.cr_birth_municipality})
    public void onFocus(View view, boolean hasFocus) {
        if (hasFocus && view instanceof EditText) {
            TextInputLayout parent = (TextInputLayout) view.getParent().getParent();
            if (parent.isErrorEnabled()) {
                parent.setErrorEnabled(false);
                parent.setHintEnabled(true);
            }
        }
    }

    @Override
    public void onContinue() {
        this.validator.validate();
    }
}
