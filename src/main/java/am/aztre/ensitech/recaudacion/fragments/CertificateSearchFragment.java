/*
 * Shows a spinner of civil-registration request types and three forms (birth, death, marriage),
 * keeping only the form that matches the chosen item's id visible. The spinner listener records
 * that id in typeRequest and clears leftover error state in the shown form. The search button runs
 * Saripaar validation over the annotated EditText fields. On success, loadData copies the matching
 * form into the shared CertificateSearchReq instance before CivilRTypeRequestActivity is launched.
 * On failure, each message goes into the TextInputLayout around its field until focus or a type
 * change clears it.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.CivilRTypeRequestActivity;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.LabelledSpinnerHelper;
import am.aztre.ensitech.recaudacion.models.CertificateSearchReq;
import am.aztre.ensitech.recaudacion.models.GenericObject;
import am.aztre.ensitech.recaudacion.utils.NavigationInterface;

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

import java.util.List;

/**
 * Saripaar calls back onValidationSucceeded or onValidationFailed after validate(); onContinue
 * from NavigationInterface is the single entry point that starts validation, used by the search
 * button as well.
 */
public class CertificateSearchFragment extends Fragment implements Validator.ValidationListener, NavigationInterface {

    /**
     * Root of the inflated layout, kept so onValidationFailed can take a Context for its Toast
     * even where a local variable named view shadows this field.
     */
    View view;
    /**
     * Held as a field so the spinner listener can map a chosen position back to its GenericObject
     * and read the id.
     */
    ArrayAdapter<GenericObject> showTypeRequestAdapter;
    /**
     * 1 = birth form, 2 = death form, 3 = marriage form, set only by the spinner listener; it
     * stays null until an item with one of those ids is chosen, and loadData branches on it.
     */
    Integer typeRequest;

    @BindView(R.id.cv_type_record)
    LabelledSpinner typeRecord;

    @BindView(R.id.cv_search)
    Button btnSearch;

    /**
     * The three form containers below are toggled so exactly one is VISIBLE whenever an id from 1
     * to 3 is chosen.
     */
    @BindView(R.id.cvr_marriage)
    LinearLayout layoutMarriage;

    @BindView(R.id.cvr_birthday)
    LinearLayout layoutBirthday;

    @BindView(R.id.cvr_death)
    LinearLayout layoutDeath;

    @BindView(R.id.cvm_marriege_year)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    EditText marriageYear;

    @BindView(R.id.cv_contract1_lastname)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    EditText cvmContract1Lastname;

    @BindView(R.id.cv_contract1_surname)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    EditText cvmContract1Surname;

    @BindView(R.id.cv_contract1_name)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    EditText cvmContract1Name;

    @BindView(R.id.cv_contract2_lastname)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    EditText cvmContract2Lastname;

    @BindView(R.id.cv_contract2_surname)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    EditText cvmContract2Surname;

    @BindView(R.id.cv_contract2_name)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    EditText cvmContract2Name;

    /**
     * Year field of the birth form, bound to id cvb_marriege_year; loadData parses it into an int
     * for the request.
     */
    @BindView(R.id.cvb_marriege_year)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    EditText birthdayYear;

    @BindView(R.id.cvb_lastname)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    EditText cvbLastname;

    @BindView(R.id.cvb_mother_surname)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    EditText cvbMotherSurname;

    @BindView(R.id.cvb_name)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    EditText cvbName;

    @BindView(R.id.cvd_marriege_year)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    EditText deathYear;

    @BindView(R.id.cvd_lastname)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    EditText cvDeathLastname;

    @BindView(R.id.cvd_mother_surname)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    EditText cvDeathMotherSurname;

    @BindView(R.id.cvd_name)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    EditText cvDeathName;

    /**
     * Created in onCreate with this fragment as both the annotated source and the listener.
     */
    private Validator validator;

    /**
     * No arguments bundle is set; everything the fragment needs comes from user input.
     */
    public static CertificateSearchFragment newInstance() {
        CertificateSearchFragment fragment = new CertificateSearchFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Configuracion de validación por medio de libreria Saripaar
        this.validator = new Validator(this);
        // Registers this fragment to receive the outcome of every validate() call made in
        // onContinue.
        this.validator.setValidationListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the Fragment framework attaches the returned view itself.
        view = inflater.inflate(R.layout.fragment_civil_registration, container, false);
        // Fills every @BindView field and wires the @OnClick and @OnFocusChange methods; it has to
        // run before fillUI and selectTypeRequest, which touch typeRecord and the layouts.
        ButterKnife.bind(this, view);

        // The adapter is installed before the chosen-item listener, so the listener can always
        // resolve positions through showTypeRequestAdapter.
        fillUI();

        // Select request type
        selectTypeRequest();


        return view;
    }

    public void fillUI(){

        showRequestTypes();

        LabelledSpinnerHelper.setDesing(getActivity(), typeRecord);

    }

    /**
     * Undoes what onValidationFailed did for one form: inside the first child of that form, every
     * direct TextInputLayout child gets its hint back, loses its error and has its EditText
     * unfocused. Typed text is kept. Values outside 1 to 3 do nothing, and TextInputLayouts nested
     * deeper than that first child are not visited.
     */
    public void reloadData(int requestType){
        switch(requestType){
            case 1:
                LinearLayout linearLayout = (LinearLayout) layoutBirthday.getChildAt(0);
                // A form container with no children yields null here and is skipped.
                if(linearLayout != null){
                    for(int i = 0; i < linearLayout.getChildCount(); i++){
                        if(linearLayout.getChildAt(i) instanceof TextInputLayout){
                            ((TextInputLayout) linearLayout.getChildAt(i)).setHintEnabled(true);
                            ((TextInputLayout) linearLayout.getChildAt(i)).setErrorEnabled(false);
                            ((TextInputLayout) linearLayout.getChildAt(i)).getEditText().clearFocus();
                        }
                    }
                }
                break;
            case 2:
                LinearLayout linearLayout2 = (LinearLayout) layoutDeath.getChildAt(0);
                if(linearLayout2 != null){
                    for(int i = 0; i < linearLayout2.getChildCount(); i++){
                        if(linearLayout2.getChildAt(i) instanceof TextInputLayout){
                            ((TextInputLayout) linearLayout2.getChildAt(i)).setHintEnabled(true);
                            ((TextInputLayout) linearLayout2.getChildAt(i)).setErrorEnabled(false);
                            ((TextInputLayout) linearLayout2.getChildAt(i)).getEditText().clearFocus();
                        }
                    }
                }
                break;
            case 3:
                LinearLayout linearLayout3 = (LinearLayout) layoutMarriage.getChildAt(0);
                if(linearLayout3 != null){
                    for(int i = 0; i < linearLayout3.getChildCount(); i++){
                        if(linearLayout3.getChildAt(i) instanceof TextInputLayout){
                            ((TextInputLayout) linearLayout3.getChildAt(i)).setHintEnabled(true);
                            ((TextInputLayout) linearLayout3.getChildAt(i)).setErrorEnabled(false);
                            ((TextInputLayout) linearLayout3.getChildAt(i)).getEditText().clearFocus();
                        }
                    }
                }
                break;
        }

    }

    /**
     * Fills the spinner with the civil registration request types from
     * GenericObject.requestCivilRegistration.
     */
    public void showRequestTypes(){
        // Adapter with the civil registration request types
        showTypeRequestAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_text, GenericObject.requestCivilRegistration);
        // Closed spinner rows use spinner_text while the open list uses simple_spinner_dropdown.
        showTypeRequestAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
        typeRecord.setCustomAdapter(showTypeRequestAdapter);
    }

    public void selectTypeRequest(){

        typeRecord.setOnItemChosenListener(new LabelledSpinner.OnItemChosenListener() {
            @Override
            public void onItemChosen(View labelledSpinner, AdapterView<?> parent, View itemView, int position, long id) {

                // Matches on the item's id, not its position, so list order does not matter. For
                // example, choosing an item with id 2 hides birth and marriage, shows death, sets
                // typeRequest to 2 and clears old errors in the death form. An id outside 1 to 3
                // changes neither the layouts nor typeRequest.
                if(showTypeRequestAdapter.getItem(position).getId() == 1){
                    layoutMarriage.setVisibility(View.GONE);
                    layoutDeath.setVisibility(View.GONE);
                    layoutBirthday.setVisibility(View.VISIBLE);
                    typeRequest = 1;
                    reloadData(typeRequest);
                }
                if(showTypeRequestAdapter.getItem(position).getId() == 2){
                    layoutMarriage.setVisibility(View.GONE);
                    layoutDeath.setVisibility(View.VISIBLE);
                    layoutBirthday.setVisibility(View.GONE);
                    typeRequest = 2;
                    reloadData(typeRequest);
                }
                if(showTypeRequestAdapter.getItem(position).getId() == 3){
                    layoutMarriage.setVisibility(View.VISIBLE);
                    layoutDeath.setVisibility(View.GONE);
                    layoutBirthday.setVisibility(View.GONE);
                    typeRequest = 3;
                    reloadData(typeRequest);
                }
            }

            // Left empty, so the previously shown form and typeRequest stay as they were.
            @Override
            public void onNothingChosen(View labelledSpinner, AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Bound by ButterKnife to the search button; it routes through onContinue so the button and
     * navigation share one validation path.
     */
    @OnClick(R.id.cv_search)
    public void search(View view){
        onContinue();
    }

    @Override
    public void onValidationSucceeded() {
        // Load data to object CertificateSearchReq

        loadData();
        // loadData runs first so the request object is already filled when the next activity
        // starts.
        ActivityHelper.launchNewActivity(getActivity(), CivilRTypeRequestActivity.class, false);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {

        // The validator skips views that are not shown, so only the visible form's fields can
        // fail here.
        for (ValidationError error : errors) {

            // The view is the annotated EditText whose rule failed.
            View view = error.getView();

            // Collated message joins the messages of every rule that failed for this view into one
            // string.
            String message = error.getCollatedErrorMessage(getView().getContext());

            // Display error messages ;)

            if (view instanceof EditText) {
                ((EditText) view).clearFocus();
                // Relies on the EditText sitting one container below its TextInputLayout, as when
                // it is placed directly inside one, so the grandparent is the layout box.
                TextInputLayout boxMessage = (TextInputLayout) view.getParent().getParent();
                boxMessage.setErrorEnabled(true);
                boxMessage.setError(message);
                // Hint is hidden while the error is shown; onFocus and reloadData turn it back on.
                boxMessage.setHintEnabled(false);

            } else {
                // Non-EditText failures fall back to a Toast, using the field this.view because
                // the local view shadows it.
                Toast.makeText(this.view.getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Covers all fifteen form fields. Only gaining focus matters, and only when an error is
     * currently showing: the error is removed and the hint restored, so the user sees a clean box
     * while correcting it.
     */
    @OnFocusChange({R.id.cv_contract1_lastname, R.id.cv_contract1_surname, R.id.cv_contract1_name,
            R.id.cv_contract2_lastname, R.id.cv_contract2_surname, R.id.cv_contract2_name,
            R.id.cvm_marriege_year,
            R.id.cvb_lastname, R.id.cvb_mother_surname, R.id.cvb_name,  R.id.cvb_marriege_year,
            R.id.cvd_lastname, R.id.cvd_mother_surname, R.id.cvd_name,  R.id.cvd_marriege_year})
    public void onFocus(View view, boolean hasFocus) {
        if (hasFocus) {
            if (view instanceof EditText) {
                TextInputLayout boxMessage = (TextInputLayout) view.getParent().getParent();
                if(boxMessage.isErrorEnabled()){
                    boxMessage.setErrorEnabled(false);
                    boxMessage.setHintEnabled(true);
                }
            }
        }
    }

    /**
     * Writes the fields of the form picked by typeRequest into the shared request; only the
     * marriage branch fills person2. Any other typeRequest value leaves the request as reset()
     * left it.
     */
    public void loadData(){

        // Reset comes before any setter so every value written below starts from the request's
        // reset state.
        CertificateSearchReq.getInstance().reset();

        CertificateSearchReq certificateSearchReq = CertificateSearchReq.getInstance();

        if(typeRequest == 1){
            certificateSearchReq.setCertificateType(typeRequest);
            // Year text is trimmed before parsing, so " 1985 " becomes 1985; the name fields below
            // are copied untrimmed through String.valueOf.
            certificateSearchReq.setYear(Integer.parseInt(birthdayYear.getText().toString().trim()));

            certificateSearchReq.getPerson1().setLastName(String.valueOf(cvbLastname.getText()));
            certificateSearchReq.getPerson1().setMotherSurname(String.valueOf(cvbMotherSurname.getText()));
            certificateSearchReq.getPerson1().setName(String.valueOf(cvbName.getText()));



        }else if(typeRequest == 2){
            certificateSearchReq.setCertificateType(typeRequest);
            certificateSearchReq.setYear(Integer.parseInt(deathYear.getText().toString().trim()));

            certificateSearchReq.getPerson1().setLastName(String.valueOf(cvDeathLastname.getText()));
            certificateSearchReq.getPerson1().setMotherSurname(String.valueOf(cvDeathMotherSurname.getText()));
            certificateSearchReq.getPerson1().setName(String.valueOf(cvDeathName.getText()));


        }else if(typeRequest == 3){
            certificateSearchReq.setCertificateType(typeRequest);
            certificateSearchReq.setYear(Integer.parseInt(marriageYear.getText().toString().trim()));

            certificateSearchReq.getPerson1().setLastName(String.valueOf(cvmContract1Lastname.getText()));
            certificateSearchReq.getPerson1().setMotherSurname(String.valueOf(cvmContract1Surname.getText()));
            certificateSearchReq.getPerson1().setName(String.valueOf(cvmContract1Name.getText()));

            // Marriage requests carry the second contracting party in person2.
            certificateSearchReq.getPerson2().setLastName(String.valueOf(cvmContract2Lastname.getText()));
            certificateSearchReq.getPerson2().setMotherSurname(String.valueOf(cvmContract2Surname.getText()));
            certificateSearchReq.getPerson2().setName(String.valueOf(cvmContract2Name.getText()));
        }

    }

    @Override
    public void onContinue() {
        // Called without the async flag, so Saripaar checks the fields on this thread and calls
        // exactly one of the listener methods before returning.
        validator.validate();
    }
}
