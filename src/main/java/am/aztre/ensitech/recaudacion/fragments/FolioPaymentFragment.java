/*
 * Lets the user look up a payment by a 15-character folio, typed or scanned as a QR code, and
 * shows the single result in a list. Tapping search runs Saripaar validation. On success the folio
 * is copied from the field, the button is disabled, a loader is shown and the folio is sent
 * through Retrofit. A good reply fills the adapter and seeds the shared ContractInstance with a
 * fresh Contract, after an optional confirmation when a SPEI transfer is in process. Validation
 * errors are shown on the enclosing TextInputLayout and cleared when the field regains focus.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.DigitalPassActivity;
import am.aztre.ensitech.recaudacion.adapters.FolioPaymentAdapter;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.models.Contract;
import am.aztre.ensitech.recaudacion.models.FolioPayment;
import am.aztre.ensitech.recaudacion.models.instances.ContractInstance;
import am.aztre.ensitech.recaudacion.models.instances.PaymentEntityInstance;
import am.aztre.ensitech.recaudacion.services.APIFolioPayment;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.utils.CallBackResponse;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class FolioPaymentFragment extends Fragment implements Validator.ValidationListener {
    //Componentes visuales
    @BindView(R.id.fp_folio_number) @Length(min = 15, max = 15, messageResId = R.string.folio_payment_folio_length, trim = true) public EditText agreementET;
    /**
     * Disabled while a request is in flight and re-enabled when the reply arrives;
     * onActivityResult also clicks it programmatically after a scan.
     */
    @BindView(R.id.pf_search) Button searchBtn;
    //Lista de servicios
    @BindView(R.id.az_folio_list)
    View listEntitiesRV;
    /**
     * Set only by configListView when the bound list view is a RecyclerView; displayInfo and
     * onResume call it without a null check, so the layout must supply a RecyclerView.
     */
    FolioPaymentAdapter folioPaymentAdapter;
    //Servicios
    APIFolioPayment apiFolioPayment;
    //Parametros de comunicacion
    private String folio = "";
    //Resto de atributos
    private Validator validator;
    /**
     * Root of the inflated layout; its context feeds the loader and the SPEI dialog, and
     * displayInfo looks up the scroll view inside it.
     */
    View            view;

    public static FolioPaymentFragment newInstance() { return new FolioPaymentFragment(); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The validator is built here, before onCreateView binds the click handlers, so it exists
        // by the time search can run.
        setValidator();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_folio_payment, container, false);
        ButterKnife.bind(this, view);
        // A new API client is created from the authenticated Retrofit instance each time the view
        // is created.
        apiFolioPayment = APIService.getInstance().getPrivateRetrofit().create(APIFolioPayment.class);
        fillUI();
        //Reset que viene de Pase digital
        PaymentEntityInstance.getInstance().reset();
        return view;
    }

    public void fillUI () {
        configRV();
        loadData();
    }

    //Fin de ciclo de vida del controller

    //Informacion de datos
    public void loadData ()                    { }
    private void configRV()                    { configListView(); }
    private void configListView()              {
        // The field is typed as View, so the adapter and layout manager are attached only when the
        // layout really holds a RecyclerView.
        if (listEntitiesRV instanceof RecyclerView) {
            Context context                 = listEntitiesRV.getContext();
            RecyclerView recyclerView       = (RecyclerView) listEntitiesRV;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(folioPaymentAdapter = new FolioPaymentAdapter(new ArrayList<FolioPayment>(), this));
        }
    }

    //Iniciar busqueda
    @OnClick(R.id.pf_search)
    public void search(View view) {
        // The validator reports through onValidationSucceeded or onValidationFailed. Hiding the
        // list clears any earlier result; displayInfo makes it visible again only when a new
        // result arrives.
        validator.validate();
        listEntitiesRV.setVisibility(View.GONE);
    }

    @OnClick(R.id.pf_digital_pass)
    public void goToDigitalPass() {        ActivityHelper.launchNewActivity(getActivity(), DigitalPassActivity.class, false);    }

    //Acciones de onValidationsListener
    private void setValidator() {
        validator = new Validator(this);
        // This fragment is both the annotated source and the listener, so the @Length rule on
        // agreementET is what gets checked.
        validator.setValidationListener(this);
    }

    @Override
    public void onValidationSucceeded() {
        //Bloqueos y disparar servicio
        loadEntityUI();
        requestStateUIElements();
        // Only the response path is overridden here; non-successful responses are handed to the
        // CallBackResponse superclass.
        apiFolioPayment.loadFolioPayment(folio).enqueue(new CallBackResponse<FolioPayment>(this) {
            @Override
            public void onResponse(Call<FolioPayment> call, final Response<FolioPayment> response) {
                // Button and loader are restored first, on success and on error alike, so the
                // screen is never left locked.
                responseStateUIElements();
                if (response.isSuccessful()) {
                    // When a SPEI transfer is already in process the user must choose: accept
                    // shows the result anyway, cancel returns to the main view without showing it.
                    if(response.body().isSpeiInProcess()){
                        //Pide confirmacion que hacer
                            AlertDialog.Builder builder = new AlertDialog.Builder (view.getContext());
                            builder.setTitle           (R.string.folio_payment_spei_title);
                            builder.setMessage         (R.string.folio_payment_spei_message);
                            builder.setPositiveButton    (R.string.folio_payment_accept, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // response is declared final so this listener can still read
                                    // the body after onResponse has returned.
                                    displayInfo(response.body());
                                    dialog.dismiss();
                                }
                            });
                            builder.setNegativeButton    (R.string.folio_payment_cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityHelper.goToMainView (getActivity(), true);
                                    dialog.dismiss();

                                }
                            });
                            builder.create().show ();
                    } else {
                        displayInfo(response.body());
                    }
                } else super.onResponse(call, response);
            }
        });
    }

    /**
     * Replaces the list content with the one returned item rather than appending, then starts a
     * new Contract in the shared ContractInstance with the result's description, payment method
     * and contract type. Any contract set there earlier is replaced.
     */
    private void displayInfo(FolioPayment folioPayment){
        List<FolioPayment> folioPaymentList = new ArrayList<>();
        folioPaymentList.add(folioPayment);
        folioPaymentAdapter.updateItems (folioPaymentList);
        listEntitiesRV.setVisibility(View.VISIBLE);
        ContractInstance.getInstance().setContract(new Contract());
        ContractInstance.getInstance().getContract().setDescription(folioPayment.getDescription());
        ContractInstance.getInstance().getContract().setPaymentMethod(folioPayment.getPaymentMethod());
        ContractInstance.getInstance().getContract().setContractType(folioPayment.getContractType());
        final ScrollView scroll = (ScrollView)view.findViewById(R.id.scroll);
        // The scroll is posted so it runs after the list has been laid out, letting FOCUS_DOWN
        // reach the newly shown item.
        scroll.post(new Runnable() {
            @Override
            public void run() {
                scroll.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    private void loadEntityUI              ()             {
        // Copies the current field text into folio, which the request in onValidationSucceeded
        // reads.
        folio                   = agreementET.getText().toString();
    }
    private void requestStateUIElements    ()             {
        searchBtn.setEnabled   (false);
        // Paired with responseStateUIElements, which undoes both steps when the reply arrives.
        AzLoader.getInstance().showActivityIndicator(view.getContext());
    }
    private void responseStateUIElements   ()             {
        searchBtn.setEnabled   (true);
        AzLoader.getInstance().hideActivityIndicator();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // For an EditText the message is set on the TextInputLayout two parents up, so the field
        // must sit inside one. The hint is turned off while the error shows; any other view gets a
        // Toast instead.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getView().getContext());
            // Display error messages
            if (view instanceof EditText) {
                // Focus is dropped so that tapping the field again fires onFocus, which clears
                // this error.
                view.clearFocus();
                TextInputLayout parent = (TextInputLayout) view.getParent().getParent();
                parent.setErrorEnabled(true);
                parent.setError(message);
                parent.setHintEnabled(false);
            }else {
                Toast.makeText(this.view.getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    //Accion para focus en componentes
    @OnFocusChange({R.id.fp_folio_number})
    public void onFocus(View view, boolean focused) {
        // Undoes the error state set by onValidationFailed as soon as the field gains focus,
        // restoring the hint.
        if (focused) {
            if (view instanceof EditText) {
                TextInputLayout textInputLayout = (TextInputLayout) view.getParent().getParent(); // TextInputLayout
                if (textInputLayout.isErrorEnabled()) {
                    textInputLayout.setErrorEnabled(false);
                    textInputLayout.setHintEnabled(true);
                }
            }
        }
    }
    //Escaneo QR
    @OnClick(R.id.imbscan)
    public void imbscanclick(View v){
        // The field and the previous result are cleared before the scanner opens, so a cancelled
        // scan leaves the screen empty.
        agreementET.setText("");
        listEntitiesRV.setVisibility(View.GONE);
        Log.d("Sonora", "Click");
        // forFragment makes the scan result come back to this fragment's onActivityResult rather
        // than the activity's.
        IntentIntegrator integrator=IntentIntegrator.forFragment(this);
        integrator.setOrientationLocked(false);
        integrator.setBeepEnabled(true);
        integrator.initiateScan();
    }
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK, so cancelled or failed scans are ignored and the folio field
        // stays empty.
        if(requestCode==IntentIntegrator.REQUEST_CODE && resultCode==-1){
            IntentResult result=IntentIntegrator.parseActivityResult(resultCode, intent);
            String  scan_result=result.getContents();
            agreementET.setText(scan_result);
            // performClick goes through the bound search listener, so a scanned code is validated
            // and searched exactly like typed input.
            searchBtn.performClick();
            Log.d("Sonora", scan_result);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Redraws the current items when the fragment resumes, without fetching the folio again.
        folioPaymentAdapter.notifyDataSetChanged();
    }
    //Fin de Acciones
}
