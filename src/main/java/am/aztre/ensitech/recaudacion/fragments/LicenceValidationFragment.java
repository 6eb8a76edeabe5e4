/*
 * Lets the user enter a folio and opens it in an external viewer at a validation address fetched
 * from the licence service. onCreateView binds the views and calls loadData, which disables the
 * button, shows the loader and requests the configuration. The returned valueService string
 * becomes the URL prefix, and the button stays enabled only when that succeeds. Tapping the button
 * runs the Saripaar validator over the annotated field: success appends the trimmed folio to the
 * prefix and starts an ACTION_VIEW intent, and failure shows each message on its field or in a
 * toast.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.services.APILicence;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.utils.CallBackResponse;

import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class LicenceValidationFragment extends Fragment implements Validator.ValidationListener {

    /**
     * Created in onCreate; it reports back to this fragment through the ValidationListener
     * methods.
     */
    private Validator validator;
    View view;
    /**
     * Validation URL prefix, replaced by loadData when the configuration response parses.
     */
    String urlValidation = "";

    APILicence apiLicence;

    /**
     * NotEmpty makes validation fail with the required-field message while the folio is empty.
     */
    @BindView(R.id.fp_folio_number) @NotEmpty(messageResId = R.string.az_error_field_required)
    public EditText agreementET;

    @BindView(R.id.pf_validation)
    public Button validationBtn;

    public static LicenceValidationFragment newInstance() {
        LicenceValidationFragment f = new LicenceValidationFragment();
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_licence_validation, container, false);
        ButterKnife.bind(this,view);

        // The API is created here rather than in onCreate. loadData runs only after binding
        // because it enables and disables validationBtn.
        apiLicence = APIService.getInstance().getPrivateRetrofit().create(APILicence.class);
        loadData();
        return view;
    }

    @OnClick(R.id.pf_validation)
    public void validate(View v){
        validator.validate();
    }

    @Override
    public void onValidationSucceeded() {
        // For a prefix P and the input " 123 ", trimming gives "123", so the final string is P123.
        String urlFinal = String.format("%s%s", urlValidation, agreementET.getText().toString().trim());
        // ACTION_VIEW with no app that can handle the URI makes startActivity throw
        // ActivityNotFoundException, caught here.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlFinal));
        try {
            startActivity(intent);
        }
        catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each failed rule yields one error, reported on its own view.
        for (ValidationError error : errors) {
            View v = error.getView();
            String message = error.getCollatedErrorMessage(getView().getContext());
            if (v instanceof EditText) {
                EditText etv = (EditText)v;

                etv.clearFocus();

                // The EditText's grandparent is cast to TextInputLayout, so the field must sit
                // inside one at that depth; the error text replaces the hint while it shows.
                TextInputLayout counterTextView = (TextInputLayout)v.getParent().getParent();
                counterTextView.setErrorEnabled(true);
                counterTextView.setError(message);
                counterTextView.setHintEnabled(false);
            }
            else
            {
                // Errors on views other than an EditText fall back to a long toast.
                Toast.makeText(view.getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    public void loadData(){
        requestStateUIElements();
        apiLicence
                .configLicence()
                .enqueue(new CallBackResponse<ResponseBody>(this){
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // This re-enables the button; the failure paths below disable it again.
                        responseStateUIElements();
                        if(response.isSuccessful()){
                            try {
                                // string() reads and consumes the body, so it can be read only
                                // once; Gson turns the text into a JsonObject and returns null for
                                // an empty body.
                                JsonObject license = new Gson().fromJson(response.body().string(),JsonObject.class);
                                if(license!=null){
                                    // valueService is read as a string and becomes the prefix that
                                    // onValidationSucceeded uses.
                                    urlValidation = license.get("valueService").getAsString();
                                    validationBtn.setEnabled(true);
                                }
                                else
                                    validationBtn.setEnabled(false);
                            }
                            catch (IOException e) {
                                e.printStackTrace();
                                validationBtn.setEnabled(false);
                                // A read error disables the button and is then passed to
                                // CallBackResponse's failure handling.
                                super.onFailure(call, e);
                            }
                        }
                        else {
                            validationBtn.setEnabled(false);
                            // Unsuccessful codes keep the button disabled and go to
                            // CallBackResponse's own handling.
                            super.onResponse(call,response);
                        }
                    }
                });
    }

    private void requestStateUIElements(){
        // Disabling the button first keeps validation from starting while the configuration
        // request is pending.
        validationBtn.setEnabled(false);
        AzLoader.getInstance().showActivityIndicator(view.getContext());
    }

    private void responseStateUIElements(){
        validationBtn.setEnabled(true);
        AzLoader.getInstance().hideActivityIndicator();
    }

}
