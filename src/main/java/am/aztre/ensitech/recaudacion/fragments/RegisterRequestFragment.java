/*
 * Collects a registration request from a form that switches between two person types, checks it
 * with validation annotations on the bound fields, and asks the server to verify the RFC before
 * moving on. When the view is created it binds the views, builds the API client, fetches the
 * reason entries into a shared instance and shows them in the spinner. Validation starts from the
 * next_to menu item or from onContinue. On success, loadData copies the form into the shared
 * Registry and calls verifyRFC, and only a successful answer to that call opens the next activity.
 * Both network calls show the shared loader before the request and hide it when the response
 * arrives.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.RegisterRequestAccesActivity;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.AlertHelper;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.LabelledSpinnerHelper;
import am.aztre.ensitech.recaudacion.helpers.StringHelper;
import am.aztre.ensitech.recaudacion.models.ReasonRegister;
import am.aztre.ensitech.recaudacion.models.Registry;
import am.aztre.ensitech.recaudacion.models.instances.ReasonRegisterInstance;
import am.aztre.ensitech.recaudacion.services.APIAuth;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.utils.CallBackResponse;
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
import android.widget.Button;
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
import com.mobsandgeeks.saripaar.annotation.Pattern;
import com.satsuware.usefulviews.LabelledSpinner;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public  class RegisterRequestFragment extends Fragment implements   Validator.ValidationListener ,NavigationInterface {

    public View view;
    @BindView(R.id.az_register_request_name)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    EditText registerName;
    @BindView(R.id.az_register_request_last_name)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    EditText registerLastName;
    @BindView(R.id.az_register_request_last_surname)
    EditText registerMotherSurname;
    /**
     * Required after trimming. The first alternative of the pattern takes exactly ten digits, such
     * as 5512345678, and the second takes whitespace-only text.
     */
    @BindView(R.id.az_register_request_phone)
    @NotEmpty(messageResId = R.string.az_error_field_required, trim = true)
    @Pattern(regex = "^(\\d{10})|(\\s*)$", messageResId = R.string.az_error_phone_field)
    EditText registerPhone;
    /**
     * Required after trimming. The pattern takes three or four capitals (Ñ and & included), two
     * digits, a two-digit month starting with 0 or 1, a day from 00 to 31, and up to three letters
     * or digits, so ABCD850101XY1 matches.
     */
    @BindView(R.id.az_register_request_rfc)
    @NotEmpty(messageResId = R.string.az_error_field_required, trim = true)
    @Pattern(regex = "^([A-ZÑ&]{3,4}\\d{2}[01]\\d(([0-2]\\d)|(3[0-1]))[A-Z\\d]{0,3})|(\\s*)$", messageResId = R.string.az_error_rfc_field)
    EditText registerRFC;
    /**
     * Carries no validation annotation, so an empty birth date never stops validation.
     */
    @BindView(R.id.az_register_request_birth_day)
    EditText registerBirthDate;
    /**
     * Required. Only the date picker fills it, through selectSatRegisterDate.
     */
    @BindView(R.id.az_register_request_date)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    EditText registerSatDate;
    @BindView(R.id.az_register_request_social_reason)
    LabelledSpinner socialReasonSP;
    /**
     * Key of the reason last chosen in the spinner. It stays null until a choice is made, and then
     * loadData leaves the social reason unset. When it is set it must be an integer string,
     * because loadData parses it with Integer.valueOf.
     */
    String reasonID;
    ArrayAdapter<ReasonRegister> reasonsAdapter;
    Date satDate;
    /**
     * Person-type flag copied into the Registry. onCreateView sets it to true, and changeStyleBtn
     * then sets it to true when the fisica button becomes active and to false when the moral
     * button does. While it is true, the last name is checked and stored.
     */
    Boolean type;
    Date birthDate;
    APIAuth apiAuth;
    ///fecha
    Date date = new Date();
    @BindView(R.id.text_input_last_name)
    TextInputLayout viewLastName;
    @BindView(R.id.text_input_mother)
    TextInputLayout viewMotherName;
    @BindView(R.id.text_input_birthday)
    TextInputLayout viewBirthDay;
    @BindView(R.id.text_input_sat_date)
    TextInputLayout viewSatDate;
    @BindView(R.id.az_register_request_moral)
    Button typeMoral;
    @BindView(R.id.az_register_request_fisica)
    Button typeFisic;

    /**
     * Built in onCreate with this fragment as its listener, so every validate() call ends in
     * onValidationSucceeded or onValidationFailed.
     */
    private Validator validator;

    public RegisterRequestFragment() {
    }

    public static RegisterRequestFragment newInstance() {
        return new RegisterRequestFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        validator = new Validator(this);
        validator.setValidationListener(this);
        // Without this call the fragment is not asked to handle menu items, so next_to would never
        // reach onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemID = item.getItemId();
        // The next_to item only starts validation. Submission happens later, in the validator
        // callbacks.
        if (itemID == R.id.next_to) {
            validator.validate();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_register_request, container, false);
        // Binding must come before any use of the annotated fields, because fillUI and
        // selectReason below use socialReasonSP.
        ButterKnife.bind(this, view);
        // apiAuth must exist before fillUI, which calls loadReasons on it.
        apiAuth = APIService.getInstance().getPrivateRetrofit().create(APIAuth.class);
        // Starts with the last-name rules active, which matches the fisica state of
        // changeStyleBtn, before either type button is pressed.
        type = true;
        fillUI();
        // The listener reads reasonsAdapter, which is only assigned once loadReasons gets a
        // successful response. It is registered here ahead of that.
        selectReason();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @OnClick(R.id.az_register_request_moral)
    public void typeMoral(final View view) {
        settingBtnsForTypeRequest(true);
    }

    @OnClick(R.id.az_register_request_fisica)
    public void typeFisic(final View view) {
        settingBtnsForTypeRequest(false);
    }

    public void fillUI() {
        loadReasons();
        LabelledSpinnerHelper.setDesing(this.getActivity(), socialReasonSP);
    }

    public void loadReasons() {
        requestStateUIElements();

        // On success the list is stored in the shared ReasonRegisterInstance, and showReasons
        // reads it back from there. Any other response is passed to the default handling in
        // CallBackResponse.
        Call<List<ReasonRegister>> service = apiAuth.loadReasons();
        service.enqueue(new CallBackResponse<List<ReasonRegister>>(this) {
            @Override
            public void onResponse(Call<List<ReasonRegister>> call, Response<List<ReasonRegister>> response) {
                // The loader is hidden before the result is inspected, so it closes on both
                // successful and unsuccessful responses.
                responseStateUIElements();
                if (response.isSuccessful()) {
                    List<ReasonRegister> data = response.body();
                    ReasonRegisterInstance.getInstance().setEntities(data);
                    showReasons();
                } else {
                    super.onResponse(call, response);
                }
            }
        });
    }

    public void showReasons() {
        // ArrayAdapter shows each ReasonRegister using its toString, and uses the same list
        // instance the shared holder returns.
        reasonsAdapter = new ArrayAdapter<ReasonRegister>(this.getActivity(), R.layout.spinner_text, ReasonRegisterInstance.getInstance().getEntities());
        reasonsAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
        socialReasonSP.setCustomAdapter(reasonsAdapter);
    }

    public void selectReason() {
        socialReasonSP.setOnItemChosenListener(new LabelledSpinner.OnItemChosenListener() {
            @Override
            public void onItemChosen(View labelledSpinner, AdapterView<?> adapterView, View itemView, int position, long id) {
                // The position indexes the same adapter the spinner shows, so getItem returns the
                // chosen entry and its key.
                reasonID = reasonsAdapter.getItem(position).getKey();
            }

            @Override
            public void onNothingChosen(View labelledSpinner, AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Passing true shows the social reason spinner and the SAT date, and hides the last-name,
     * mother-surname and birth-day wrappers. Passing false does the reverse. Each field that
     * becomes visible is emptied, so switching type drops what was typed there.
     */
    public void settingBtnsForTypeRequest(boolean type) {
        registerRFC.setVisibility(View.VISIBLE);
        registerName.setVisibility(View.VISIBLE);
        registerPhone.setVisibility(View.VISIBLE);
        if (type) {
            changeStyleBtn(typeMoral, typeFisic);
            socialReasonSP.setVisibility(View.VISIBLE);
            viewSatDate.setVisibility(View.VISIBLE);
            registerSatDate.setVisibility(View.VISIBLE);
            // Focusing and then clearing focus fires the bound onFocus handler, which removes any
            // error left on the wrapper before the text is emptied.
            registerSatDate.requestFocus();
            registerSatDate.clearFocus();
            registerSatDate.setText("");
            registerSatDate.setEnabled(true);
            viewLastName.setVisibility(View.GONE);
            registerLastName.setVisibility(View.GONE);
            // While hidden, the last-name field is also disabled. onValidationSucceeded checks it
            // separately, and only when type is true.
            registerLastName.setEnabled(false);
            viewMotherName.setVisibility(View.GONE);
            viewBirthDay.setVisibility(View.GONE);
        } else {
            changeStyleBtn(typeFisic, typeMoral);
            socialReasonSP.setVisibility(View.GONE);
            viewSatDate.setVisibility(View.GONE);
            registerSatDate.setVisibility(View.GONE);
            registerSatDate.setEnabled(false);
            viewLastName.setVisibility(View.VISIBLE);
            registerLastName.setVisibility(View.VISIBLE);
            registerLastName.requestFocus();
            registerLastName.clearFocus();
            registerLastName.setEnabled(true);
            registerLastName.setText("");
            viewMotherName.setVisibility(View.VISIBLE);
            registerMotherSurname.setVisibility(View.VISIBLE);
            registerMotherSurname.setEnabled(true);
            registerMotherSurname.requestFocus();
            registerMotherSurname.clearFocus();
            registerMotherSurname.setText("");
            viewBirthDay.setVisibility(View.VISIBLE);
            registerBirthDate.setVisibility(View.VISIBLE);
            registerBirthDate.requestFocus();
            registerBirthDate.clearFocus();
            registerBirthDate.setText("");
        }
    }

    /**
     * Styles btn as active and btn2 as inactive, then sets type from which button became active.
     * settingBtnsForTypeRequest(true) passes typeMoral first, which gives type false.
     * settingBtnsForTypeRequest(false) passes typeFisic first, which gives type true. The extra
     * recolouring in each branch repeats the inactive style on btn2.
     */
    public void changeStyleBtn(Button btn, Button btn2) {
        btn.setTextColor(getResources().getColor(R.color.white));
        btn.setBackgroundResource(R.drawable.active_btn);
        btn2.setTextColor(getResources().getColor(R.color.yellow_green));
        btn2.setBackgroundResource(R.drawable.disable_btn);
        if (btn == typeFisic) {
            type = true;
            typeMoral.setTextColor(getResources().getColor(R.color.yellow_green));
            typeMoral.setBackgroundResource(R.drawable.disable_btn);
        } else {
            type = false;
            typeFisic.setTextColor(getResources().getColor(R.color.yellow_green));
            typeFisic.setBackgroundResource(R.drawable.disable_btn);
        }
    }

    @OnClick(R.id.az_register_request_birth_day)
    public void selectBirthDayDate(final View view) {
        // Calls onFocus directly so a click clears any error on the wrapper. This matters for the
        // birth date, which has no focus binding of its own.
        onFocus(view, true);
        pickDate(true);
    }

    @OnClick(R.id.az_register_request_date)
    public void selectSatRegisterDate(final View view) {
        onFocus(view, true);
        pickDate(false);
    }

    /**
     * A fresh Calendar set to the shared date, so each dialog opens on the last day picked.
     */
    private Calendar getCalendarWithEventDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public Date pickDate(final boolean isBirthDate) {
        Calendar eventDateCalendar = getCalendarWithEventDate();
        int year = eventDateCalendar.get(Calendar.YEAR);
        int month = eventDateCalendar.get(Calendar.MONTH);
        int day = eventDateCalendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this.getActivity(), R.style.DialogThemeu, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Starts from the previous date, so the time of day is kept and only year, month
                // and day change.
                Calendar newCalendar = getCalendarWithEventDate();
                newCalendar.set(Calendar.YEAR, year);
                newCalendar.set(Calendar.MONTH, monthOfYear);
                newCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                date = newCalendar.getTime();
                if (isBirthDate) {
                    registerBirthDate.setText(StringHelper.dateFormat(date));
                } else {
                    registerSatDate.setText(StringHelper.dateFormat(date));
                }
            }
        }, year, month, day);
        // Neither field can take a date later than now.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
        // show() returns at once, so the value returned here is the date before the user picks.
        // The new date arrives later, in onDateSet.
        return date;
    }

    public void loadData() {
        Registry register = Registry.getInstance();
        register.setTypeRegister(type);
        register.setName(registerName.getText().toString().trim());
        // The last name is stored only when type is true. The mother surname is stored in both
        // cases, even while its field is hidden.
        if (type) {
            register.setLastName(registerLastName.getText().toString().trim());
        }
        register.setMotherSurName(registerMotherSurname.getText().toString().trim());
        // Saves the shared date, which holds the most recent pick from either picker.
        register.setDate(StringHelper.dateFormat(date));
        register.setRfc(registerRFC.getText().toString().trim());
        register.setPhone(registerPhone.getText().toString().trim());
        if (reasonID != null) {
            // Integer.valueOf throws NumberFormatException if the key is not numeric.
            register.setSocialReasonId(Integer.valueOf(reasonID));
        }
        // The RFC is verified only after the Registry has been filled, so the activity opened on
        // success finds the data already saved.
        verifyRFC(registerRFC.getText().toString().trim());
    }

    public void verifyRFC(String rfc) {
        requestStateUIElements();
        Call<Void> service = apiAuth.verify(rfc);
        service.enqueue(new CallBackResponse<Void>(this) {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                responseStateUIElements();
                if (response.isSuccessful()) {
                    // Only a successful verification opens RegisterRequestAccesActivity. Other
                    // responses go to the default handling in CallBackResponse.
                    ActivityHelper.launchNewActivity(getActivity(), RegisterRequestAccesActivity.class, false);
                } else {
                    super.onResponse(call, response);
                }
            }
        });
    }

    @Override
    public void onValidationSucceeded() {
        // An extra rule beyond the annotations: when type is true, an empty last name stops
        // submission with an alert and no request is sent.
        if (type && registerLastName.getText().toString().equals("")) {
            AlertHelper.error(this.getActivity(), "Apellido Paterno no puede ser vacio");
        } else {
            loadData();
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // For an EditText, the message goes on the TextInputLayout two parents up, so each field
        // must sit inside that layout's inner frame or the cast fails. The hint is turned off
        // while the error shows, and onFocus turns both back. Any other view gets a long toast
        // instead.
        for (final ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this.getView().getContext());
            if (view instanceof EditText) {
                ((EditText) view).clearFocus();
                TextInputLayout layout = (TextInputLayout) (view.getParent()).getParent();
                layout.setErrorEnabled(true);
                layout.setError(message);
                layout.setHintEnabled(false);
            } else {
                // Display error messages
                Toast.makeText(this.view.getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @SuppressWarnings("unused")
    @OnFocusChange({R.id.az_register_request_name, R.id.az_register_request_phone, R.id.az_register_request_last_name, R.id.az_register_request_rfc, R.id.az_register_request_date})
    public void onFocus(final View view, final boolean hasFocus) {
        // Acts only when a field gains focus, and only if an error is showing. Losing focus
        // changes nothing. The parent lookup is the same as in onValidationFailed.
        if (hasFocus && view instanceof EditText) {
            TextInputLayout layout = (TextInputLayout) (view.getParent()).getParent();
            if (layout.isErrorEnabled()) {
                layout.setErrorEnabled(false);
                layout.setHintEnabled(true);
            }
        }
    }

    @Override
    public void onContinue() {
        // Same validation as the next_to menu item, so both entry points share one submit path.
        validator.validate();
    }

    //State Views
    private void requestStateUIElements() {
        // Both helpers go through the shared AzLoader instance, so the indicator shown before a
        // call is the one hidden when its response arrives.
        AzLoader.getInstance().showActivityIndicator(this.view.getContext());
    }

    private void responseStateUIElements() {
        AzLoader.getInstance().hideActivityIndicator();
    }

}
