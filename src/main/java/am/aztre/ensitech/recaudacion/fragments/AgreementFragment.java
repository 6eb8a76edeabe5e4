/*
 * Lets the user enter an agreement code, checks it is not empty, fetches that agreement from the
 * server and lists its partialities. onCreate builds the Saripaar validator. onCreateView binds
 * the views, creates the Retrofit agreement API, sets the user name, prepares the list and clears
 * the shared payment entity. A search click starts validation. On success, onValidationSucceeded
 * reads the code, locks the button, shows the loader and clears the list before sending the
 * request. The response callback unlocks the UI and then either shows the partialities or passes
 * the error on.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.adapters.PartialityAdapter;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.CurrentUserHelper;
import am.aztre.ensitech.recaudacion.models.Agreement;
import am.aztre.ensitech.recaudacion.models.instances.PaymentEntityInstance;
import am.aztre.ensitech.recaudacion.services.APIAgreement;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.utils.CallBackResponse;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 *  This class is to show the available agreements of the users to pay
 */
public class AgreementFragment extends Fragment implements Validator.ValidationListener {

    /**
     * NotEmpty makes the validator reject a blank field, and onValidationFailed shows the message
     * as this EditText's inline error.
     */
    @BindView(R.id.ag_agreement_number)
    @NotEmpty(messageResId=R.string.az_error_field_required)
    public EditText agreementET;

    /**
     * Copied from agreementET only after validation passes, so the request always uses text that
     * passed the NotEmpty check.
     */
    private String agreementCode = "";
    @BindView(R.id.rv_tag_name)
    TextView tagProfileName;

    private Validator validator;

    /**
     * Declared as a plain View, and configRV creates partialityAdapter only when the inflated view
     * is a RecyclerView.
     */
    @BindView(R.id.az_agreement_list)
    View listEntitiesRV;
    @BindView(R.id.ag_search)
    Button searchBtn;

    View view;

    PartialityAdapter partialityAdapter;

    APIAgreement apiAgreement;

    private Agreement agreement;

    public AgreementFragment() {

    }

    public static AgreementFragment newInstance() {

        return new AgreementFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before any view exists, so search can call validate on every click;
        // the validator reads the annotated fields when validate runs.
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_agreement, container, false);

        // Binding fills the BindView fields, which stay null until this call, so it must come
        // before fillUI.
        ButterKnife.bind(this, view);

        apiAgreement = APIService.getInstance().getPrivateRetrofit().create(APIAgreement.class);
        fillUI();

        // Clears any payment entity left in the shared singleton each time this view is created.
        PaymentEntityInstance.getInstance().reset();

        return view;
    }

    /**
     * visual elements
     */
    public void fillUI() {
        // Takes the name from the user held by CurrentUserHelper, so a current user must already
        // be set.
        tagProfileName.setText(CurrentUserHelper.getCurrentUser().getName());
        configRV();
        loadData();
    }

    public void loadData() {

    }

    private void configRV() {

        //Configure the Table
        if (listEntitiesRV instanceof RecyclerView) {
            Context context = listEntitiesRV.getContext();
            RecyclerView recyclerView = (RecyclerView) listEntitiesRV;

            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // The adapter starts empty and is filled by displayItems after a successful response.
            partialityAdapter = new PartialityAdapter(new ArrayList<>(), this);
            recyclerView.setAdapter(partialityAdapter);
        }
    }

    @OnClick(R.id.ag_search)
    public void search (View view) {
        // The result is reported through onValidationSucceeded or onValidationFailed, not returned
        // here.
        this.validator.validate();
    }

    @Override
    public void onValidationSucceeded() {
        // The code is read first so the request below uses the current text, and then the button
        // is locked.
        loadEntityUI();
        requestStateUIElements();

        // Clears earlier results so old partialities do not stay on screen while loading or after
        // an error.
        partialityAdapter.displayItems(new ArrayList<>());

        apiAgreement.loadAgreement(this.agreementCode).enqueue(new CallBackResponse<Agreement>(this) {
            @Override
            public void onResponse(Call<Agreement> request, Response<Agreement> response) {
                // Runs for success and error responses alike, so the button comes back and the
                // loader hides in both cases.
                responseStateUIElements();

                if (response.isSuccessful()) {
                    // Kept in a field so the loaded agreement outlives this callback.
                    agreement = response.body();
                    partialityAdapter.displayItems(agreement.getPartialities());
                } else {
                    // Responses that are not 2xx are left to CallBackResponse's default handling.
                    super.onResponse(request, response);
                }
            }
        });
    }

    private void loadEntityUI() {
        this.agreementCode = agreementET.getText().toString();
    }

    private void requestStateUIElements() {
        // A disabled button stops a second request from starting while one is still running.
        searchBtn.setEnabled(false);
        AzLoader.getInstance().showActivityIndicator(view.getContext());
    }

    private void responseStateUIElements() {
        searchBtn.setEnabled(true);
        AzLoader.getInstance().hideActivityIndicator();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error names its view: EditText fields get an inline error, and any other view shows
        // a long Toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getView().getContext());

            // Display error messages ;)
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(this.view.getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

}
