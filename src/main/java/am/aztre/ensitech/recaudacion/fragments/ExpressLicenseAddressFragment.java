/*
 * Collects the delivery address for an express license request, with linked municipality, locality
 * and neighborhood spinners whose contents come from the hosting activity and a catalog service.
 * fillUI seeds every spinner with a single placeholder at position 0 and starts the municipality
 * load. Each later selection resets the lower levels to placeholders, then fills them from lists
 * cached on the chosen parent object, or requests them when none are cached. Pressing the payment
 * view runs Saripaar validation. On success the address is written into the shared
 * ExpressLicenseReqInstance entity and the contact screen opens; each load shows the AzLoader
 * indicator before it starts.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.ExpressLicenseAddressActivity;
import am.aztre.ensitech.recaudacion.activities.ExpressLicenseContactActivity;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.LabelledSpinnerHelper;
import am.aztre.ensitech.recaudacion.models.Address;
import am.aztre.ensitech.recaudacion.models.DeliveryType;
import am.aztre.ensitech.recaudacion.models.GenericObject;
import am.aztre.ensitech.recaudacion.models.Locality;
import am.aztre.ensitech.recaudacion.models.Municipality;
import am.aztre.ensitech.recaudacion.models.Neighborhood;
import am.aztre.ensitech.recaudacion.models.State;
import am.aztre.ensitech.recaudacion.models.instances.ExpressLicenseReqInstance;
import am.aztre.ensitech.recaudacion.services.APICatalogs;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.utils.AdapterLabelledSpinner;
import am.aztre.ensitech.recaudacion.utils.CallBackResponse;
import am.aztre.ensitech.recaudacion.utils.ContractType;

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

/**
 * Acts as its own Saripaar listener, so validate() reports back through onValidationSucceeded and
 * onValidationFailed.
 */
public class ExpressLicenseAddressFragment extends Fragment implements Validator.ValidationListener {

    /**
     * Set only by newInstance; the activity loaders and every adapter built in the show methods
     * use it, so the fragment must be created through that factory.
     */
    ExpressLicenseAddressActivity mActivity;
    /**
     * Root view from onCreateView; requestStateUIElements takes the loader context from it, so no
     * load may start before the view exists.
     */
    View mView;
    // Validation
    Validator validator;

    // Services
    APICatalogs apiCatalogs;

    @BindView(R.id.vd_addres_layout)
    LinearLayout addressLayout;

    @NotEmpty(trim = true, messageResId = R.string.az_error_field_required)
    @BindView(R.id.vd_address_street)
    EditText streetEditText;

    @NotEmpty(trim = true, messageResId = R.string.az_error_field_required)
    @BindView(R.id.vd_address_numOut)
    EditText numOutEditText;

    /**
     * The interior number and the between-streets field carry no rules, so they may be left empty
     * and are saved as typed.
     */
    @BindView(R.id.vd_address_numIn)
    EditText numInEditText;

    @BindView(R.id.vd_address_beetwen)
    EditText beetwenEditText;

    @Select(messageResId = R.string.az_error_delivery_select)
    @BindView(R.id.dc_type_delivery_send)
    LabelledSpinner deliveryTypeSpinner;

    /**
     * Has no rule, since showStates only ever gives it one entry.
     */
    @BindView(R.id.vd_address_state)
    LabelledSpinner stateSpinner;

    @Select(messageResId = R.string.az_error_municipaly_select)
    @BindView(R.id.vd_address_municipality)
    LabelledSpinner municipalitySpinner;

    @Select(messageResId = R.string.az_error_locality_select)
    @BindView(R.id.vd_address_locality)
    LabelledSpinner localitySpinner;

    @Select(messageResId = R.string.az_error_neighboorhood_select)
    @BindView(R.id.vd_address_neighborhood)
    LabelledSpinner neighborhoodSpinner;

    /**
     * Filled from the chosen neighborhood but still editable; besides being non-empty it must hold
     * at least five characters.
     */
    @NotEmpty(trim = true, messageResId = R.string.az_error_field_required)
    @Length(min = 5, messageResId = R.string.az_error_postal_code_field)
    @BindView(R.id.vd_address_postalCode)
    EditText pcEditText;

    // Delivery Adapter
    ArrayAdapter<DeliveryType> deliveryTypeArrayAdapter;

    // Municipality Adapter
    ArrayAdapter<Municipality> municipalityArrayAdapter;

    // Locality Adapter
    ArrayAdapter<Locality> localityArrayAdapter;

    // Neighborhood Adapter
    ArrayAdapter<Neighborhood> neighborhoodArrayAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        validator = new Validator(this);
        // Lets Saripaar read a LabelledSpinner through AdapterLabelledSpinner; without it the
        // @Select rules on the spinner fields could not be checked.
        validator.registerAdapter(LabelledSpinner.class, new AdapterLabelledSpinner());
        validator.setValidationListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_address, container, false);
        // The catalog service is created here, not in onCreate, so loadDeliveryTypes can only run
        // after the view has been created.
        apiCatalogs = APIService.getInstance().getPrivateRetrofit().create(APICatalogs.class);
        // Binding must come before fillUI, which touches the bound spinners and layout.
        ButterKnife.bind(this, mView);
        fillUI();
        return mView;
    }

    public static ExpressLicenseAddressFragment newInstance(ExpressLicenseAddressActivity mActivity) {
        ExpressLicenseAddressFragment addressFragment = new ExpressLicenseAddressFragment();
        addressFragment.mActivity = mActivity;
        return addressFragment;
    }

    /**
     * Each show call builds a fresh adapter around a one-element list, so every spinner starts at
     * a placeholder at position 0 with its selection listener installed before the municipality
     * load begins.
     */
    public void fillUI() {
        addressLayout.setVisibility(View.VISIBLE);

        LabelledSpinnerHelper.setDesing(getActivity(), stateSpinner);
        LabelledSpinnerHelper.setDesing(getActivity(), municipalitySpinner);
        LabelledSpinnerHelper.setDesing(getActivity(), localitySpinner);
        LabelledSpinnerHelper.setDesing(getActivity(), neighborhoodSpinner);
        LabelledSpinnerHelper.setDesing(getActivity(), deliveryTypeSpinner);

        showStates();
        showMunicipalities(new ArrayList<>(Collections.singletonList(new Municipality())));
        showLocalities(new ArrayList<>(Collections.singletonList(new Locality())));
        showNeighborhoods(new ArrayList<>(Collections.singletonList(new Neighborhood())));
        showDeliveryTypes(new ArrayList<>(Collections.singletonList(new DeliveryType())));

        // 1. Show loader
        requestStateUIElements();
        // 2. Load Municipalities
        mActivity.loadMunicipalities(municipalitySpinner, municipalityArrayAdapter);
    }

    @OnClick(R.id.vd_payment)
    public void payment(View view) {
        // Runs every annotated rule and answers through onValidationSucceeded or
        // onValidationFailed; nothing is saved directly here.
        validator.validate();
    }

    /**
     * Delivery types
     */
    public void loadDeliveryTypes(final Municipality municipality) {
        requestStateUIElements();
        // Delivery types are requested per contract type, here always the license key, and per
        // municipality id.
        Call<List<DeliveryType>> loadDeliveryTypes = apiCatalogs.loadDeliveryTypes(ContractType.LICENCE.getKey(), municipality.getId());
        loadDeliveryTypes.enqueue(new CallBackResponse<List<DeliveryType>>(this) {
            @Override
            public void onResponse(Call<List<DeliveryType>> call, Response<List<DeliveryType>> response) {
                if (response.isSuccessful()) {
                    List<DeliveryType> deliveryTypes = response.body();
                    // The placeholder is inserted at index 0 so position 0 keeps meaning nothing
                    // chosen; the returned list must accept insertion.
                    deliveryTypes.add(0, new DeliveryType());
                    municipality.setDeliveryTypes(deliveryTypes);
                    // Reference comparison: if the user picked another municipality while the
                    // request was running, the result is only cached and the spinners already
                    // reset for the new choice are left alone. For example, choosing A and then B
                    // before A's reply arrives stores A's types on A but shows none of them.
                    if (municipalitySpinner.getSpinner().getSelectedItem() != municipality) {
                        responseStateUIElements();
                        return;
                    }

                    // The adapter is refilled in place rather than replaced, so the spinner keeps
                    // the adapter and listener from showDeliveryTypes.
                    deliveryTypeArrayAdapter.clear();
                    deliveryTypeArrayAdapter.addAll(deliveryTypes);

                    // Get Localities
                    if (municipality.getLocalities().size() > 0) {
                        showLocalities(municipality.getLocalities());
                        responseStateUIElements();
                    } else {
                        // With no cached localities the activity gets the current locality spinner
                        // and adapter to fill; the loader is not hidden in this branch.
                        mActivity.loadLocalities(municipality, localitySpinner, localityArrayAdapter);
                    }
                } else {
                    // Unsuccessful responses go to the CallBackResponse base implementation.
                    super.onResponse(call, response);
                }
            }
        });
    }

    @Override
    public void onValidationSucceeded() {
        // Labels come from each item's toString; municipality, locality and neighborhood are read
        // from the current adapter fields at the selected position, so they match whatever the
        // latest show call installed.
        Address deliveryAddress = new Address();
        deliveryAddress.setStreet(streetEditText.getText().toString());
        deliveryAddress.setExtNum(numOutEditText.getText().toString());
        deliveryAddress.setIntNum(numInEditText.getText().toString());
        deliveryAddress.setAdditionalInfo(beetwenEditText.getText().toString());
        deliveryAddress.setState(stateSpinner.getSpinner().getSelectedItem().toString());
        deliveryAddress.setMunicipality(municipalityArrayAdapter.getItem(municipalitySpinner.getSpinner().getSelectedItemPosition()).toString());
        deliveryAddress.setLocality(localityArrayAdapter.getItem(localitySpinner.getSpinner().getSelectedItemPosition()).toString());
        deliveryAddress.setNeighborhood(neighborhoodArrayAdapter.getItem(neighborhoodSpinner.getSpinner().getSelectedItemPosition()).toString());
        deliveryAddress.setPostalCode(pcEditText.getText().toString());

        // The address is stored on the shared request's license delivery, next to the delivery
        // mode set by selectDeliveryTypes, before the contact screen opens.
        ExpressLicenseReqInstance.getInstance().getEntity().getLicenseDelivery().setDeliveryAddress(deliveryAddress);
        ActivityHelper.launchNewActivity(getActivity(), ExpressLicenseContactActivity.class, false);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error is shown on its own view: text fields through their TextInputLayout, spinners
        // through their error label, any other view as a long toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getView().getContext());

            // Focus is cleared so the next tap gives the field focus again, which fires onFocus
            // and removes the error; the cast below requires each EditText to sit two levels below
            // its TextInputLayout.
            if (view instanceof EditText) {
                ((EditText) view).clearFocus();
                TextInputLayout parent = (TextInputLayout) view.getParent().getParent();
                parent.setErrorEnabled(true);
                parent.setError(message);
                // The hint stays hidden while the error text is shown and is restored by onFocus.
                parent.setHintEnabled(false);
            } else if (view instanceof LabelledSpinner) {
                ((LabelledSpinner) view).getErrorLabel().setText(message);
            } else {
                Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @OnFocusChange({R.id.vd_address_street, R.id.vd_address_numOut, R.id.vd_address_numIn, R.id.vd_address_beetwen, R.id.vd_address_postalCode})
    public void onFocus(View v, boolean hasFocus) {
        // Undoes what onValidationFailed set once a text field regains focus; losing focus, or a
        // field without an error, changes nothing.
        if (hasFocus && v instanceof EditText) {
            TextInputLayout parent = (TextInputLayout) v.getParent().getParent();
            if (parent.isErrorEnabled()) {
                parent.setErrorEnabled(false);
                parent.setHintEnabled(true);
            }
        }
    }

    /**
     * Show methods
     */

    public void showStates() {
        // The state spinner only ever holds this one entry, copied from the first element of
        // GenericObject.requestState, so the saved state is always this entry.
        List<State> stateList = new ArrayList<>();
        State defaultState = new State();
        defaultState.setKey(GenericObject.requestState.get(0).getKey());
        defaultState.setDescription(GenericObject.requestState.get(0).getDescription());
        stateList.add(defaultState);

        // Uses getActivity() as context where the other show methods use mActivity.
        ArrayAdapter<State> objectArrayAdapter = new ArrayAdapter<State>(getActivity(), R.layout.spinner_text, stateList);
        objectArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
        stateSpinner.setCustomAdapter(objectArrayAdapter);
    }

    /**
     * Each show method replaces the adapter field with a new adapter over the given list and
     * reinstalls the matching selection listener, so later reads of the field see the latest list.
     */
    public void showMunicipalities(List<Municipality> municipalities) {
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

    public void selectMunicipality() {
        // Choosing a municipality first resets localities and delivery types to placeholders, so
        // nothing from the previous municipality stays selectable while new data loads; position 0
        // is the placeholder and loads nothing.
        municipalitySpinner.setOnItemChosenListener(new LabelledSpinner.OnItemChosenListener() {
            @Override
            public void onItemChosen(View labelledSpinner, AdapterView<?> adapterView, View itemView, int position, long id) {
                // Remove error
                ((LabelledSpinner) labelledSpinner).getErrorLabel().setText("");

                showLocalities(new ArrayList<>(Collections.singletonList(new Locality())));
                showDeliveryTypes(new ArrayList<>(Collections.singletonList(new DeliveryType())));
                if (position != 0) {
                    Municipality municipality = municipalityArrayAdapter.getItem(position);
                    // The cached delivery types are used as the marker that this municipality was
                    // already loaded; its cached localities are shown with them, or loaded again
                    // when none were cached.
                    if (municipality.getDeliveryTypes().size() > 0) {
                        showDeliveryTypes(municipality.getDeliveryTypes());
                        if (municipality.getLocalities().size() > 0) {
                            showLocalities(municipality.getLocalities());
                        } else {
                            // Only the request branches show the loader; loadDeliveryTypes shows
                            // its own.
                            requestStateUIElements();
                            mActivity.loadLocalities(municipality, localitySpinner, localityArrayAdapter);
                        }
                    } else {
                        loadDeliveryTypes(municipality);
                    }
                }
            }

            @Override
            public void onNothingChosen(View labelledSpinner, AdapterView<?> adapterView) {
                // Remove error
                ((LabelledSpinner) labelledSpinner).getErrorLabel().setText("");
            }
        });
    }

    /**
     * Select the locality of a specific municipality.
     */
    public void selectLocality() {
        localitySpinner.setOnItemChosenListener(new LabelledSpinner.OnItemChosenListener() {
            @Override
            public void onItemChosen(View labelledSpinner, AdapterView<?> adapterView, View itemView, int position, long id) {
                // Remove error
                ((LabelledSpinner) labelledSpinner).getErrorLabel().setText("");
                // Neighborhoods are reset before the position check, so choosing the locality
                // placeholder leaves only the neighborhood placeholder.
                showNeighborhoods(new ArrayList<>(Collections.singletonList(new Neighborhood())));
                if (position != 0) {
                    Locality locality = localityArrayAdapter.getItem(position);

                    if (locality.getNeighborhoods().size() > 0) {
                        showNeighborhoods(locality.getNeighborhoods());
                    } else {
                        // The municipality id is read from the municipality spinner's current
                        // selection, since the locality is passed to the activity without it.
                        Integer idMunicipality = municipalityArrayAdapter.getItem(municipalitySpinner.getSpinner().getSelectedItemPosition()).getId();
                        // Get Neighborhood
                        requestStateUIElements();
                        mActivity.loadNeighborhoods(locality, idMunicipality, neighborhoodSpinner, neighborhoodArrayAdapter);
                    }
                }
            }

            @Override
            public void onNothingChosen(View labelledSpinner, AdapterView<?> adapterView) {
                // Remove error
                ((LabelledSpinner) labelledSpinner).getErrorLabel().setText("");
            }
        });
    }

    /**
     * Set POSTAL CODE by neighborhood
     */
    public void selectNeighborhoods() {
        neighborhoodSpinner.setOnItemChosenListener(new LabelledSpinner.OnItemChosenListener() {
            @Override
            public void onItemChosen(View labelledSpinner, AdapterView<?> adapterView, View itemView, int position, long id) {
                // Remove error
                ((LabelledSpinner) labelledSpinner).getErrorLabel().setText("");
                // Unlike the other listeners there is no position check, so choosing the
                // placeholder also writes its postal code into the field.
                pcEditText.setText(neighborhoodArrayAdapter.getItem(position).getPostalCode());
            }

            @Override
            public void onNothingChosen(View labelledSpinner, AdapterView<?> adapterView) {
                // Remove error
                ((LabelledSpinner) labelledSpinner).getErrorLabel().setText("");
            }
        });
    }

    public void selectDeliveryTypes() {
        deliveryTypeSpinner.setOnItemChosenListener(new LabelledSpinner.OnItemChosenListener() {
            @Override
            public void onItemChosen(View labelledSpinner, AdapterView<?> adapterView, View itemView, int position, long id) {
                // Remove error
                ((LabelledSpinner) labelledSpinner).getErrorLabel().setText("");
                // Only a real choice is stored on the shared request; going back to the
                // placeholder leaves the earlier delivery mode in place, and @Select then blocks
                // submission.
                if (position != 0) {
                    DeliveryType deliveryType = deliveryTypeArrayAdapter.getItem(position);
                    ExpressLicenseReqInstance.getInstance().getEntity().getLicenseDelivery().setDeliveryMode(deliveryType);
                }
            }

            @Override
            public void onNothingChosen(View labelledSpinner, AdapterView<?> adapterView) {
                // Remove error
                ((LabelledSpinner) labelledSpinner).getErrorLabel().setText("");
            }
        });
    }

    /**
     * Every request path calls this before starting; within this class only loadDeliveryTypes
     * calls responseStateUIElements.
     */
    private void requestStateUIElements() {
        AzLoader.getInstance().showActivityIndicator(mView.getContext());
    }

    private void responseStateUIElements() {
        AzLoader.getInstance().hideActivityIndicator();
    }
}
