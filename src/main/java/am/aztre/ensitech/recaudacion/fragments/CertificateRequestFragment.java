/*
 * Shows a certificate request form and hands the entered data on to payment. It prefills the
 * requester's names from the shared certificate and fills a format spinner. It also fetches the
 * cost configuration from the civil registry API to show the certificate type, description and
 * amounts. Both the next button and the next_to menu item run Saripaar validation. On success the
 * form is copied into a fresh payment-info object, which is attached to the shared certificate and
 * the shared payment entity before the payment-selection screen opens. Validation errors are shown
 * on each field's TextInputLayout and cleared when that field gains focus again.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.LabelledSpinnerHelper;
import am.aztre.ensitech.recaudacion.helpers.StringHelper;
import am.aztre.ensitech.recaudacion.models.Certificate;
import am.aztre.ensitech.recaudacion.models.CertificatePaymentInfo;
import am.aztre.ensitech.recaudacion.models.CertificateSearchReq;
import am.aztre.ensitech.recaudacion.models.CertificateType;
import am.aztre.ensitech.recaudacion.models.CivilRegistryConfig;
import am.aztre.ensitech.recaudacion.models.FormatType;
import am.aztre.ensitech.recaudacion.models.Person;
import am.aztre.ensitech.recaudacion.models.instances.CertificateConfigInstance;
import am.aztre.ensitech.recaudacion.models.instances.CertificateInstance;
import am.aztre.ensitech.recaudacion.models.instances.CertificatePaymentInfoInstance;
import am.aztre.ensitech.recaudacion.models.instances.PaymentEntityInstance;
import am.aztre.ensitech.recaudacion.services.APICivilRegistry;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.utils.CallBackResponse;
import am.aztre.ensitech.recaudacion.utils.FragmentType;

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
import android.widget.EditText;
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
import com.satsuware.usefulviews.LabelledSpinner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Fragmento para solicitar certificado
 */
public class CertificateRequestFragment extends Fragment implements Validator.ValidationListener {

    @BindView(R.id.cv_request_amount)
    TextView quantity;

    @BindView(R.id.cv_request_discount)
    TextView discount;

    @BindView(R.id.cv_request_total)
    TextView total;

    @BindView(R.id.cv_request_label_title)
    TextView titleContractors;

    @BindView(R.id.cv_request_format)
    LabelledSpinner format;

    @BindView(R.id.cv_description)
    TextView descriptionContract;

    //Campos de formulario
    @BindView(R.id.cv_request_field_name)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    EditText fieldName;

    @BindView(R.id.cv_request_field_lastname)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    EditText fieldLastname;

    @BindView(R.id.cv_request_field_motherSurname)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    EditText fieldMothersurName;

    @BindView(R.id.cv_request_field_email)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    @Pattern(regex = "^([_a-zA-Z0-9-]+(\\.[_a-zA-Z0-9-]+)*@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*(\\.[a-zA-Z]{1,6}))?$", messageResId = R.string.az_error_email_field)
    EditText fieldEmail;

    @BindView(R.id.cv_request_field_phone1)
    @Pattern(regex = "^(\\d{10})|(\\s*)$", messageResId = R.string.az_error_phone_field)
    EditText fieldPhone1;

    @BindView(R.id.cv_request_field_phone2)
    @Pattern(regex = "^(\\d{10})|(\\s*)$", messageResId = R.string.az_error_phone_field)
    EditText fieldPhone2;

    @BindView(R.id.cv_request_btn_next)
    Button btnNextToPayment;

    /**
     * Root view inflated in onCreateView; the loader helpers and the toast in onValidationFailed
     * take their context from it, so they need onCreateView to have run first.
     */
    View view;

    /**
     * Cost configuration, null until loadCertificatesConfig returns successfully; fillCostsToUI
     * reads it only after that point.
     */
    CivilRegistryConfig civilRegistryConfig;
    /**
     * Checks this fragment's annotated fields and reports back through onValidationSucceeded or
     * onValidationFailed.
     */
    Validator validator;

    APICivilRegistry apiCivilRegistry;

    ArrayAdapter<String> showformatsAdapter;

    /**
     * Position chosen in the format spinner, which equals the index into the certificate's format
     * list because the adapter is built in that order; it stays 0, the first format, until the
     * user picks one.
     */
    Integer formatType = 0;
    /**
     * Certificate taken from the shared CertificateInstance when the view is created; selectFormat
     * reads the format list from it.
     */
    Certificate certificateInstance;

    /**
     * Crea una nueva instancia del fragmento
     */
    public static CertificateRequestFragment newInstance() {
        return new CertificateRequestFragment();
    }

    public CertificateRequestFragment() {
    }

    /********************************
     * Metodos de ciclo de vida
     ********************************/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Results of every validate() call are delivered to this fragment through the listener set
        // here.
        validator = new Validator(this);
        validator.setValidationListener(this);

        // Lets this fragment receive onOptionsItemSelected, where the next_to item starts the same
        // validation as the next button.
        setHasOptionsMenu(true);
    }

    // Menu
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // Returning true marks the item as handled; every other item falls through to the
            // default handling.
            case R.id.next_to:
                validator.validate();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the container adds the returned view itself.
        view = inflater.inflate(R.layout.fragment_civilr_request, container, false);
        // Binding must come before fillUI, which writes to the bound fields.
        ButterKnife.bind(this,view);

        //Solcitud del certificado obtenido
        certificateInstance = CertificateInstance.getInstance().getEntity();

        // reloadData calls this client from inside fillUI, so it has to be created before fillUI
        // runs.
        apiCivilRegistry = APIService.getInstance().getPublicRetrofit().create(APICivilRegistry.class);

        // fillUI only starts the configuration request, which completes later; selectTypeRequest
        // just attaches the spinner listener and does not wait for that response.
        fillUI();
        selectTypeRequest();

        return view;
    }

    /********************************
     * Metodos de logica de negocio
     ********************************/

    /**
     * Precarga de elementos de la interfaz de usuario
     */
    public void fillUI() {
        //Datos de solicitante al formulario
        fieldName.setText(CertificateInstance.getInstance().getEntity().getDefaultRequester().getName().toUpperCase());
        // Each default requester name is uppercased, so the name, last name and mother's surname
        // must all be non-null at this point.
        fieldLastname.setText(CertificateInstance.getInstance().getEntity().getDefaultRequester().getLastName().toUpperCase());
        fieldMothersurName.setText(CertificateInstance.getInstance().getEntity().getDefaultRequester().getMotherSurname().toUpperCase());

        //cargamos los formatos de salida
        selectFormat();

        // Recargamos datos de la solicitud
        reloadData();

        // Styling is applied after selectFormat has set the spinner's adapter.
        LabelledSpinnerHelper.setDesing(getActivity(), format);
    }

    /**
     * Cargamos los valores de los formatos al Spinner
     */
    public void selectFormat(){
        // One label per format in the certificate's order, so spinner position i is format i in
        // that list; an empty format list gives an empty spinner.
        ArrayList<String> showformats = new ArrayList<>();
        for (FormatType f : certificateInstance.getCertificateData().getFormats())
            showformats.add(f.getDescription());


        // spinner_text styles the closed spinner and simple_spinner_dropdown styles the open list.
        showformatsAdapter = new ArrayAdapter<>(getActivity(),R.layout.spinner_text, showformats);
        showformatsAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
        format.setCustomAdapter(showformatsAdapter);
    }

    /**
     * Seleccionamos un item del Spinner y guardamos el valor de retorno
     */
    public void selectTypeRequest(){
        // Only the position is recorded; nothing is sent until validation succeeds, and when
        // nothing is chosen formatType keeps its previous value.
        format.setOnItemChosenListener(new LabelledSpinner.OnItemChosenListener() {
            @Override
            public void onItemChosen(View labelledSpinner, AdapterView<?> adapterView, View itemView, int position, long id) {
                formatType = position;
            }
            @Override
            public void onNothingChosen(View labelledSpinner, AdapterView<?> adapterView) {}
        });
    }

    /**
     * Recargamos la configuración de costos de los certificados
     */
    public void reloadData() {
        // The loading indicator is shown before the call and hidden only on the success path
        // below, after the response has been checked.
        requestStateUIElements();
        apiCivilRegistry.loadCertificatesConfig()
                .enqueue(new CallBackResponse<CivilRegistryConfig>(this) {
                    @Override
                    public void onResponse(Call<CivilRegistryConfig> call, Response<CivilRegistryConfig> response) {
                        // An unsuccessful HTTP response is passed to CallBackResponse's own
                        // handling, and the title, description and costs are not filled.
                        if (!response.isSuccessful()) {
                            super.onResponse(call, response);
                            return;
                        }

                        responseStateUIElements();
                        // The config is stored in the shared CertificateConfigInstance, and the
                        // field is read back from that instance.
                        CertificateConfigInstance.getInstance().setEntity(response.body());

                        civilRegistryConfig = CertificateConfigInstance.getInstance().getEntity();

                        // Precarga del tipo de certificado
                        getTypeCertificate();
                    }
                });
    }

    /**
     * Mostramos el tipo de certificado y su descripción
     */
    public void getTypeCertificate(){
        // The title only becomes visible once a configuration response has arrived; its text is
        // the pluralized name of the type held by the shared search request.
        titleContractors.setVisibility(View.VISIBLE);
        titleContractors.setText(CertificateType.getPluralizedName(CertificateSearchReq.getInstance()
                .getCertificateType()));

        // Construimos el tipo de certificado para la vista
        descriptionContract.setText(CertificateInstance.getInstance().getEntity().toCertificateStr());

        // Costs come last because they read civilRegistryConfig, which the response handler set
        // just before this call.
        fillCostsToUI();
    }

    /**
     * Precarga de los costos del servicio
     */
    public void fillCostsToUI() {
        // The cost is a boxed number converted to double, while discount and total go straight to
        // StringHelper.doubleFormat; all three need a non-null config.
        quantity.setText(StringHelper.doubleFormat(civilRegistryConfig.getCost().doubleValue()));
        discount.setText(StringHelper.doubleFormat(civilRegistryConfig.getTotalDiscount()));
        total.setText(StringHelper.doubleFormat(civilRegistryConfig.getTotal()));

    }

    @Override
    public void onValidationSucceeded() {
        // Generar los datos para enviar el pago.
        loadData();
        // loadData runs first so the shared certificate and payment instances are filled before
        // the payment-selection screen is opened.
        loadPaymentData();

        ActivityHelper.launchNewFragmentInternalContainerActivity(getActivity(), FragmentType.SELECT_PAYMENT,false);
    }

    public void loadPaymentData(){
    }


    /**
     * Cargamos datos del formulario dentro de la solicitud para el envio
     */
    public void loadData() {

        //Instancia del formulario de certificado
        CertificatePaymentInfoInstance.getInstance().reset();

        // A new object is built on each submission, so values from an earlier attempt are not
        // carried over after the reset above.
        CertificatePaymentInfo certificatePaymentInfo = new CertificatePaymentInfo();

        Person person = new Person();
        // Names are stored as typed, without trimming, while email and phones below are trimmed;
        // validation has already required the three names and the email to be non-empty.
        person.setName(fieldName.getText().toString());
        person.setLastName(fieldLastname.getText().toString());
        person.setMotherSurname(fieldMothersurName.getText().toString());
        certificatePaymentInfo.setRequester(person);
        // Stores the spinner position, not a format id or description.
        certificatePaymentInfo.setFormat(formatType);
        certificatePaymentInfo.setEmail(fieldEmail.getText().toString().trim());
        certificatePaymentInfo.setPhone1(fieldPhone1.getText().toString().trim());
        certificatePaymentInfo.setPhone2(fieldPhone2.getText().toString().trim());

        //Insertamos formulario en la instancia
        CertificatePaymentInfoInstance.getInstance().setEntity(certificatePaymentInfo);

        // Enviar Certificado con info para pagar.
        CertificateInstance.getInstance().getEntity()
                .setCertificatePaymentInfo(CertificatePaymentInfoInstance.getInstance().getEntity());

        // insertar instancia de payment para enviar a detalle.
        PaymentEntityInstance.getInstance().reset();
        // The payment entity is reset and then set to the shared certificate, which now carries
        // the payment info attached just above.
        PaymentEntityInstance.getInstance().setPaymentEntity(CertificateInstance.getInstance().getEntity());

    }

    /********************************
     * Metodos de eventos
     ********************************/
    @OnClick(R.id.cv_request_btn_next)
    public void sendData(View v) {
        // Same entry point as the next_to menu item; the outcome arrives in onValidationSucceeded
        // or onValidationFailed.
        validator.validate();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error is shown on its own field, so several invalid fields are all marked in one
        // pass.
        for (ValidationError error : errors) {
            View view = error.getView();
            // Joins the messages of every failed rule for this view into one string.
            String message = error.getCollatedErrorMessage(getView().getContext());

            if (view instanceof EditText) {
                ((EditText) view).clearFocus();

                // Assumes each EditText sits inside a TextInputLayout whose inner frame is its
                // direct parent; any other nesting makes this cast fail.
                TextInputLayout parent = (TextInputLayout) view.getParent().getParent();
                parent.setErrorEnabled(true);
                parent.setError(message);
                // The hint is hidden while the error is shown and comes back in onFocus.
                parent.setHintEnabled(false);
            } else {
                // Views that are not EditText get a long toast instead of a field error.
                Toast.makeText(this.view.getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @OnFocusChange({R.id.cv_request_field_name, R.id.cv_request_field_lastname, R.id.cv_request_field_motherSurname,
            R.id.cv_request_field_email, R.id.cv_request_field_phone1, R.id.cv_request_field_phone2})
    public void onFocus(View v, boolean hasFocus) {
        // Only gaining focus clears an error; losing focus changes nothing, and fields with no
        // error enabled are left as they are.
        if(hasFocus) {
            if(v instanceof EditText) {
                TextInputLayout parent = (TextInputLayout) v.getParent().getParent();
                if(parent.isErrorEnabled()) {
                    parent.setErrorEnabled(false);
                    parent.setHintEnabled(true);
                }
            }
        }
    }


    /********************************
     * Helpers
     ********************************/
    private void requestStateUIElements(){
        // Uses the root view's context, so this can only run after onCreateView has inflated it.
        AzLoader.getInstance().showActivityIndicator(view.getContext());
    }

    private void responseStateUIElements(){
        AzLoader.getInstance().hideActivityIndicator();
    }

}
