/*
 * Collects the address and phone part of a criminal-record request, lets the user pick a state and
 * a delivery city from spinners, and then opens the payment screen. onCreate builds a Saripaar
 * Validator over this fragment's annotated fields. onCreateView binds the views, fills the three
 * spinners from shared lists and registers the state and city choice listeners. Pressing send runs
 * the validator. On success the form values and chosen keys are written into the shared
 * CriminalRecordReq, which is then handed to the payment holder. On failure the errors are shown
 * on the fields, and focusing a field clears its error again.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.LabelledSpinnerHelper;
import am.aztre.ensitech.recaudacion.models.City;
import am.aztre.ensitech.recaudacion.models.CriminalRecordReq;
import am.aztre.ensitech.recaudacion.models.GenericObject;
import am.aztre.ensitech.recaudacion.models.State;
import am.aztre.ensitech.recaudacion.models.instances.CityInstance;
import am.aztre.ensitech.recaudacion.models.instances.PaymentEntityInstance;
import am.aztre.ensitech.recaudacion.models.instances.StateInstance;
import am.aztre.ensitech.recaudacion.services.APICriminalRecord;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.utils.FragmentType;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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

/**
 * {@link Fragment} subclass.
 * Use the {@link CriminalRecordExtIIIFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CriminalRecordExtIIIFragment extends Fragment implements Validator.ValidationListener {

    /**
     * Required field: an empty municipality fails validation, so onValidationSucceeded never runs.
     */
    @BindView(R.id.cr_address_municipality)
    @NotEmpty(messageResId = R.string.az_error_field_required) EditText crMunicipality;
    @BindView(R.id.cr_address_locality) EditText crLocality;
    /**
     * Both phone fields share this pattern and the phone error message; the regex has two
     * alternatives, ten digits or whitespace.
     */
    @BindView(R.id.cr_address_phone_one)
    @Pattern(regex = "^(\\d{10})|(\\s*)$", messageResId = R.string.az_error_phone_field) EditText crPhoneOne;
    @BindView(R.id.cr_address_phone_two)
    @Pattern(regex = "^(\\d{10})|(\\s*)$", messageResId = R.string.az_error_phone_field) EditText crPhoneTwo;
    @BindView(R.id.cr_address_send_data) Button crSendData;

    @BindView(R.id.cr_address_country) LabelledSpinner crCountry;
    @BindView(R.id.cr_address_state) LabelledSpinner crState;
    /**
     * Holds the delivery-city choice, even though its name differs from the layout id.
     */
    @BindView(R.id.cr_address_delivery_city) LabelledSpinner crPickDoc;

    View view;
    private Validator validator;

    /**
     * Shared request taken from CriminalRecordReq.getInstance(); this fragment sets only the
     * address, phone and delivery-city parts.
     */
    CriminalRecordReq criminalRecordReq;
    APICriminalRecord apiCriminalRecordsOpen;
    ArrayAdapter<State> showStatesAdapter;
    ArrayAdapter<GenericObject> showCountryAdapter;
    ArrayAdapter<City> showCitiesAdapter;
    /**
     * Both keys stay null until a spinner listener reports a choice, and a null key is written
     * as-is into the request.
     */
    String keyStatePick;
    String keyCityPick;

    public static CriminalRecordExtIIIFragment newInstance() {
        return new CriminalRecordExtIIIFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so the validator exists before any send click can reach sendData.
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view= inflater.inflate(R.layout.fragment_criminal_record_section_d, container, false);
        // Must run before fillUI, because every bound field is null until binding.
        ButterKnife.bind(this, view);

        criminalRecordReq = CriminalRecordReq.getInstance();
        apiCriminalRecordsOpen = APIService.getInstance().getPublicRetrofit().create(APICriminalRecord.class);

        // Builds the adapters before the listeners are registered; those listeners read the
        // adapters by position when the user makes a choice.
        fillUI();
        selectState();
        selectCities();
        return view;
    }

    /* Cambiar los estilos de cada componente y posicionar los valores correspondientes */
    public void fillUI(){
        showStates();
        showCountry();
        showCities();

        LabelledSpinnerHelper.setDesing(getActivity(), crCountry);
        LabelledSpinnerHelper.setDesing(getActivity(), crState);
        LabelledSpinnerHelper.setDesing(getActivity(), crPickDoc);
    }

    @OnClick({R.id.cr_address_send_data})
    public void sendData(View view) {
        // Runs the annotated rules and then calls back either onValidationSucceeded or
        // onValidationFailed.
        validator.validate();
    }

    public void showStates() {
        // Backed by the shared StateInstance list, so a spinner position is the index into that
        // list.
        showStatesAdapter =
                new ArrayAdapter<State>(
                        getActivity(),
                        R.layout.spinner_text,
                        StateInstance.getInstance().getEntities());
        showStatesAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
        crState.setCustomAdapter(showStatesAdapter);

    }

    public void selectState() {
        crState.setOnItemChosenListener(new LabelledSpinner.OnItemChosenListener() {
            @Override
            public void onItemChosen(View labelledSpinner, AdapterView<?> adapterView, View itemView,
                                     int position, long id) {

                // For example, choosing the third row gives position 2, and the key of the third
                // State in the list is stored.
                keyStatePick = showStatesAdapter.getItem(position).getKey();
            }
            @Override
            public void onNothingChosen(View labelledSpinner, AdapterView<?> adapterView) {
            }
        });

    }

    public void showCountry() {
        showCountryAdapter =
                new ArrayAdapter<GenericObject>(
                        getActivity(),
                        R.layout.spinner_text,
                        GenericObject.requestCountry);
        showCountryAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
        crCountry.setCustomAdapter(showCountryAdapter);
    }

    public void selectCities() {

        crPickDoc.setOnItemChosenListener(new LabelledSpinner.OnItemChosenListener() {
            @Override
            public void onItemChosen(View labelledSpinner, AdapterView<?> adapterView, View itemView,
                                     int position, long id) {

                // Looks up the city by position in showCitiesAdapter, which fillUI set on this
                // same spinner.
                keyCityPick = showCitiesAdapter.getItem(position).getKey();
            }
            @Override
            public void onNothingChosen(View labelledSpinner, AdapterView<?> adapterView) {
            }
        });
    }

    public void showCities() {
        showCitiesAdapter =
                new ArrayAdapter<City>(
                        getActivity(),
                        R.layout.spinner_text,
                        CityInstance.getInstance().getEntities());
        showCitiesAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
        crPickDoc.setCustomAdapter(showCitiesAdapter);
    }

    public void selectCountry() {
        crCountry.setOnItemChosenListener(new LabelledSpinner.OnItemChosenListener() {
            @Override
            public void onItemChosen(View labelledSpinner, AdapterView<?> adapterView, View itemView,
                                     int position, long id) {
                keyCityPick = showCitiesAdapter.getItem(position).getKey();
            }
            @Override
            public void onNothingChosen(View labelledSpinner, AdapterView<?> adapterView) {
            }
        });
    }

    public void setValuesOfAddressPayment(){
        // String.valueOf on the Editable stores an empty field as an empty string, not null.
        criminalRecordReq.getAddress().setMunicipality(String.valueOf(crMunicipality.getText()));
        criminalRecordReq.getAddress().setLocality(String.valueOf(crLocality.getText()));
        // The state key comes from the spinner choice, not from a text field.
        criminalRecordReq.getAddress().setIdState(keyStatePick);
        criminalRecordReq.setPhone(String.valueOf(crPhoneOne.getText()));
        criminalRecordReq.setPhone2(String.valueOf(crPhoneTwo.getText()));
        criminalRecordReq.setDeliveryCity(keyCityPick);
    }

    /* Validación correcta: guardar los datos y continuar al pago */

    @Override
    public void onValidationSucceeded() {

        setValuesOfAddressPayment();
        // Reset runs before setPaymentEntity, so the holder carries this request into the payment
        // screen.
        PaymentEntityInstance.getInstance().reset();
        PaymentEntityInstance.getInstance().setPaymentEntity(criminalRecordReq);

        ActivityHelper.launchNewFragmentInternalContainerActivity(getActivity(), FragmentType.SELECT_PAYMENT, false);
    }

    /* Errores de validacion */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error is shown inline when its view is an EditText; any other view gets a long
        // Toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            // Uses the fragment's root view only to obtain a Context for the collated message.
            String message = error.getCollatedErrorMessage(getView().getContext());

            // Display error messages ;)
            if (view instanceof EditText) {
                ((EditText) view).clearFocus();
                // Assumes each validated EditText sits two levels under a TextInputLayout; any
                // other layout makes this cast throw ClassCastException.
                final TextInputLayout parent = (TextInputLayout) view.getParent().getParent();
                parent.setErrorEnabled(true);
                parent.setError(message);
                // The hint is hidden while the error shows; onFocus restores it.
                parent.setHintEnabled(false);

            } else {
                // Refers to the field this.view because the loop's local variable view shadows it.
                Toast.makeText(this.view.getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @OnFocusChange({R.id.cr_address_municipality, R.id.cr_address_phone_one, R.id.cr_address_phone_two})
    public void onFocus(View view, boolean focused) {
        // Only gaining focus matters here; losing focus leaves any error in place.
        if(focused && view instanceof EditText) {

            final TextInputLayout parent = (TextInputLayout) view.getParent().getParent();
            // Clears the error only if one is shown, so the first focus after a failed validation
            // removes the message and brings the hint back.
            if(parent.isErrorEnabled()){
                parent.setErrorEnabled(false);
                parent.setHintEnabled(true);
            }
        }
    }
}
