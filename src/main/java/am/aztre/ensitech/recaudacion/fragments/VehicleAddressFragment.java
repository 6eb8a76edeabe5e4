/*
 * Collects a delivery address for a vehicle contract and moves the user on to terms and payment.
 * Cascading spinners (municipality, then locality, then neighborhood, plus delivery type) are
 * filled from lists cached on the model objects, or fetched through the host activity or the
 * catalog API when that cache is empty. Each list starts with a blank placeholder at index 0,
 * which the listeners treat as nothing chosen. Pressing the payment button runs annotation
 * validation. On success the address is written into the shared contract, optionally saved to the
 * server, and a terms dialog is shown. The loader indicator is shown before each fetch and hidden
 * when it ends.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.VehicleAddressActivity;
import am.aztre.ensitech.recaudacion.activities.VehicleContactActivity;
import am.aztre.ensitech.recaudacion.fragments.dialogs.VehicularTermsDialog;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.AlertHelper;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.DialogHelper;
import am.aztre.ensitech.recaudacion.helpers.ErrorHandler;
import am.aztre.ensitech.recaudacion.helpers.LabelledSpinnerHelper;
import am.aztre.ensitech.recaudacion.models.Address;
import am.aztre.ensitech.recaudacion.models.DeliveryType;
import am.aztre.ensitech.recaudacion.models.ErrorMessage;
import am.aztre.ensitech.recaudacion.models.GenericObject;
import am.aztre.ensitech.recaudacion.models.ItemContract;
import am.aztre.ensitech.recaudacion.models.Locality;
import am.aztre.ensitech.recaudacion.models.Municipality;
import am.aztre.ensitech.recaudacion.models.Neighborhood;
import am.aztre.ensitech.recaudacion.models.State;
import am.aztre.ensitech.recaudacion.models.VehicleContract;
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
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ValidationListener so the Validator built in onCreate reports its result back to this
 * fragment.
 */
public class VehicleAddressFragment extends Fragment implements Validator.ValidationListener {

    /**
     * Fields annotated with NotEmpty, Select or Length are checked by the validator;
     * numInEditText, beetwenEditText and stateSpinner carry no rule and may be left blank.
     */
    @BindView(R.id.vd_address_street)
    @NotEmpty(trim = true, messageResId = R.string.az_error_field_required)
    EditText streetEditText;

    @BindView(R.id.vd_address_numOut)
    @NotEmpty(trim = true, messageResId = R.string.az_error_field_required)
    EditText numOutEditText;

    @BindView(R.id.vd_address_numIn)
    EditText numInEditText;

    @BindView(R.id.vd_address_beetwen)
    EditText beetwenEditText;

    /**
     * Select fails while the index-0 placeholder is chosen; the LabelledSpinner adapter registered
     * in onCreate lets the validator read this spinner's position.
     */
    @BindView(R.id.dc_type_delivery_send)
    @Select(messageResId = R.string.az_error_delivery_select)
    LabelledSpinner deliveryTypeSpinner;

    @BindView(R.id.vd_address_state)
    LabelledSpinner stateSpinner;

    @BindView(R.id.vd_address_municipality)
    @Select(messageResId = R.string.az_error_municipaly_select)
    LabelledSpinner municipalitySpinner;

    @BindView(R.id.vd_address_locality)
    @Select(messageResId = R.string.az_error_locality_select)
    LabelledSpinner localitySpinner;

    @BindView(R.id.vd_address_neighborhood)
    @Select(messageResId = R.string.az_error_neighboorhood_select)
    LabelledSpinner neighborhoodSpinner;

    /**
     * Requires non-blank text of at least five characters; choosing a neighborhood fills it in,
     * but the user can still edit it.
     */
    @BindView(R.id.vd_address_postalCode)
    @Length(min = 5, messageResId = R.string.az_error_postal_code_field)
    @NotEmpty(trim = true, messageResId = R.string.az_error_field_required)
    EditText pcEditText;

    @BindView(R.id.vd_addres_layout)
    LinearLayout addressLayout;

    /**
     * Each adapter is replaced, not reused, whenever its show method runs, so reads must go
     * through the field rather than a saved reference.
     */
    ArrayAdapter<Municipality> municipalityArrayAdapter;
    ArrayAdapter<Locality> localityArrayAdapter;
    ArrayAdapter<Neighborhood> neighborhoodArrayAdapter;
    ArrayAdapter<DeliveryType> deliveryTypeArrayAdapter;
    /**
     * Read once when the fragment object is built; every use casts it to VehicleContract, so the
     * shared instance must hold one.
     */
    ItemContract currentItemContract = ItemContractInstance.getInstance().getEntity();

    VehicleAddressFragment fragment;
    APIContract apiContract;
    APIFolioPayment apiFolioPayment;
    APICatalogs apiCatalogs;
    VehicleAddressActivity activity;
    Validator validator;
    View view;

    /**
     * Stores the host activity directly on the instance; fillUI and the listeners use it for
     * adapters, toasts and the municipality, locality and neighborhood loads.
     */
    public static VehicleAddressFragment newInstance(VehicleAddressActivity activity) {
        VehicleAddressFragment f = new VehicleAddressFragment();
        f.activity = activity;
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter registration lets Select rules read a LabelledSpinner's selected position,
        // and the listener routes results to onValidationSucceeded or onValidationFailed.
        validator = new Validator(this);
        validator.registerAdapter(LabelledSpinner.class, new AdapterLabelledSpinner());
        validator.setValidationListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_address, container, false);
        ButterKnife.bind(this, view);
        fragment = this;
        apiContract = APIService.getInstance().getPrivateRetrofit().create(APIContract.class);
        apiFolioPayment = APIService.getInstance().getPrivateRetrofit().create(APIFolioPayment.class);
        apiCatalogs = APIService.getInstance().getPrivateRetrofit().create(APICatalogs.class);
        fillUI();
        return view;
    }

    /**
     * Order matters: the municipality adapter is created with one placeholder and its listener is
     * attached before the activity is asked to load municipalities, so the activity receives a
     * non-null adapter; the loader is shown just before that hand-off.
     */
    public void fillUI() {
        addressLayout.setVisibility(View.VISIBLE);
        LabelledSpinnerHelper.setDesing(getActivity(), stateSpinner);
        LabelledSpinnerHelper.setDesing(getActivity(), municipalitySpinner);
        LabelledSpinnerHelper.setDesing(getActivity(), localitySpinner);
        LabelledSpinnerHelper.setDesing(getActivity(), neighborhoodSpinner);
        LabelledSpinnerHelper.setDesing(getActivity(), deliveryTypeSpinner);
        showStates();
        // Collections.singletonList is immutable, so it is copied into an ArrayList; the adapter
        // may later be cleared and refilled.
        showMunicipalities(new ArrayList<>(Collections.singletonList(new Municipality())));
        requestStateUIElements();
        activity.loadMunicipalities(municipalitySpinner, municipalityArrayAdapter);
    }

    @OnClick(R.id.vd_payment)
    public void payment(View v) {
        // Runs every annotated rule and ends in onValidationSucceeded or onValidationFailed.
        validator.validate();
    }

    @Override
    public void onValidationSucceeded() {
        // The state comes from the selected item's text, while municipality, locality and
        // neighborhood are looked up in the current adapters by selected position; validation has
        // already rejected the index-0 placeholders for those three.
        Address address = new Address();
        address.setStreet(streetEditText.getText().toString());
        address.setExtNum(numOutEditText.getText().toString());
        address.setIntNum(numInEditText.getText().toString());
        address.setAdditionalInfo(beetwenEditText.getText().toString());
        address.setState(stateSpinner.getSpinner().getSelectedItem().toString());
        address.setMunicipality(municipalityArrayAdapter.getItem(municipalitySpinner.getSpinner().getSelectedItemPosition()).toString());
        address.setLocality(localityArrayAdapter.getItem(localitySpinner.getSpinner().getSelectedItemPosition()).toString());
        address.setNeighborhood(neighborhoodArrayAdapter.getItem(neighborhoodSpinner.getSpinner().getSelectedItemPosition()).toString());
        address.setPostalCode(pcEditText.getText().toString());

        ((VehicleContract) currentItemContract).getVehicularDelivery().setDeliveryAddress(address);

        // With a folio the address is sent to the server first and the terms dialog opens only
        // after a successful response; without one the dialog opens at once.
        if (((VehicleContract) currentItemContract).getVehicularDetail().getHasFolio()) {
            requestStateUIElements();
            apiContract.updateAddress(((VehicleContract) currentItemContract).getVehicularDelivery().toJSON()).enqueue(new CallBackResponse<List<ErrorMessage>>(this) {
                @Override
                public void onResponse(Call<List<ErrorMessage>> call, Response<List<ErrorMessage>> response) {
                    if (response.isSuccessful()) {
                        responseStateUIElements();
                        VehicularTermsDialog d = VehicularTermsDialog.newInstance(fragment);
                        DialogHelper.showDialog(fragment, d);
                    } else {
                        responseStateUIElements();
                        // On an error status the loader is hidden first, then the base
                        // CallBackResponse handling takes the response.
                        super.onResponse(call, response);
                    }
                }
            });
        } else {
            DialogHelper.showDialog(this, VehicularTermsDialog.newInstance(this));
        }
    }

    /**
     * Fetches delivery types for the municipality, prepends a blank DeliveryType so index 0 stays
     * the nothing-chosen entry, and caches the list on the Municipality so choosing it again skips
     * the request. Example: a response of two types becomes three entries, blank then the two
     * types.
     */
    public void loadDeliveryTypes(final Municipality municipality) {
        requestStateUIElements();
        apiCatalogs.loadDeliveryTypes(ContractType.VEHICLE.getKey(), municipality.getId()).enqueue(new Callback<List<DeliveryType>>() {
            @Override
            public void onResponse(Call<List<DeliveryType>> call, Response<List<DeliveryType>> response) {
                if (response.isSuccessful()) {
                    List<DeliveryType> d = response.body();
                    d.add(0, new DeliveryType());
                    municipality.setDeliveryTypes(d);
                    // Reference check against the current selection: if the user moved to another
                    // municipality while the request ran, the result is only cached and the
                    // spinners are left alone.
                    if (municipalitySpinner.getSpinner().getSelectedItem() != municipality) {
                        responseStateUIElements();
                        return;
                    }
                    // Refills in place the adapter created by the municipality listener; that
                    // adapter was given a mutable ArrayList, so clear and addAll do not throw.
                    deliveryTypeArrayAdapter.clear();
                    deliveryTypeArrayAdapter.addAll(d);
                    // When localities must still be loaded, the loader is left showing while the
                    // activity loads them.
                    if (municipality.getLocalities().size() > 0) {
                        showLocalities(municipality.getLocalities());
                        responseStateUIElements();
                    } else {
                        activity.loadLocalities(municipality, localitySpinner, localityArrayAdapter);
                    }

                } else {
                    responseStateUIElements();
                    // Each message parsed from the error body is shown as its own alert.
                    for (ErrorMessage errorMessage : ErrorHandler.parseError(response.errorBody())) {
                        AlertHelper.error(getActivity(), errorMessage.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<List<DeliveryType>> call, Throwable t) {
                // Network or conversion failure: hide the loader and show a fixed generic error.
                responseStateUIElements();
                AlertHelper.error(getActivity(), "No se ha podido procesar la petición.");

            }
        });
    }

    /**
     * Chooses the next screen by the delivery mode's name: one specific mode opens the contact
     * activity, and any other stores this contract as the payment entity and opens the payment
     * selection fragment. Relies on the delivery spinner having set a mode, and validating that
     * spinner requires a real choice.
     */
    public void goToPaymentSelection() {

        if (((VehicleContract) currentItemContract).getVehicularDelivery().getDeliveryMode().getName().equals("WELOBOX")) {
            ActivityHelper.launchNewActivity(getActivity(), VehicleContactActivity.class, false);

        } else {
            // Reset comes first so no earlier payment entity remains before the contract is
            // stored.
            PaymentEntityInstance.getInstance().reset();
            PaymentEntityInstance.getInstance().setPaymentEntity(((VehicleContract) currentItemContract));
            ActivityHelper.launchNewFragmentInternalContainerActivity(getActivity(), FragmentType.SELECT_PAYMENT, false);
        }

    }


    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error is shown next to its field: text fields through their TextInputLayout,
        // spinners through their error label, anything else as a toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this.getView().getContext());
            if (view instanceof EditText) {
                ((EditText) view).clearFocus();
                // Assumes each EditText sits one level inside a TextInputLayout; any other nesting
                // would throw ClassCastException here.
                TextInputLayout parent = (TextInputLayout) view.getParent().getParent();
                parent.setErrorEnabled(true);
                parent.setError(message);
                // The hint is hidden while the error shows; onFocus restores it.
                parent.setHintEnabled(false);
            } else if (view instanceof LabelledSpinner) {
                ((LabelledSpinner) view).getErrorLabel().setText(message);
            } else {
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @OnFocusChange({R.id.vd_address_street,
            R.id.vd_address_numOut,
            R.id.vd_address_numIn,
            R.id.vd_address_beetwen,
            R.id.vd_address_postalCode})
    public void onFocus(View v, boolean hasFocus) {
        // Undoes the error state from onValidationFailed as soon as the field gains focus; losing
        // focus changes nothing.
        if (hasFocus && v instanceof EditText) {
            TextInputLayout parent = (TextInputLayout) v.getParent().getParent();
            if (parent.isErrorEnabled()) {
                parent.setErrorEnabled(false);
                parent.setHintEnabled(true);
            }
        }
    }

    /**
     * The state spinner gets one entry, copied from the first element of
     * GenericObject.requestState, and no listener, so the state is fixed and read as text in
     * onValidationSucceeded.
     */
    public void showStates() {
        List<State> states = new ArrayList<>();
        State s = new State();
        s.setKey(GenericObject.requestState.get(0).getKey());
        s.setDescription(GenericObject.requestState.get(0).getDescription());
        states.add(s);
        ArrayAdapter<State> adapter = new ArrayAdapter<State>(getActivity(), R.layout.spinner_text, states);
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
        stateSpinner.setCustomAdapter(adapter);
    }

    /**
     * Each show method wraps the given list in a new adapter, installs it and re-attaches the
     * matching listener; the list becomes the adapter's backing store, so a cached model list
     * passed here is shared with the spinner.
     */
    public void showMunicipalities(List<Municipality> municipalities) {
        municipalityArrayAdapter = new ArrayAdapter<Municipality>(activity, R.layout.spinner_text, municipalities);
        municipalityArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
        municipalitySpinner.setCustomAdapter(municipalityArrayAdapter);
        selectMunicipality();
    }

    public void showLocalities(List<Locality> localities) {
        localityArrayAdapter = new ArrayAdapter<Locality>(activity, R.layout.spinner_text, localities);
        localityArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
        localitySpinner.setCustomAdapter(localityArrayAdapter);
        selectLocality();
    }

    public void showNeighborhoods(List<Neighborhood> neighborhoods) {
        neighborhoodArrayAdapter = new ArrayAdapter<Neighborhood>(activity, R.layout.spinner_text, neighborhoods);
        neighborhoodArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
        neighborhoodSpinner.setCustomAdapter(neighborhoodArrayAdapter);
        selectNeighborhoods();
    }

    public void showDeliveryTypes(List<DeliveryType> deliveryTypes) {
        deliveryTypeArrayAdapter = new ArrayAdapter<DeliveryType>(activity, R.layout.spinner_text, deliveryTypes);
        deliveryTypeArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
        deliveryTypeSpinner.setCustomAdapter(deliveryTypeArrayAdapter);
        selectDeliveryTypes();
    }

    /**
     * Choosing a municipality first resets localities and delivery types to one placeholder each,
     * then fills them for a real choice (index not 0). Example: on the first pick of a
     * municipality no delivery types are cached, so loadDeliveryTypes fetches them and then
     * localities; picking it again later shows both cached lists without a request.
     */
    public void selectMunicipality() {
        municipalitySpinner.setOnItemChosenListener(new LabelledSpinner.OnItemChosenListener() {
            @Override
            public void onItemChosen(View view, AdapterView<?> adapterView, View view1, int i, long l) {
                ((LabelledSpinner) view).getErrorLabel().setText("");
                showLocalities(new ArrayList<>(Collections.singletonList(new Locality())));
                showDeliveryTypes(new ArrayList<>(Collections.singletonList(new DeliveryType())));
                if (i != 0) {
                    Municipality m = municipalityArrayAdapter.getItem(i);
                    // A non-empty delivery-type cache means this municipality was loaded before,
                    // and its localities are loaded again when none were cached.
                    if (m.getDeliveryTypes().size() > 0) {
                        showDeliveryTypes(m.getDeliveryTypes());
                        if (m.getLocalities().size() > 0) {
                            showLocalities(m.getLocalities());
                        } else {
                            // Only the locality load needs the loader here, since the cached
                            // delivery types were already shown.
                            requestStateUIElements();
                            activity.loadLocalities(m, localitySpinner, localityArrayAdapter);
                        }
                    } else {
                        loadDeliveryTypes(m);
                    }
                }

            }

            @Override
            public void onNothingChosen(View view, AdapterView<?> adapterView) {
                ((LabelledSpinner) view).getErrorLabel().setText("");
            }
        });
    }

    /**
     * Choosing a locality resets neighborhoods to a placeholder, then shows cached neighborhoods
     * or asks the activity to load them for this locality and the currently selected
     * municipality's id.
     */
    public void selectLocality() {
        localitySpinner.setOnItemChosenListener(new LabelledSpinner.OnItemChosenListener() {
            @Override
            public void onItemChosen(View view, AdapterView<?> adapterView, View view1, int i, long l) {
                ((LabelledSpinner) view).getErrorLabel().setText("");
                showNeighborhoods(new ArrayList<>(Collections.singletonList(new Neighborhood())));
                if (i != 0) {
                    Locality locality = localityArrayAdapter.getItem(i);
                    if (locality.getNeighborhoods().size() > 0) {
                        showNeighborhoods(locality.getNeighborhoods());
                    } else {
                        Integer municipality = municipalityArrayAdapter.getItem(municipalitySpinner.getSpinner().getSelectedItemPosition()).getId();
                        requestStateUIElements();
                        activity.loadNeighborhoods(locality, municipality, neighborhoodSpinner, neighborhoodArrayAdapter);
                    }
                }
            }

            @Override
            public void onNothingChosen(View view, AdapterView<?> adapterView) {
                ((LabelledSpinner) view).getErrorLabel().setText("");
            }
        });
    }

    /**
     * Copies the chosen neighborhood's postal code into the postal code field; this also runs for
     * index 0, taking the placeholder's value.
     */
    public void selectNeighborhoods() {
        neighborhoodSpinner.setOnItemChosenListener(new LabelledSpinner.OnItemChosenListener() {
            @Override
            public void onItemChosen(View view, AdapterView<?> adapterView, View view1, int i, long l) {
                ((LabelledSpinner) view).getErrorLabel().setText("");
                pcEditText.setText(neighborhoodArrayAdapter.getItem(i).getPostalCode());
            }

            @Override
            public void onNothingChosen(View view, AdapterView<?> adapterView) {
                ((LabelledSpinner) view).getErrorLabel().setText("");
            }
        });
    }

    /**
     * Only a real choice (index not 0) sets the contract's delivery mode; going back to the
     * placeholder leaves the previous mode on the contract, while validation still rejects the
     * placeholder.
     */
    public void selectDeliveryTypes() {
        deliveryTypeSpinner.setOnItemChosenListener(new LabelledSpinner.OnItemChosenListener() {
            @Override
            public void onItemChosen(View view, AdapterView<?> adapterView, View view1, int i, long l) {
                ((LabelledSpinner) view).getErrorLabel().setText("");
                if (i != 0) {
                    DeliveryType deliveryType = deliveryTypeArrayAdapter.getItem(i);
                    ((VehicleContract) currentItemContract).getVehicularDelivery().setDeliveryMode(deliveryType);
                }
            }

            @Override
            public void onNothingChosen(View view, AdapterView<?> adapterView) {
                ((LabelledSpinner) view).getErrorLabel().setText("");
            }
        });
    }

    /**
     * Uses the inflated view's context, so it only works after onCreateView has run.
     */
    private void requestStateUIElements() {
        AzLoader.getInstance().showActivityIndicator(view.getContext());
    }

    private void responseStateUIElements() {
        AzLoader.getInstance().hideActivityIndicator();
    }
}
