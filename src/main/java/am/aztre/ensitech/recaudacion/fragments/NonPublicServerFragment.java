/*
 * Gathers a person's details for a payment, validates them, and hands them to the
 * payment-selection screen. When the view is created, it fetches the concept to pay, stores it in
 * the shared NonPublicServantReq instance and shows its description and amount. Both the next_to
 * menu item and onContinue start validation. On success, loadData copies the trimmed fields into a
 * Person on that same instance and places it in PaymentEntityInstance, and the SELECT_PAYMENT
 * fragment is launched. The birthday field is filled only through a date dialog that remembers the
 * last chosen day.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.StringHelper;
import am.aztre.ensitech.recaudacion.models.NonPublicServantReq;
import am.aztre.ensitech.recaudacion.models.OtherConcept;
import am.aztre.ensitech.recaudacion.models.Person;
import am.aztre.ensitech.recaudacion.models.instances.PaymentEntityInstance;
import am.aztre.ensitech.recaudacion.services.APIOtherTax;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.utils.CallBackResponse;
import am.aztre.ensitech.recaudacion.utils.FragmentType;
import am.aztre.ensitech.recaudacion.utils.NavigationInterface;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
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

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class NonPublicServerFragment extends Fragment implements Validator.ValidationListener, NavigationInterface{

    @BindView(R.id.nps_field_last_name_et)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    EditText nps_last_name_et;

    @BindView(R.id.nps_field_mother_surname_et)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    EditText nps_mother_surname_et;

    @BindView(R.id.nps_field_name_et)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    EditText nps_name_et;

    @BindView(R.id.nps_field_birthday_date_et)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    EditText nps_birthday_et;

    @BindView(R.id.nps_field_email_et)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    @Pattern(regex = "^([_a-zA-Z0-9-]+(\\.[_a-zA-Z0-9-]+)*@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*(\\.[a-zA-Z]{1,6}))?$", messageResId = R.string.az_error_email_field)
    EditText nps_email_et;

    @BindView(R.id.nps_field_rfc_et)
    @Pattern(regex = "^([A-Z\u00d1&]{3,4}\\d{2}[01]\\d(([0-2]\\d)|(3[0-1]))[A-Z\\d]{0,3})|(\\s*)$", messageResId = R.string.az_error_rfc_field)
    EditText nps_rfc_et;

    @BindView(R.id.rp_description)
    TextView paymentDescriptionTV;

    @BindView(R.id.rp_amount)
    TextView paymentAmountTV;

    @BindView(R.id.nps_resume_payment_details)
    LinearLayout resumePaymentDetails;

    /**
     * Seeds the date dialog. It starts as the current moment and is replaced by each pick, so
     * reopening the dialog shows the last chosen day.
     */
    Date date = new Date();

    public Activity nonPulicServerActivity;
    /**
     * Keeps the passed activity in nonPulicServerActivity; the code shown still uses getActivity()
     * for launching screens and for the dialog.
     */
    public static NonPublicServerFragment newInstance(Activity nonPublicServerActivity){
        NonPublicServerFragment fm = new NonPublicServerFragment();
        fm.nonPulicServerActivity = nonPublicServerActivity;
        return fm;
    }

    private Validator validator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        validator = new Validator(this);
        validator.setValidationListener(this);
        // Registers this fragment for onOptionsItemSelected, which is where next_to is handled.
        setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.next_to:
                // Returns true as handled at once, even though the outcome arrives later in the
                // validation callbacks.
                validator.validate();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    View view;
    APIOtherTax paymentDetailsNonPublic;
    NonPublicServantReq nonPublicServantReq;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
         view = inflater.inflate(R.layout.fragment_non_public_server, container, false);
         ButterKnife.bind(this, view);
         // reloadData uses this service, so it has to exist before fillUI runs a few lines below.
         paymentDetailsNonPublic = APIService.getInstance().getPublicRetrofit().create(APIOtherTax.class);
         // A shared instance: the concept stored by reloadData and the person set by loadData end
         // up on the same object.
         nonPublicServantReq = NonPublicServantReq.getInstance();
         fillUI();
         // loadData puts an entity here again only after validation passes.
         PaymentEntityInstance.getInstance().reset();
         return view;
    }

    public void fillUI(){
        reloadData();
    }

    public void reloadData(){
        // The loader is shown before enqueue and hidden on any response, whether it succeeded or
        // not.
        requestStateUIElements();
        paymentDetailsNonPublic.prepaymentData().
                enqueue(new CallBackResponse<OtherConcept>(this) {
                    @Override
                    public void onResponse(Call<OtherConcept> call, Response<OtherConcept> response) {
                        responseStateUIElements();
                        if (response.isSuccessful()) {
                            // The concept is stored before it is displayed, so a later loadData
                            // sends it together with the person.
                            nonPublicServantReq.setConcept(response.body());
                            resumeDetails(response.body());
                            return;
                        }
                        // Responses that did not succeed are passed on to CallBackResponse's own
                        // handling.
                        super.onResponse(call, response);
                    }
        });
    }

    public void resumeDetails(OtherConcept otherPayment) {
        // The details container is shown once the concept has loaded.
        resumePaymentDetails.setVisibility(View.VISIBLE);
        paymentDescriptionTV.setText(otherPayment.getDescription());
        paymentAmountTV.setText(StringHelper.currencyFormat(otherPayment.getAmount()));
    }

    @OnClick(R.id.nps_field_birthday_date_et)
    public void setBirthDay(View view){
        // A click may not give the field focus, so onFocus is called directly to clear any error
        // before the dialog opens.
        onFocus(view, true);
        pickDate();
    }
    private Calendar getCalendarWithEventDate(){
        Calendar c = Calendar.getInstance();
        // Working on a fresh Calendar copy leaves date unchanged until a day is confirmed.
        c.setTime(date);
        return c;
    }

    public void pickDate() {
        Calendar c = getCalendarWithEventDate();
        int year  = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, as is the month DatePickerDialog takes, so it passes
        // through unchanged; March gives 2.
        int month = c.get(Calendar.MONTH);
        int day   = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), R.style.DialogThemeu,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                        // Starting from date keeps its time of day and replaces only year, month
                        // and day: a date at 10:15 with 5 March 1990 picked becomes 5 March 1990
                        // at 10:15.
                        Calendar pickDate = getCalendarWithEventDate();
                        pickDate.set(Calendar.YEAR, selectedYear);
                        pickDate.set(Calendar.MONTH, selectedMonth);
                        pickDate.set(Calendar.DAY_OF_MONTH, selectedDay);
                        date = pickDate.getTime();
                        // The field shows the date as StringHelper formats it, and loadData later
                        // sends that text rather than the Date.
                        nps_birthday_et.setText(StringHelper.dateFormat(date));
                        System.out.println(date);
                    }
                }, year, month, day);

        // A birth date can't lie in the future
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    @Override
    public void onValidationSucceeded() {
        System.out.println("SUCCESS!!!!!!!!!!!!!!!!!!!!!!!!");
        // loadData runs before the launch, so the payment entity is already set when the next
        // fragment starts.
        loadData();
        ActivityHelper.launchNewFragmentInternalContainerActivity(getActivity(), FragmentType.SELECT_PAYMENT, false);
    }

    public void loadData(){
        Person person = new Person();
        // Every value is trimmed, so "  x  " is stored as "x", and an empty rfc field becomes an
        // empty string.
        person.setName(this.nps_name_et.getText().toString().trim());
        person.setLastName(this.nps_last_name_et.getText().toString().trim());
        person.setMotherSurname(this.nps_mother_surname_et.getText().toString().trim());
        person.setBirthDay(this.nps_birthday_et.getText().toString().trim());
        person.setEmail(this.nps_email_et.getText().toString().trim());
        person.setRfc(this.nps_rfc_et.getText().toString().trim());
        nonPublicServantReq.setPerson(person);
        PaymentEntityInstance.getInstance().reset();
        PaymentEntityInstance.getInstance().setPaymentEntity(nonPublicServantReq);
    }
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getView().getContext());

            if (view instanceof EditText) {
                EditText et = (EditText) view;
                et.clearFocus();
                // As in the login form, the cast requires each EditText to sit two levels under a
                // TextInputLayout, or it throws.
                TextInputLayout inputLayout = (TextInputLayout) view.getParent().getParent();
                inputLayout.setErrorEnabled(true);
                inputLayout.setError(message);
                inputLayout.setHintEnabled(false);
            } else {
                Toast.makeText(this.view.getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The birthday field is included so its error also clears when it gains focus, in addition to
     * the direct call in setBirthDay.
     */
    @OnFocusChange({R.id.nps_field_last_name_et, R.id.nps_field_mother_surname_et, R.id.nps_field_name_et, R.id.nps_field_birthday_date_et,  R.id.nps_field_email_et, R.id.nps_field_rfc_et})
    public void onFocus(View view, boolean hasFocus){
        if(hasFocus && view instanceof EditText){
            TextInputLayout inputLayout = (TextInputLayout) view.getParent().getParent();
            if(inputLayout.isErrorEnabled()){
                inputLayout.setErrorEnabled(false);
                inputLayout.setHintEnabled(true);
            }
        }
    }

    private void requestStateUIElements(){
        // view must already be set, which holds because reloadData is first called from
        // onCreateView after inflation.
        AzLoader.getInstance().showActivityIndicator(view.getContext());
    }

    private void responseStateUIElements(){
        AzLoader.getInstance().hideActivityIndicator();
    }

    @Override
    public void onContinue() {
        validator.validate();
    }
}
