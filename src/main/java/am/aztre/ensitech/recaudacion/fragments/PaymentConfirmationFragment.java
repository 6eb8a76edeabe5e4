/*
 * Final receipt screen after a payment: it shows PaymentConfirmationData values together with the
 * capture line from PaymentData. Depending on the current contract type it also generates fishing
 * permissions or fetches a Welobox guide number. For Openpay payments it requests the official
 * receipt number and stores it as the voucher. The voucher then decides whether the ticket button
 * stays visible and whether finishing opens the mail dialog or returns to DashActivity. fillUI
 * also deletes the locally saved digital pass for this payment, and both exits reset the shared
 * payment singletons.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.DashActivity;
import am.aztre.ensitech.recaudacion.fragments.dialogs.SendMailDialog;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.AlertHelper;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.DialogHelper;
import am.aztre.ensitech.recaudacion.helpers.DigitalPassHelper;
import am.aztre.ensitech.recaudacion.helpers.PDFViewerHelper;
import am.aztre.ensitech.recaudacion.helpers.ResponseHandler;
import am.aztre.ensitech.recaudacion.helpers.StringHelper;
import am.aztre.ensitech.recaudacion.models.APIResponse;
import am.aztre.ensitech.recaudacion.models.DigitalPass;
import am.aztre.ensitech.recaudacion.models.FishingPermission;
import am.aztre.ensitech.recaudacion.models.PaymentConfirmationData;
import am.aztre.ensitech.recaudacion.models.PaymentData;
import am.aztre.ensitech.recaudacion.models.instances.ContractInstance;
import am.aztre.ensitech.recaudacion.models.instances.PaymentEntityInstance;
import am.aztre.ensitech.recaudacion.services.APIConfig;
import am.aztre.ensitech.recaudacion.services.APIFishing;
import am.aztre.ensitech.recaudacion.services.APIPayment;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.utils.CallBackResponse;
import am.aztre.ensitech.recaudacion.utils.ContractType;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class PaymentConfirmationFragment extends Fragment {

    @BindView(R.id.confirm_finish)          Button sendEmail;
    @BindView(R.id.confirm_ticket)          Button showTicket;
    @BindView(R.id.confirm_folio)            TextView foliotTV;
    @BindView(R.id.confirm_auth)            TextView authTV;
    @BindView(R.id.confirm_date)            TextView dateTV;
    @BindView(R.id.confirm_amount)          TextView amountTV;
    @BindView(R.id.confirm_person)          TextView personTV;
    @BindView(R.id.confirm_voucher)         TextView voucherTV;
    @BindView(R.id.confirm_weloboxnumeroguia) TextView weloboxTV;

    @BindView(R.id.confirm_permission)             Button showPermission;

    @BindView(R.id.welobox_section)         LinearLayout weloboxLL;
    @BindView(R.id.openpay_section)         LinearLayout openpayLL;
    @BindView(R.id.confirm_concept)        TextView conceptTV;

    View view;
    /**
     * Starts empty and is replaced when generateFishingPermissons succeeds; showPermission reads
     * its first element.
     */
    List<FishingPermission> permissions = new ArrayList<>();

    /**
     * Reference taken when the fragment is built; close replaces the singleton with a new
     * instance, but this field keeps the old object.
     */
    PaymentConfirmationData data = PaymentConfirmationData.getInstance();
    APIFishing apiFishing;
    APIPayment apiPayment;

    public PaymentConfirmationFragment() { }

    public static PaymentConfirmationFragment newInstance() {
        PaymentConfirmationFragment fragment = new PaymentConfirmationFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // apiFishing uses the webapi Retrofit, while apiPayment below uses the private one;
        // onCreate runs before onCreateView, so both exist before any request is sent.
        apiFishing = APIService.getInstance().getWebapiRetrofit().create(APIFishing.class);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.payment_confirmation_fragment, container, false);
        ButterKnife.bind(this, view);

        // Must be created before fillWelobox and fillUI, which both enqueue calls on it.
        apiPayment = APIService.getInstance().getPrivateRetrofit().create(APIPayment.class);

        // Only fishing-request contracts show the permission button and request the permissions.
        if (ContractInstance.getInstance().getContract().getContractType().equals(ContractType.FISHING_REQUEST.getKey())){
            showPermission.setVisibility(View.VISIBLE);
            generateFishingPermissons();
        }

        // Vehicle and licence contracts also get the Welobox guide number section.
        if (ContractInstance.getInstance().getContract().getContractType().equals(ContractType.VEHICLE.getKey())
                || ContractInstance.getInstance().getContract().getContractType().equals(ContractType.LICENCE.getKey())   ) {
            fillWelobox();
        }

        fillUI();
        return view;
    }

    public void fillUI() {

        if (data == null) return;

        // The folio row shows the capture line from PaymentData, not a value from the confirmation
        // data.
        foliotTV.setText(PaymentData.getInstance().getCaptureLine());
        authTV.setText(data.getAuthorization());
        dateTV.setText(data.getPayDate());
        amountTV.setText(StringHelper.currencyFormat(data.getAmount()));
        personTV.setText(data.getName());

        // Openpay path: the receipt is requested with the first 15 characters of the reference, so
        // a 20-character reference sends characters 0 to 14. The reference must have at least 15
        // characters, or substring throws StringIndexOutOfBoundsException.
        if (data.getOpenpay()){
            openpayLL.setVisibility(View.VISIBLE);
            conceptTV.setText(data.getConcept());

            apiPayment.getRecivoOficial(data.getReference().substring(0, 15))
                    .enqueue(new CallBackResponse<String>(this) {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            // On success the receipt is both shown and stored as the voucher,
                            // which then makes showTicket open it and close open the mail dialog.
                            if (response.isSuccessful()) {
                                String ticket = response.body();
                                voucherTV.setText(ticket);
                                data.setVoucher(ticket);
                            }else{
                                // Without a receipt there is nothing to show, so the ticket button
                                // is hidden and the finish button gets the plain end label.
                                showTicket.setVisibility(View.GONE);
                                sendEmail.setText(getString(R.string.sp_finish_end));
                            }
                        }
                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            showTicket.setVisibility(View.GONE);
                            sendEmail.setText(getString(R.string.sp_finish_end));
                        }
                    });
        } else if (data.getVoucher().equals("")){
            showTicket.setVisibility(View.GONE);
            sendEmail.setText(getString(R.string.sp_finish_end));
        }

        // Runs right after the receipt request is queued, without waiting for its result. It
        // removes the locally saved digital pass whose folio equals the first 15 characters of the
        // reference.
        DigitalPass digitalPass = DigitalPassHelper.getDigitalPassByFolio(data.getReference().substring(0, 15));

        if (digitalPass != null){
            DigitalPassHelper.deleteDigitalPass(digitalPass.getId());
        }

    }

    /**
     * Shows the loader and requests the guide number with the full reference; only a successful
     * response reveals the Welobox section, and failures fall to CallBackResponse's own handling.
     */
    public void fillWelobox() {
        requestStateUIElements();

        apiPayment.getWeloboxNumberGuide(data.getReference())
                .enqueue(new CallBackResponse<String>(this) {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        responseStateUIElements();

                        if (response.isSuccessful()) {
                            weloboxLL.setVisibility(View.VISIBLE);
                            String voucher = response.body();
                            weloboxTV.setText(voucher);
                        }
                    }
                });
    }

    /**
     * Sends the PaymentData capture line with an empty "folio_pase_caja" value, then parses the
     * returned body into the permissions list.
     */
    public void generateFishingPermissons(){
        requestStateUIElements();

        HashMap<String, Object> map = new HashMap<>();
        map.put("linea_captura", PaymentData.getInstance().getCaptureLine());
        map.put("folio_pase_caja", "");

        apiFishing.generatePermissions(map).enqueue(new CallBackResponse<APIResponse>(this) {
            @Override
            public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                responseStateUIElements();
                if (response.isSuccessful()) {
                    // The TypeToken carries the generic List<FishingPermission> type for
                    // ResponseHandler to parse into.
                    Type type = new TypeToken<List<FishingPermission>>(){}.getType();
                    permissions = (List<FishingPermission>) ResponseHandler.parseResponse(response.body(), type);
                } else {
                    // Non-successful responses go to CallBackResponse's default handling.
                    super.onResponse(call, response);
                }
            }
        });
    }

    private void requestStateUIElements(){
        AzLoader.getInstance().showActivityIndicator(view.getContext());
    }

    private void responseStateUIElements(){
        AzLoader.getInstance().hideActivityIndicator();
    }

    @OnClick(R.id.confirm_ticket)
    public void showTicket(View view) {
        // APIConfig turns the stored voucher into the PDF URL that is opened.
        PDFViewerHelper.openPdfFromUrl(getActivity(), APIConfig.pdfVoucheURL(data.getVoucher()));
    }

    @OnClick(R.id.confirm_permission)
    public void showPermission(View view) {
        // Needs generateFishingPermissons to have succeeded with at least one permission; with an
        // empty list, get(0) throws IndexOutOfBoundsException.
        PDFViewerHelper.openPdfFromUrl(getActivity(), permissions.get(0).getLink());
    }

    public void showSuccess(int image, String title){
        AlertHelper.customSuccess(getActivity(), image, title);
    }

    @OnClick(R.id.confirm_finish)
    public void close(View view){

        // Empty voucher: reset the payment entity, replace the confirmation singleton with a fresh
        // instance and go to DashActivity. Otherwise open the mail dialog in voucher mode.
        if(data.getVoucher().equals("")){
            PaymentEntityInstance.getInstance().reset();
            PaymentConfirmationData.setInstance(new PaymentConfirmationData());
            ActivityHelper.launchNewActivity(getActivity(),  DashActivity.class, true);
        }else{
            SendMailDialog dialog = SendMailDialog.getNewInstance();
            dialog.setParentFragment(this);
            dialog.setVoucher(true);
            DialogHelper.showDialog(this, dialog);
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getActivity().getMenuInflater().inflate(R.menu.bact_to_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // back_to_main goes to DashActivity and resets the payment entity, but unlike close it
        // leaves the PaymentConfirmationData singleton in place.
        switch (item.getItemId()) {
            case R.id.back_to_main:
                ActivityHelper.launchNewActivity(getActivity(),  DashActivity.class, true);
                PaymentEntityInstance.getInstance().reset();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
