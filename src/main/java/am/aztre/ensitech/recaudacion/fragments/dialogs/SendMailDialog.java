/*
 * Collects an email address and asks the backend to mail either a set of digital pass links or a
 * single PDF link, which is either the receipt or the payment document. Before the dialog is
 * shown, the caller sets the parent fragment and, optionally, the digital passes or the voucher
 * flag. Together these choose both the title in onCreateView and the request built after
 * validation. The send button only triggers Saripaar validation. On success, the validation
 * callback shows the loader, posts the request through Retrofit and, if the server accepts it,
 * dismisses the dialog and passes the server's first message to the parent fragment's showSuccess.
 */
package am.aztre.ensitech.recaudacion.fragments.dialogs;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.fragments.DigitalPassFragment;
import am.aztre.ensitech.recaudacion.fragments.PaymentCodeFragment;
import am.aztre.ensitech.recaudacion.fragments.PaymentConfirmationFragment;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.ResponseHandler;
import am.aztre.ensitech.recaudacion.models.APIMessage;
import am.aztre.ensitech.recaudacion.models.APIResponse;
import am.aztre.ensitech.recaudacion.models.DigitalPass;
import am.aztre.ensitech.recaudacion.models.ErrorMessage;
import am.aztre.ensitech.recaudacion.models.PaymentConfirmationData;
import am.aztre.ensitech.recaudacion.models.PaymentData;
import am.aztre.ensitech.recaudacion.models.instances.ContractInstance;
import am.aztre.ensitech.recaudacion.models.instances.PaymentEntityInstance;
import am.aztre.ensitech.recaudacion.services.APIConfig;
import am.aztre.ensitech.recaudacion.services.APIDigitalPass;
import am.aztre.ensitech.recaudacion.services.APIPayment;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.utils.CallBackResponse;

import android.app.DialogFragment;
import android.app.Fragment;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Pattern;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SendMailDialog extends DialogFragment implements Validator.ValidationListener {

    View view;

    /**
     * Singleton read when the dialog object is created; it supplies the PDF link in the
     * non-voucher branch.
     */
    PaymentData paymentData = PaymentData.getInstance();
    /**
     * Both services are built in onCreateView, so they exist only once the view has been created;
     * apiPayment uses the private client and apiDigitalPass the web API client.
     */
    APIPayment apiPayment;
    APIDigitalPass apiDigitalPass;
    /**
     * Its runtime type decides which showSuccess is called, and the digital pass branch casts it
     * to DigitalPassFragment, so it must be set before sending.
     */
    Fragment parentFragment;

    @BindView(R.id.dt_send)     Button    send;
    @BindView(R.id.ds_email)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    @Pattern(regex = "^([_a-zA-Z0-9-]+(\\.[_a-zA-Z0-9-]+)*@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*(\\.[a-zA-Z]{1,6}))?$", messageResId = R.string.az_error_email_field)
    EditText  emailTV;
    @BindView(R.id.ds_title)    TextView  titleTV;

    private Validator validator;
    /**
     * When non-null and non-empty, switches the dialog to mailing digital pass links instead of a
     * single PDF link.
     */
    private List<DigitalPass> digitalPasses;
    /**
     * Boxed Boolean defaulting to false; it is unboxed in the title and request conditions, so
     * setVoucher must not be given null.
     */
    private Boolean isVoucher = false;

    public void setParentFragment(Fragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    public List<DigitalPass> getDigitalPasses() {
        return digitalPasses;
    }

    public void setDigitalPasses(List<DigitalPass> digitalPasses) {
        this.digitalPasses = digitalPasses;
    }

    public static SendMailDialog getNewInstance(){
        return new SendMailDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_send_mail, null);
        ButterKnife.bind(this, view);
        // The validator reads this object's annotated fields, so it is created after ButterKnife
        // has bound them; results arrive through onValidationSucceeded or onValidationFailed.
        validator = new Validator(this);
        validator.setValidationListener(this);

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.layout_square);

        // Voucher mode takes priority over digital passes; the title is fixed here, so setVoucher
        // and setDigitalPasses must be called before the view is created to affect it.
        titleTV.setText(isVoucher ? R.string.ds_voucher_title
                : digitalPasses != null && digitalPasses.size() != 0 ? R.string.dp_send_title : R.string.iop_dv_title);

        apiPayment = APIService.getInstance().getPrivateRetrofit().create(APIPayment.class);
        apiDigitalPass = APIService.getInstance().getWebapiRetrofit().create(APIDigitalPass.class);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the window is stretched to the full display width with content
        // height and centered each time the dialog reappears.
        Window window = getDialog().getWindow();
        Point size = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);
        int width = size.x;
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    @OnClick(R.id.dt_send)
    public void send(View view){
        // Only starts validation; the request itself is sent from onValidationSucceeded.
        validator.validate();
    }

    private void requestStateUIElements(){
        AzLoader.getInstance().showActivityIndicator(view.getContext());
    }

    private void responseStateUIElements(){
        AzLoader.getInstance().hideActivityIndicator();
    }

    @Override
    public void onValidationSucceeded() {

        // Shows the loader; each success-path response callback below hides it again.
        requestStateUIElements();
        HashMap<String, Object> values = new HashMap<>();

        if (digitalPasses != null && digitalPasses.size() != 0){

            // One link per pass, in the same order, e.g. two passes give a two-element links array
            // built from each pass's download hash.
            String[] links = new String[digitalPasses.size()];

            for (int i = 0; i < digitalPasses.size(); i++) {
                links[i] = APIConfig.printCashPassURL(digitalPasses.get(i).getDownload_hash());
            }

            values.put("email", emailTV.getText().toString());
            values.put("links", links);

            // The request body is the map {email, links}.
            Call<APIResponse> call = apiDigitalPass.paseDigitalSend(values);

            call.enqueue(new CallBackResponse<APIResponse>(this) {
                @Override
                public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                    AzLoader.getInstance().hideActivityIndicator();
                    if (response.isSuccessful()){

                        // Dismisses before notifying the parent, and only the first APIMessage of
                        // the parsed array is shown.
                        SendMailDialog.this.dismiss();
                        Type type = new TypeToken<APIMessage[]>(){}.getType();
                        APIMessage[] list = (APIMessage[]) ResponseHandler.parseResponse(response.body(), type);
                        String message = list.length > 0 ? list[0].getMessage() : "Pase de caja enviado.";
                        ((DigitalPassFragment) parentFragment).showSuccess(R.string.az_succes_email_send, message);

                    } else {
                        // Non-successful responses go to CallBackResponse's own handling and the
                        // dialog stays open.
                        super.onResponse(call, response);
                    }
                }
            });

        } else {

            // Voucher mode mails the receipt PDF built from the confirmation's voucher; otherwise
            // it mails the link already stored in paymentData.
            values.put("link", isVoucher ? APIConfig.pdfVoucheURL(PaymentConfirmationData.getInstance().getVoucher())
                    : paymentData.getLinkPDF());
            values.put("email", emailTV.getText().toString());

            // Receipt requests also carry the contract type and the capture line.
            if(isVoucher){
                values.put("tipo", ContractInstance.getInstance().getContract().getContractType());
                values.put("linea_captura", PaymentData.getInstance().getCaptureLine());
            }

           // Voucher mode uses a fixed receipt URL; otherwise the current payment entity supplies
           // its email endpoint, which sendEmail receives as the target.
           String endpoint = isVoucher ? "https://payments.example/api/v1-2/Pagos/SendRecibo"
                   : PaymentEntityInstance.getInstance().getPaymentEntity().emailEndpoint();

            Call<List<ErrorMessage>> call = apiPayment.sendEmail(endpoint, values);

            call.enqueue(new CallBackResponse<List<ErrorMessage>>(this) {
                @Override
                public void onResponse(Call<List<ErrorMessage>> call, Response<List<ErrorMessage>> response) {
                    responseStateUIElements();
                    if (response.isSuccessful()){

                        SendMailDialog.this.dismiss();
                        // With no parent, or a parent of another type, success only closes the
                        // dialog.
                        if(parentFragment != null){
                            if(parentFragment instanceof  PaymentCodeFragment) {

                                // An empty body list still counts as success; in that case a
                                // default text replaces the server message.
                                String message = response.body().size() > 0 ? response.body().get(0).getMessage() : "Pase de caja enviado.";

                                ((PaymentCodeFragment)parentFragment).showSuccess(R.string.az_succes_email_send, message);

                            } else  if(parentFragment instanceof  PaymentConfirmationFragment) {

                                String message = response.body().size() > 0 ? response.body().get(0).getMessage() : "Recibo oficial enviado.";

                                ((PaymentConfirmationFragment)parentFragment).showSuccess(R.string.az_voucher_succes_email_send, message);

                            }
                        }

                    } else {
                        super.onResponse(call, response);
                    }
                }
            });

        }

    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each failed field is flagged: EditTexts show the message on their TextInputLayout, and
        // any other view gets a toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getView().getContext());

            if(view instanceof EditText){
                ((EditText)view).clearFocus();

                // Assumes the EditText sits two levels below a TextInputLayout; the hint is hidden
                // while the error shows and is restored by onFocus.
                TextInputLayout inputLayout = (TextInputLayout) view.getParent().getParent();
                inputLayout.setErrorEnabled(true);
                inputLayout.setError(message);
                inputLayout.setHintEnabled(false);
            } else {
                Toast.makeText(this.view.getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @OnFocusChange(R.id.ds_email)
    public void onFocus(View view, boolean hasFocus){
        // When the email field regains focus, this clears an error set by onValidationFailed and
        // brings the hint back; losing focus changes nothing.
        if(hasFocus){
            if(view instanceof EditText){
                TextInputLayout inputLayout = (TextInputLayout) view.getParent().getParent();
                if(inputLayout.isErrorEnabled()){
                    inputLayout.setErrorEnabled(false);
                    inputLayout.setHintEnabled(true);
                }
            }
        }
    }

    public Boolean getVoucher() {
        return isVoucher;
    }

    public void setVoucher(Boolean voucher) {
        isVoucher = voucher;
    }
}
