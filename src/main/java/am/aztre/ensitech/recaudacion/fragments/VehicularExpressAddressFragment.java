/*
 * Collects a delivery address for the current folio payment and sends it to the server before
 * moving on to payment selection. onCreateView binds the widgets and creates two Retrofit
 * services. It then fills four cascading spinners with placeholder entries and starts the
 * municipality catalog request. Choosing a municipality refills the localities, choosing a
 * locality refills the neighborhoods, and choosing a neighborhood copies its postal code into the
 * postal code field. The chosen positions are kept in fields. When Saripaar validation passes,
 * those positions and the text fields become an Address that is posted with the folio data.
 * Validation failures appear on the owning TextInputLayout or as a toast.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.LoginActivity;
import am.aztre.ensitech.recaudacion.activities.RegisterRequestActivity;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.LabelledSpinnerHelper;
import am.aztre.ensitech.recaudacion.models.Address;
import am.aztre.ensitech.recaudacion.models.Delivery;
import am.aztre.ensitech.recaudacion.models.ErrorMessage;
import am.aztre.ensitech.recaudacion.models.FolioPayment;
import am.aztre.ensitech.recaudacion.models.GenericObject;
import am.aztre.ensitech.recaudacion.models.Locality;
import am.aztre.ensitech.recaudacion.models.Municipality;
import am.aztre.ensitech.recaudacion.models.Neighborhood;
import am.aztre.ensitech.recaudacion.models.instances.ContractInstance;
import am.aztre.ensitech.recaudacion.models.instances.PaymentEntityInstance;
import am.aztre.ensitech.recaudacion.services.APICatalogs;
import am.aztre.ensitech.recaudacion.services.APIFolioPayment;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.utils.CallBackResponse;
import am.aztre.ensitech.recaudacion.utils.FragmentType;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.android.material.textfield.TextInputLayout;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.satsuware.usefulviews.LabelledSpinner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class VehicularExpressAddressFragment extends Fragment implements Validator.ValidationListener {

    /**
     * Address form, shown while the shipment checkbox is unchecked. selectShipment swaps it with
     * layoutShipment.
     */
    @BindView(R.id.ve_address)
    ScrollView layoutAddress;

    @BindView(R.id.ve_shipment)
    LinearLayout layoutShipment;

    @BindView(R.id.vd_address_state)
    LabelledSpinner stateSpinner;
    /**
     * Built over the fixed GenericObject.requestState list, unlike the other three adapters, which
     * are replaced at runtime as choices cascade.
     */
    ArrayAdapter<GenericObject> stateArrayAdapter;

    @BindView(R.id.vd_address_municipality)
    LabelledSpinner municipalitySpinner;
    ArrayAdapter<Municipality> municipalityArrayAdapter;
    /**
     * Position last chosen in municipalityArrayAdapter. Position 0 is the blank placeholder each
     * list starts with, and onValidationSucceeded reads the item at this index.
     */
    int municipalitySelected = 0;

    @BindView(R.id.vd_address_locality)
    LabelledSpinner localitySpinner;
    ArrayAdapter<Locality> localityArrayAdapter;
    /**
     * Position last chosen in the locality spinner. It is read the same way when building the
     * Address.
     */
    int localitySelected = 0;

    @BindView(R.id.vd_address_neighborhood)
    LabelledSpinner neighborhoodSpinner;
    ArrayAdapter<Neighborhood> neighborhoodArrayAdapter;
    /**
     * Position last chosen in the neighborhood spinner, set by selectNeighborhoods.
     */
    int neighborhoodSelected = 0;

    @BindView(R.id.vd_address_street)
    EditText streetEditText;

    @BindView(R.id.vd_address_numOut)
    EditText numOutEditText;

    @BindView(R.id.vd_address_numIn)
    EditText numInEditText;

    @BindView(R.id.vd_address_beetwen)
    EditText beetwenEditText;

    /**
     * Saripaar Length checks the number of characters in the field.
     */
    @BindView(R.id.vd_address_postalCode)
    @Length(min = 5, messageResId = R.string.az_error_postal_code_field)
    EditText pcEditText;

    /**
     * Created in onCreate with this fragment as its listener, so its results arrive in
     * onValidationSucceeded or onValidationFailed.
     */
    Validator validator;

    /**
     * Root of the inflated layout. requestStateUIElements takes the loader's context from it, so
     * it must be set before any request starts.
     */
    View view;

    APICatalogs apiCatalogs;
    APIFolioPayment apiFolioPayment;

    VehicularExpressAddressFragment fragment;

    /**
     * Read once, when the fragment object is constructed, from the shared PaymentEntityInstance.
     * The cast throws ClassCastException if the current payment entity is not a FolioPayment. Its
     * folio, additional info and RFC are sent with the address.
     */
    FolioPayment folioPayment = (FolioPayment) PaymentEntityInstance.getInstance().getPaymentEntity();

    public static Fragment newInstance() {
        return new VehicularExpressAddressFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The validator reads the Saripaar annotations on this fragment's fields; here that is the
        // @Length rule on pcEditText.
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_vehicular_express_address, container, false);

        // Fills every @BindView field and attaches the @OnClick, @OnCheckedChanged and
        // @OnFocusChange methods. It must run before fillUI touches the spinners.
        ButterKnife.bind(this, view);

        fragment = this;

        // Both services come from the private Retrofit client held by APIService.
        apiCatalogs = APIService.getInstance().getPrivateRetrofit().create(APICatalogs.class);
        apiFolioPayment = APIService.getInstance().getPrivateRetrofit().create(APIFolioPayment.class);

        ActivityHelper.changeTitleActivity(getActivity(), getResources().getString(R.string.vehicular_address), R.color.colorPrimary, true);

        // fillUI runs first, so the municipality adapter and its listener already exist when
        // loadData's response replaces the list.
        fillUI();
        loadData();
        return view;
    }

    public void fillUI() {

        LabelledSpinnerHelper.setDesing(getActivity(), stateSpinner);
        LabelledSpinnerHelper.setDesing(getActivity(), municipalitySpinner);
        LabelledSpinnerHelper.setDesing(getActivity(), localitySpinner);
        LabelledSpinnerHelper.setDesing(getActivity(), neighborhoodSpinner);

        showStates();
        // Each dependent spinner starts with one blank entry. That entry is the position-0
        // placeholder the selection listeners treat as no choice.
        showMunicipalities(new ArrayList<>(Collections.singletonList(new Municipality())));
        showLocalities(new ArrayList<>(Collections.singletonList(new Locality())));
        showNeighborhoods(new ArrayList<>(Collections.singletonList(new Neighborhood())));

        // Listeners are attached after the placeholder adapters are set, so each later choice
        // refills the next spinner down the chain.
        selectMunicipality();
        selectLocality();
        selectNeighborhoods();

    }

    /**
     * Butter Knife passes the new checked state. Checked hides the address form and shows the
     * shipment layout, and unchecked does the reverse.
     */
    @OnCheckedChanged(2131297208)
    public void selectShipment(boolean checked) {
        layoutAddress.setVisibility(checked ? View.GONE : View.VISIBLE);
        layoutShipment.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.ve_payment)
    public void payment(View view) {
        // Goes straight to payment selection. Unlike onValidationSucceeded, no address is sent.
        ActivityHelper.launchNewFragmentInternalContainerActivity(getActivity(), FragmentType.SELECT_PAYMENT, false);
    }

    @OnClick(2131297206)
    public void goRegistration(View view) {
        // Clears the shared payment entity before switching activity. goLogin does the same before
        // opening login.
        PaymentEntityInstance.getInstance().reset();
        ActivityHelper.launchNewActivity(this.getActivity(), RegisterRequestActivity.class, true);
    }

    @OnClick(2131297204)
    public void goLogin(View view) {
        PaymentEntityInstance.getInstance().reset();
        ActivityHelper.launchNewActivity(this.getActivity(), LoginActivity.class, true);
    }

    // Catalogs
    public void loadData() {

        // The loader is shown before the request and hidden at the top of onResponse, whether or
        // not the response succeeded.
        requestStateUIElements();

        try {
            // enqueue returns at once; the callback runs later. Retrofit on Android delivers it on
            // the main thread, so it can touch the spinners directly.
            apiCatalogs.loadMunicipalities(26, "TRADICIONAL").enqueue(new CallBackResponse<List<Municipality>>(this) {
                @Override
                public void onResponse(Call<List<Municipality>> call, Response<List<Municipality>> response) {

                    responseStateUIElements();

                    if (response.isSuccessful()) {

                        // The list starts with a blank Municipality, so position 0 stays the
                        // placeholder after the real entries are appended.
                        List<Municipality> municipalities = new ArrayList<>(Collections.singletonList(new Municipality()));

                        // Municipalities with no localities are dropped. Example: a response [A
                        // with 2 localities, B with 0, C with 1] becomes [blank, A, C], so
                        // position 2 selects C.
                        for (Municipality municipality : response.body()) {

                            if (municipality.getLocalities().size() > 0) {
                                municipalities.add(municipality);
                            }

                        }

                        showMunicipalities(municipalities);
                    } else {
                        // Non-success responses go to CallBackResponse's own onResponse for its
                        // shared error handling.
                        super.onResponse(call, response);
                    }

                }
            });

        } catch (Exception ex) {
            // Only exceptions thrown while building or enqueuing the call land here. Errors of the
            // request itself are reported through the callback.
            Toast.makeText(getActivity().getApplicationContext(), ex.toString(), Toast.LENGTH_LONG).show();
        }

    }

    // Validator

    @Override
    public void onValidationSucceeded() {

        // Builds the Address from the text fields and from the adapter items at the stored
        // positions, using each item's toString as the stored name. The state is read from the
        // spinner's current selection instead.
        Address address = new Address();
        address.setStreet(this.streetEditText.getText().toString());
        address.setExtNum(this.numOutEditText.getText().toString());
        address.setIntNum(this.numInEditText.getText().toString());
        address.setAdditionalInfo(this.beetwenEditText.getText().toString());
        address.setState(this.stateSpinner.getSpinner().getSelectedItem().toString());
        // Example: if the user picked the third municipality, municipalitySelected is 2 and
        // getItem(2) supplies the name.
        address.setMunicipality(this.municipalityArrayAdapter.getItem(this.municipalitySelected).toString());
        address.setLocality(this.localityArrayAdapter.getItem(this.localitySelected).toString());
        address.setNeighborhood(this.neighborhoodArrayAdapter.getItem(this.neighborhoodSelected).toString());
        address.setPostalCode(this.pcEditText.getText().toString());

        Delivery delivery = new Delivery();

        // The delivery is marked as not home delivery, and the payment's folio becomes its
        // concept.
        delivery.setHomeDelivery(false);
        delivery.setDeliveryConcept(this.folioPayment.getFolio());
        delivery.setDeliveryAddress(address);

        HashMap<String, Object> parameters = new HashMap<>();

        // tipo_pago is the contract code parsed as an int. parseInt throws NumberFormatException
        // if that code is not a plain integer.
        parameters.put("tipo_pago", Integer.parseInt(ContractInstance.getInstance().getContract().getCode()));
        parameters.put("codigo_objeto", this.folioPayment.getAdittionalInfo());
        parameters.put("codigo_cuenta", this.folioPayment.getRfc());
        // The delivery travels as its toJSON output under detalles_envio, beside the payment's
        // additional info and RFC.
        parameters.put("detalles_envio", delivery.toJSON());

        requestStateUIElements();
        apiFolioPayment.updateAddress(parameters).enqueue(new CallBackResponse<List<ErrorMessage>>(this) {
            @Override
            public void onResponse(Call<List<ErrorMessage>> call, Response<List<ErrorMessage>> response) {

                responseStateUIElements();

                if (response.isSuccessful()) {
                    // On success the flow continues to the same payment selection screen that
                    // payment() opens.
                    ActivityHelper.launchNewFragmentInternalContainerActivity(VehicularExpressAddressFragment.this.getActivity(), FragmentType.SELECT_PAYMENT,false);
                } else {
                    super.onResponse(call, response);
                }

            }
        });

    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error is shown where it belongs: an EditText gets the message on its
        // TextInputLayout, and any other view gets a toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getView().getContext());

            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                editText.clearFocus();

                // The EditText's grandparent must be its TextInputLayout. The cast throws
                // ClassCastException if the layout nests it any other way.
                ViewParent pTILayout = view.getParent().getParent();
                TextInputLayout textInputLayout = ((TextInputLayout) pTILayout);

                textInputLayout.setErrorEnabled(true);
                textInputLayout.setError(message);
                // The hint is hidden while the error shows. onFocus restores it.
                textInputLayout.setHintEnabled(false);
            } else {
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    // Listener

    @OnFocusChange({R.id.vd_address_street, R.id.vd_address_numOut, R.id.vd_address_numIn, R.id.vd_address_beetwen, R.id.vd_address_postalCode})
    public void onFocus(View view, boolean hasFocus) {

        // Runs for the five text fields. When one gains focus and its TextInputLayout shows an
        // error, the error is cleared and the hint returns, undoing onValidationFailed. Losing
        // focus changes nothing.
        if (hasFocus && view instanceof EditText) {

            ViewParent pTILayout = view.getParent().getParent();
            TextInputLayout textInputLayout = ((TextInputLayout) pTILayout);

            if (textInputLayout.isErrorEnabled()) {
                textInputLayout.setErrorEnabled(false);
                textInputLayout.setHintEnabled(true);
            }
        }
    }

    public void showStates() {
        stateArrayAdapter = new ArrayAdapter<GenericObject>(getActivity(), R.layout.spinner_text, GenericObject.requestState);
        stateArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);

        stateSpinner.setCustomAdapter(stateArrayAdapter);
    }

    public void showMunicipalities(List<Municipality> municipalities) {
        // Each show method builds a new adapter over the given list and installs it, which
        // replaces all of the spinner's items.
        municipalityArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_text, municipalities);
        municipalityArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);

        municipalitySpinner.setCustomAdapter(municipalityArrayAdapter);
    }

    public void showLocalities(List<Locality> localities) {
        localityArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_text, localities);
        localityArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);

        localitySpinner.setCustomAdapter(localityArrayAdapter);
    }

    public void showNeighborhoods(List<Neighborhood> neighborhoods) {
        neighborhoodArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_text, neighborhoods);
        neighborhoodArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);

        neighborhoodSpinner.setCustomAdapter(neighborhoodArrayAdapter);
    }

    public void selectMunicipality() {
        // Position 0, the placeholder, resets localities and neighborhoods to single blank
        // entries. Any other position loads that municipality's localities.
        municipalitySpinner.setOnItemChosenListener(new LabelledSpinner.OnItemChosenListener() {
            @Override
            public void onItemChosen(View labelledSpinner, AdapterView<?> adapterView, View itemView, int position, long id) {
                ((LabelledSpinner) labelledSpinner).getErrorLabel().setText("");

                // The error label above is cleared on every choice before the position is stored.
                VehicularExpressAddressFragment.this.municipalitySelected = position;

                if (VehicularExpressAddressFragment.this.municipalitySelected == 0) {
                    VehicularExpressAddressFragment.this.showLocalities(new ArrayList<>(Collections.singletonList(new Locality())));
                    VehicularExpressAddressFragment.this.showNeighborhoods(new ArrayList<>(Collections.singletonList(new Neighborhood())));
                } else {
                    List<Locality> localities = municipalityArrayAdapter.getItem(position).getLocalities();

                    // A blank Locality goes in at index 0 unless the first entry is non-null with
                    // id 0, which is taken as a placeholder already present. Example: [id 5, id 7]
                    // becomes [blank, id 5, id 7].
                    if (localities.get(0) == null || localities.get(0).getId() != 0) {
                        localities.add(0, new Locality());
                    }

                    VehicularExpressAddressFragment.this.showLocalities(localities);
                }
            }

            @Override
            public void onNothingChosen(View labelledSpinner, AdapterView<?> adapterView) {
                ((LabelledSpinner) labelledSpinner).getErrorLabel().setText("");
            }
        });
    }

    public void selectLocality() {
        localitySpinner.setOnItemChosenListener(new LabelledSpinner.OnItemChosenListener() {
            @Override
            public void onItemChosen(View labelledSpinner, AdapterView<?> adapterView, View itemView, int position, long id) {
                ((LabelledSpinner) labelledSpinner).getErrorLabel().setText("");

                // Same cascade one level down: position 0 resets neighborhoods to a single blank
                // entry, and any other position loads that locality's neighborhoods.
                VehicularExpressAddressFragment.this.localitySelected = position;

                if (VehicularExpressAddressFragment.this.localitySelected == 0) {
                    VehicularExpressAddressFragment.this.showNeighborhoods(new ArrayList<>(Collections.singletonList(new Neighborhood())));
                } else {
                    List<Neighborhood> neighborhoods = localityArrayAdapter.getItem(position).getNeighborhoods();

                    // Same placeholder rule as for localities: a blank Neighborhood is inserted
                    // unless the first entry is non-null with id 0.
                    if (neighborhoods.get(0) == null || neighborhoods.get(0).getId() != 0) {
                        neighborhoods.add(0, new Neighborhood());
                    }

                    VehicularExpressAddressFragment.this.showNeighborhoods(neighborhoods);
                }
            }

            @Override
            public void onNothingChosen(View labelledSpinner, AdapterView<?> adapterView) {
                ((LabelledSpinner) labelledSpinner).getErrorLabel().setText("");
            }
        });
    }

    public void selectNeighborhoods() {
        neighborhoodSpinner.setOnItemChosenListener(new LabelledSpinner.OnItemChosenListener() {
            @Override
            public void onItemChosen(View labelledSpinner, AdapterView<?> adapterView, View itemView, int position, long id) {
                ((LabelledSpinner) labelledSpinner).getErrorLabel().setText("");

                VehicularExpressAddressFragment.this.neighborhoodSelected = position;

                // Picking a neighborhood overwrites pcEditText with that neighborhood's postal
                // code, so the @Length check usually sees the catalog value. The user can still
                // edit it afterwards.
                VehicularExpressAddressFragment.this.pcEditText.setText(VehicularExpressAddressFragment.this.neighborhoodArrayAdapter.getItem(position).getPostalCode());
            }

            @Override
            public void onNothingChosen(View labelledSpinner, AdapterView<?> adapterView) {
                ((LabelledSpinner) labelledSpinner).getErrorLabel().setText("");
            }
        });
    }

    /**
     * Shows the shared AzLoader indicator with the root view's context. Both requests in this
     * class hide it again at the top of onResponse.
     */
    private void requestStateUIElements() {
        AzLoader.getInstance().showActivityIndicator(this.view.getContext());
    }

    private void responseStateUIElements() {
        AzLoader.getInstance().hideActivityIndicator();
    }
}
