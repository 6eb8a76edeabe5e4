/*
 * Collects a delivery address for the license contract held by ItemContractInstance, validates it
 * with Saripaar, and then opens either a contact screen or payment selection. The address catalog
 * is a cascade of LabelledSpinners. Choosing a municipality resets the locality and delivery-type
 * spinners, and choosing a locality resets the neighborhoods. Each list comes either from one
 * cached on the parent model object or from a request made through the owning
 * LicenseAddressActivity or apiCatalogs. Every catalog spinner starts with a blank placeholder
 * model at position 0, which the selection listeners skip, and requestStateUIElements shows the
 * shared loader before requests while responseStateUIElements hides it.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.LicenseAddressActivity;
import am.aztre.ensitech.recaudacion.activities.LicenseContactActivity;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.LabelledSpinnerHelper;
import am.aztre.ensitech.recaudacion.models.Address;
import am.aztre.ensitech.recaudacion.models.DeliveryType;
import am.aztre.ensitech.recaudacion.models.GenericObject;
import am.aztre.ensitech.recaudacion.models.ItemContract;
import am.aztre.ensitech.recaudacion.models.LicenseContract;
import am.aztre.ensitech.recaudacion.models.Locality;
import am.aztre.ensitech.recaudacion.models.Municipality;
import am.aztre.ensitech.recaudacion.models.Neighborhood;
import am.aztre.ensitech.recaudacion.models.State;
import am.aztre.ensitech.recaudacion.models.instances.ItemContractInstance;
import am.aztre.ensitech.recaudacion.models.instances.PaymentEntityInstance;
import am.aztre.ensitech.recaudacion.services.APICatalogs;
import am.aztre.ensitech.recaudacion.services.APIContract;
import am.aztre.ensitech.recaudacion.services.APIFolioPayment;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.utils.AdapterLabelledSpinner;
import am.aztre.ensitech.recaudacion.utils.CallBackResponse;
import am.aztre.ensitech.recaudacion.utils.ContractType;
import am.aztre.ensitech.recaudacion.utils.FragmentType;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Select;
import com.satsuware.usefulviews.LabelledSpinner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class LicenseAddressFragment extends Fragment implements Validator.ValidationListener  {

    /**
     * Street and exterior number must be non-blank after trimming; the interior number and the
     * cross-streets field have no rules and may be left empty.
     */
    @NotEmpty(messageResId = R.string.az_error_field_required, trim = true)
    @BindView(R.id.vd_address_street) EditText streetEditText;
    @NotEmpty(messageResId = R.string.az_error_field_required, trim = true)
    @BindView(R.id.vd_address_numOut) EditText numOutEditText;
    @BindView(R.id.vd_address_numIn) EditText numInEditText;
    @BindView(R.id.vd_address_beetwen) EditText beetwenEditText;
    @BindView(R.id.dc_type_delivery_send) @Select(messageResId = R.string.az_error_delivery_select) LabelledSpinner deliveryTypeSpinner;
    @BindView(R.id.vd_address_state) LabelledSpinner stateSpinner;
    @BindView(R.id.vd_address_municipality) @Select(messageResId = R.string.az_error_municipaly_select) LabelledSpinner municipalitySpinner;
    @BindView(R.id.vd_address_locality) @Select(messageResId = R.string.az_error_locality_select) LabelledSpinner localitySpinner;
    @BindView(R.id.vd_address_neighborhood) @Select(messageResId = R.string.az_error_neighboorhood_select) LabelledSpinner neighborhoodSpinner;
    /**
     * The postal code needs at least five characters; it is filled from the chosen neighborhood,
     * though the user can still edit it.
     */
    @Length(min = 5, messageResId = R.string.az_error_postal_code_field)
    @NotEmpty(messageResId = R.string.az_error_field_required, trim = true)
    @BindView(R.id.vd_address_postalCode) EditText pcEditText;
    @BindView(R.id.vd_addres_layout) LinearLayout addressLayout;

    //Catalogs
    ArrayAdapter<Municipality> municipalityArrayAdapter;
    /**
     * Each adapter is replaced rather than refilled whenever its spinner gets a new list, so these
     * fields must be read at call time; a listener's position indexes whichever adapter is current
     * when it fires.
     */
    ArrayAdapter<Locality> localityArrayAdapter;
    ArrayAdapter<Neighborhood> neighborhoodArrayAdapter;
    ArrayAdapter<DeliveryType> deliveryTypeArrayAdapter;

    View mView;
    APICatalogs apiCatalogs;
    APIContract apiContract;
    APIFolioPayment apiFolioPayment;
    /**
     * Set only by newInstance and used from fillUI onward, so the fragment must be created through
     * that factory.
     */
    LicenseAddressActivity mActivity;

    Validator validator;

    /**
     * Read once when the fragment object is built; the delivery mode and delivery address are
     * later written into this contract, which is cast to LicenseContract wherever it is used.
     */
    ItemContract currentItemContract = ItemContractInstance.getInstance().getEntity();


    /**
     * Creates the fragment and stores the activity that performs the municipality, locality and
     * neighborhood loads.
     */
    public static LicenseAddressFragment newInstance(LicenseAddressActivity activity) {

        LicenseAddressFragment fragment = new LicenseAddressFragment();
        fragment.mActivity = activity;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Registering the adapter lets Saripaar read a LabelledSpinner's selection for @Select;
        // after validate() the result arrives in onValidationSucceeded or onValidationFailed.
        validator = new Validator(this);
        validator.registerAdapter(LabelledSpinner.class, new AdapterLabelledSpinner());
        validator.setValidationListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_address, container, false);
        // Binding must come before fillUI, which uses the bound spinners and layout.
        ButterKnife.bind(this, mView);
        this.apiContract = APIService.getInstance().getPrivateRetrofit().create(APIContract.class);
        this.apiFolioPayment = APIService.getInstance().getPrivateRetrofit().create(APIFolioPayment.class);
        this.apiCatalogs = APIService.getInstance().getPrivateRetrofit().create(APICatalogs.class);

        fillUI();
        return mView;
    }

    public void fillUI() {

        addressLayout.setVisibility(View.VISIBLE);

        //LabelledSpinner Helper
        LabelledSpinnerHelper.setDesing(getActivity(), stateSpinner);
        LabelledSpinnerHelper.setDesing(getActivity(), municipalitySpinner);
        LabelledSpinnerHelper.setDesing(getActivity(), localitySpinner);
        LabelledSpinnerHelper.setDesing(getActivity(), neighborhoodSpinner);
        LabelledSpinnerHelper.setDesing(getActivity(), deliveryTypeSpinner);

        // The one-entry placeholder lists give each dependent spinner a blank entry until real
        // data arrives. showMunicipalities must run before loadMunicipalities because it creates
        // the adapter that call receives.
        showStates();
        showMunicipalities(new ArrayList<>(Collections.singletonList(new Municipality())));
        showLocalities(new ArrayList<>(Collections.singletonList(new Locality())));
        showNeighborhoods(new ArrayList<>(Collections.singletonList(new Neighborhood())));
        showDeliveryTypes(new ArrayList<>(Collections.singletonList(new DeliveryType())));
        // The loader is shown before the municipality request starts.
        requestStateUIElements();
        mActivity.loadMunicipalities(municipalitySpinner, municipalityArrayAdapter);

    }

    @OnClick(R.id.vd_payment)
    public void payment(View v) {

        // Runs every annotated rule; nothing else happens here.
        validator.validate();
    }

    //region Plumbing

    public void loadDeliveryTypes(Municipality m) {

        // Fetches delivery types for municipality m and caches them on m, so later choices of m
        // skip the request. On success it continues the cascade into localities, so callers do not
        // load localities themselves.
        requestStateUIElements();
        apiCatalogs.loadDeliveryTypes(ContractType.LICENCE.getKey(), m.getId()).enqueue(new CallBackResponse<List<DeliveryType>>(this) {
            @Override
            public void onResponse(Call<List<DeliveryType>> call, Response<List<DeliveryType>> response) {

                if (response.isSuccessful()) {

                    List<DeliveryType> deliveryTypes = response.body();
                    // A blank DeliveryType is inserted at index 0 to match the placeholder
                    // convention the position != 0 checks rely on; a reply of two types becomes
                    // three entries, with the first real type at position 1.
                    deliveryTypes.add(0, new DeliveryType());

                    m.setDeliveryTypes(deliveryTypes);
                    // Compared by identity: if another municipality was chosen while the request
                    // was in flight, the result stays cached on m but is not shown, and the loader
                    // is hidden.
                    if (municipalitySpinner.getSpinner().getSelectedItem() != m) {
                        responseStateUIElements();
                        return;
                    }
                    // The adapter still holds the one-placeholder list set by the municipality
                    // listener, so clearing and adding swaps that placeholder for the fetched list
                    // without creating a new adapter.
                    deliveryTypeArrayAdapter.clear();
                    deliveryTypeArrayAdapter.addAll(deliveryTypes);

                    // With cached localities the cascade ends here and the loader is hidden;
                    // otherwise the loader stays up while the activity loads localities.
                    if(m.getLocalities().size() > 0){
                        showLocalities(m.getLocalities());
                        responseStateUIElements();
                    } else {
                        mActivity.loadLocalities(m, localitySpinner, localityArrayAdapter);
                    }

                } else {

                    // Unsuccessful replies go to CallBackResponse's own handling.
                    super.onResponse(call, response);
                }
            }
        });


    }

    //endregion

    //region Validation rules

    @Override
    public void onValidationSucceeded() {

        // Reached only after every rule passes; the free-text fields are stored exactly as typed,
        // without trimming.
        Address address = new Address();
        address.setStreet(streetEditText.getText().toString());
        address.setExtNum(numOutEditText.getText().toString());
        address.setIntNum(numInEditText.getText().toString());
        address.setAdditionalInfo(beetwenEditText.getText().toString());

        // Each catalog value is the toString of the chosen model object, so the Address holds text
        // rather than catalog ids; the state is always the spinner's single entry.
        address.setState(stateSpinner.getSpinner().getSelectedItem().toString());
        address.setMunicipality(municipalityArrayAdapter.getItem(municipalitySpinner.getSpinner().getSelectedItemPosition()).toString());
        address.setLocality(localityArrayAdapter.getItem(localitySpinner.getSpinner().getSelectedItemPosition()).toString());
        address.setNeighborhood(neighborhoodArrayAdapter.getItem(neighborhoodSpinner.getSpinner().getSelectedItemPosition()).toString());

        address.setPostalCode(pcEditText.getText().toString());

        ((LicenseContract) currentItemContract).getLicenseDelivery().setDeliveryAddress(address);

        // The delivery mode was stored earlier by the delivery-type listener; a mode named
        // "WELOBOX" leads to the contact screen, and any other goes straight to payment selection.
        if(((LicenseContract) currentItemContract).getLicenseDelivery().getDeliveryMode().getName().equals("WELOBOX")) {
            ActivityHelper.launchNewActivity(getActivity(), LicenseContactActivity.class, false);
        } else {
            // The payment singleton is reset before the contract is handed over, so no earlier
            // payment entity carries into this flow.
            PaymentEntityInstance.getInstance().reset();
            PaymentEntityInstance.getInstance().setPaymentEntity((LicenseContract) currentItemContract);

            ActivityHelper.launchNewFragmentInternalContainerActivity(getActivity(), FragmentType.SELECT_PAYMENT, false);
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {

        // Each error is shown at its own view: EditTexts in their TextInputLayout, spinners in
        // their error label, and anything else as a long Toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getView().getContext());

            // Display error messages
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                // Focus is cleared so the next tap on the field fires onFocus with true, which
                // removes this error again.
                editText.clearFocus();

                // Assumes the EditText's grandparent is its TextInputLayout; a different view
                // nesting would throw ClassCastException here and in onFocus.
                TextInputLayout inputLayout = (TextInputLayout) editText.getParent().getParent();

                inputLayout.setErrorEnabled(true);
                inputLayout.setError(message);
                // The hint stays off while the error shows; onFocus turns it back on.
                inputLayout.setHintEnabled(false);

            } else if (view instanceof LabelledSpinner) {

                final LabelledSpinner labelledSpinner = (LabelledSpinner) view;
                labelledSpinner.getErrorLabel().setText(message);

            } else {
                Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show();
            }

        }

    }

    @OnFocusChange({R.id.vd_address_street, R.id.vd_address_numOut, R.id.vd_address_numIn, R.id.vd_address_postalCode, R.id.vd_address_beetwen})
    public void onFocus(View v, boolean b) {

        // Acts only when a field gains focus and its layout is showing an error, restoring the
        // normal hint state.
        if(b && v instanceof EditText) {

            EditText editText = (EditText) v;

            TextInputLayout inputLayout = (TextInputLayout) editText.getParent().getParent();

            if (inputLayout.isErrorEnabled()) {
                inputLayout.setErrorEnabled(false);
                inputLayout.setHintEnabled(true);
            }
        }
    }

    //endregion

    //region UI elements

    public void showStates() {

        // Builds a one-entry list from the first entry of GenericObject.requestState, so the state
        // cannot be changed; the adapter stays local because only the selected item's text is read
        // later.
        List<State> states = new ArrayList<>();
        State state = new State();
        state.setKey(GenericObject.requestState.get(0).getKey());
        state.setDescription(GenericObject.requestState.get(0).getDescription());
        states.add(state);


        ArrayAdapter<State> stateArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_text, states);
        stateArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
        stateSpinner.setCustomAdapter(stateArrayAdapter);

    }

    public void showMunicipalities(List<Municipality> municipalities) {

        // Each show method builds a new adapter over the given list, which may be a model's cached
        // list, and re-registers the spinner's listener through its matching select method.
        municipalityArrayAdapter = new ArrayAdapter<>(mActivity, R.layout.spinner_text, municipalities);
        municipalityArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
        municipalitySpinner.setCustomAdapter(municipalityArrayAdapter);

        selectMunicipality();
    }

    public void showLocalities(List<Locality> localities) {

        localityArrayAdapter = new ArrayAdapter<>(mActivity, R.layout.spinner_text, localities);
        localityArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
        localitySpinner.setCustomAdapter(localityArrayAdapter);

        selectLocality();
    }

    public void showNeighborhoods(List<Neighborhood> neighborhoods) {

        neighborhoodArrayAdapter = new ArrayAdapter<>(mActivity, R.layout.spinner_text, neighborhoods);
        neighborhoodArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
        neighborhoodSpinner.setCustomAdapter(neighborhoodArrayAdapter);

        selectNeighborhoods();

    }

    public void showDeliveryTypes(List<DeliveryType> deliveryTypes) {

        deliveryTypeArrayAdapter = new ArrayAdapter<>(mActivity, R.layout.spinner_text, deliveryTypes);
        deliveryTypeArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
        deliveryTypeSpinner.setCustomAdapter(deliveryTypeArrayAdapter);

        selectDeliveryTypes();

    }

    //endregion

    //region Rules

    public void selectMunicipality() {

        // Any municipality choice first resets localities and delivery types to placeholders, so
        // no entry from the previous municipality survives; position 0 is the placeholder and
        // loads nothing further.
        municipalitySpinner.setOnItemChosenListener(new LabelledSpinner.OnItemChosenListener() {
            @Override
            public void onItemChosen(View labelledSpinner, AdapterView<?> adapterView, View itemView, int position, long id) {
                ((LabelledSpinner) labelledSpinner).getErrorLabel().setText("");
                showLocalities(new ArrayList<>(Collections.singletonList(new Locality())));
                showDeliveryTypes(new ArrayList<>(Collections.singletonList(new DeliveryType())));
                if(position != 0) {
                    Municipality item = municipalityArrayAdapter.getItem(position);
                    // Delivery types are checked first because loadDeliveryTypes also continues
                    // into localities. A municipality picked for the first time has both lists
                    // empty, so only loadDeliveryTypes runs; picking it again finds both cached
                    // and makes no request.
                    if(item.getDeliveryTypes().size() > 0){
                        showDeliveryTypes(item.getDeliveryTypes());
                        if(item.getLocalities().size() > 0){
                            showLocalities(item.getLocalities());
                        } else {
                            requestStateUIElements();
                            mActivity.loadLocalities(item, localitySpinner, localityArrayAdapter);
                        }
                    } else {
                        loadDeliveryTypes(item);
                    }
                }
            }

            @Override
            public void onNothingChosen(View labelledSpinner, AdapterView<?> adapterView) { ((LabelledSpinner) labelledSpinner).getErrorLabel().setText("");
            }
        });

    }

    public void selectLocality() {

        localitySpinner.setOnItemChosenListener(new LabelledSpinner.OnItemChosenListener() {
            @Override
            public void onItemChosen(View labelledSpinner, AdapterView<?> adapterView, View itemView, int position, long id) {
                ((LabelledSpinner) labelledSpinner).getErrorLabel().setText("");
                // Neighborhoods return to a single placeholder on every locality choice, including
                // the placeholder itself.
                showNeighborhoods(new ArrayList<>(Collections.singletonList(new Neighborhood())));
                if(position != 0) {
                    Locality item = localityArrayAdapter.getItem(position);
                    if(item.getNeighborhoods().size() > 0) {
                        showNeighborhoods(item.getNeighborhoods());
                    } else {
                        // The neighborhood request also needs the municipality id, taken from the
                        // municipality spinner's current selection.
                        Integer municipalityId = municipalityArrayAdapter.getItem(municipalitySpinner.getSpinner().getSelectedItemPosition()).getId();
                        requestStateUIElements();
                        mActivity.loadNeighborhoods(item, municipalityId, neighborhoodSpinner, neighborhoodArrayAdapter);
                    }

                }
            }

            @Override
            public void onNothingChosen(View labelledSpinner, AdapterView<?> adapterView) { ((LabelledSpinner) labelledSpinner).getErrorLabel().setText("");
            }
        });

    }

    public void selectNeighborhoods() {

        neighborhoodSpinner.setOnItemChosenListener(new LabelledSpinner.OnItemChosenListener() {
            @Override
            public void onItemChosen(View labelledSpinner, AdapterView<?> adapterView, View itemView, int position, long id) {
                ((LabelledSpinner) labelledSpinner).getErrorLabel().setText("");
                // This also runs for position 0, writing the placeholder neighborhood's postal
                // code into the field.
                pcEditText.setText(neighborhoodArrayAdapter.getItem(position).getPostalCode());
            }

            @Override
            public void onNothingChosen(View labelledSpinner, AdapterView<?> adapterView) { ((LabelledSpinner) labelledSpinner).getErrorLabel().setText("");
            }
        });

    }

    public void selectDeliveryTypes() {

        deliveryTypeSpinner.setOnItemChosenListener(new LabelledSpinner.OnItemChosenListener() {
            @Override
            public void onItemChosen(View labelledSpinner, AdapterView<?> adapterView, View itemView, int position, long id) {
                ((LabelledSpinner) labelledSpinner).getErrorLabel().setText("");
                // Only a real entry is stored on the contract; choosing the blank row afterwards
                // leaves the previously stored mode in place.
                if(position != 0) {
                    DeliveryType item = deliveryTypeArrayAdapter.getItem(position);
                    ((LicenseContract) currentItemContract).getLicenseDelivery().setDeliveryMode(item);
                }
            }

            @Override
            public void onNothingChosen(View labelledSpinner, AdapterView<?> adapterView) { ((LabelledSpinner) labelledSpinner).getErrorLabel().setText("");
            }
        });

    }

    //endregion


    private void requestStateUIElements() {
        // Uses mView's context, so it can run only after onCreateView.
        AzLoader.getInstance().showActivityIndicator(mView.getContext());
    }

    private void responseStateUIElements() {
        AzLoader.getInstance().hideActivityIndicator();
    }
}
