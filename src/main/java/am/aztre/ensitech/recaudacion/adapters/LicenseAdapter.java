/*
 * Shows a list of license contracts, one row each with type, number and expiry date, and turns a
 * tap on a row into a chain of dialogs and requests. The tap queries the express-license service
 * by license number. On success it stores the result, plus a request holding the folio number, in
 * shared singleton instances and refreshes the license status. Every outcome then goes to
 * validateStatus, which may warn about the status, then displayInsurance records the insurance
 * choice. nextStep either opens ValidityActivity or, when a cash pass link exists, offers pay,
 * reprint or generate-new. Paying loads the folio payment and, after an optional SPEI
 * confirmation, continuePayment seeds the payment singletons and opens payment selection.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.ValidityActivity;
import am.aztre.ensitech.recaudacion.fragments.LicenseFragment;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.AlertHelper;
import am.aztre.ensitech.recaudacion.helpers.ErrorHandler;
import am.aztre.ensitech.recaudacion.helpers.PDFViewerHelper;
import am.aztre.ensitech.recaudacion.helpers.StringHelper;
import am.aztre.ensitech.recaudacion.models.Contract;
import am.aztre.ensitech.recaudacion.models.ErrorMessage;
import am.aztre.ensitech.recaudacion.models.ExpressLicense;
import am.aztre.ensitech.recaudacion.models.ExpressLicenseReq;
import am.aztre.ensitech.recaudacion.models.FolioPayment;
import am.aztre.ensitech.recaudacion.models.LicenseContract;
import am.aztre.ensitech.recaudacion.models.PaymentData;
import am.aztre.ensitech.recaudacion.models.instances.ContractInstance;
import am.aztre.ensitech.recaudacion.models.instances.ExpressLicenseInstance;
import am.aztre.ensitech.recaudacion.models.instances.ExpressLicenseReqInstance;
import am.aztre.ensitech.recaudacion.models.instances.ItemContractInstance;
import am.aztre.ensitech.recaudacion.models.instances.LicenseInstance;
import am.aztre.ensitech.recaudacion.models.instances.PaymentEntityInstance;
import am.aztre.ensitech.recaudacion.services.APIFolioPayment;
import am.aztre.ensitech.recaudacion.services.APILicence;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.utils.CallBackResponse;
import am.aztre.ensitech.recaudacion.utils.FragmentType;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Strings;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LicenseAdapter extends RecyclerView.Adapter<LicenseAdapter.ViewHolder> {

    Activity mainActivity;
    /**
     * Handed to every holder at bind time so its callbacks can toggle the fragment's loading UI
     * and launch activities from its host activity.
     */
    public LicenseFragment fragment;
    /**
     * Kept by reference, not copied, so updateItems changes the caller's list too.
     */
    private List<LicenseContract> licenseContracts;
    
    public LicenseAdapter(List<LicenseContract> items, LicenseFragment parent, Activity mainActivity){
        this.mainActivity = mainActivity;
        this.fragment = parent;
        licenseContracts = items;
    }

    /**
     * The backing list is cleared before newItems is added, so newItems must be a different list
     * object; passing the backing list itself would leave the adapter empty.
     */
    public void updateItems(List<LicenseContract> newItems) {
        licenseContracts.clear();
        licenseContracts.addAll(newItems);
        // Signals a full refresh, so every visible row is rebound and no per-item animations run.
        notifyDataSetChanged();
    }

    @Override
    public LicenseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.license_item, parent, false);
        return new LicenseAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final LicenseAdapter.ViewHolder holder, int position) {
        // The holder keeps the item it last showed, so a click always acts on the current row even
        // after the holder is recycled and rebound.
        holder.licenseContractItem = licenseContracts.get(position);
        // Set here rather than in the constructor because the static holder has no reference to
        // the adapter.
        holder.parentFragment = fragment;
        holder.licenseType.setText(holder.licenseContractItem.getLicense().getType());
        holder.licenseNumber.setText(holder.licenseContractItem.getLicense().getNumber());
        holder.licenseExpireDate.setText(holder.licenseContractItem.getLicense().getExpirationDate());
    }

    @Override
    public int getItemCount() {
        return licenseContracts.size();
    }

    /**
     * Static holder that also listens for clicks on the whole row and runs the license flow for
     * the item it is bound to.
     */
    static public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.dl_type)
        public TextView licenseType;

        @BindView(R.id.dl_number)
        public TextView licenseNumber;

        @BindView(R.id.dl_expire_date)
        public TextView licenseExpireDate;

        public LicenseContract licenseContractItem;
        public LicenseFragment parentFragment;
        APILicence apiLicence;
        View mView;
        
        public ViewHolder(View view) {
            super(view);

            // Fills the three @BindView fields through the ViewHolder_ViewBinding class; they are
            // null until this runs.
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            mView = view;
        }

        @Override
        public String toString() {
            return super.toString() + " '" + licenseType.getText() + "'";
        }

        @Override
        public void onClick(View v) {
            // Each requestStateUIElements call here is paired with a responseStateUIElements call
            // in every callback branch, so the loading state always ends.
            parentFragment.requestStateUIElements();
            apiLicence = APIService.getInstance().getPrivateRetrofit().create(APILicence.class);
            Call<ExpressLicense> call = apiLicence.ConsultarLicenciaExpress( licenseContractItem.getLicense().getNumber() );
            call.enqueue(new CallBackResponse<ExpressLicense>(parentFragment) {
                @Override
                public void onResponse(Call<ExpressLicense> call, Response<ExpressLicense> response) {
                    parentFragment.responseStateUIElements();
                    // Only a successful response updates the shared instances and the license; the
                    // other branches keep the status already on the license.
                    if( response.isSuccessful() ){
                        ExpressLicense entity = response.body();
                        ExpressLicenseInstance.getInstance().setEntity(entity);
                        ExpressLicenseReq info = new ExpressLicenseReq();
                        info.setFolioNum(licenseContractItem.getLicense().getNumber());
                        ExpressLicenseReqInstance.getInstance().setEntity(info);
                        // This flag is what validateStatus reads later to go straight to nextStep
                        // without asking about insurance.
                        licenseContractItem.getLicense().setVilsa(true);
                        // Replaces the status with the service's, so validateStatus checks the
                        // fresh description.
                        licenseContractItem.getLicense().setStatus( entity.getLicenceStatus() );
                        validateStatus();
                    }else{
                        // An error response still continues the flow, using the license's existing
                        // status.
                        validateStatus();
                    }
                }

                @Override
                public void onFailure(Call<ExpressLicense> call, Throwable error) {
                    parentFragment.responseStateUIElements();
                    // A network failure also continues, with the same existing status.
                    validateStatus();
                }
            });
        }

        /**
         * Asks whether the insurance applies, then continues to the next step.
         */
        private void displayInsurance() {
            // Both buttons store the choice on the license before nextStep reads it. Closing the
            // dialog another way, such as with back, ends the flow without calling nextStep.
            AlertDialog.Builder builder = new AlertDialog.Builder( mView.getContext() );
            builder.setTitle(R.string.dl_insurance_title);
            builder.setMessage(R.string.dl_insurance_message);
            builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    licenseContractItem.getLicense().setAplicaSeguro( true  );
                    // nextStep runs before dismiss, so it may already have opened its own dialog
                    // or activity.
                    nextStep();
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    licenseContractItem.getLicense().setAplicaSeguro( false  );
                    nextStep();
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }

        /**
         * Validate error status.
         */
        private void validateStatus() {
            // A null or empty description means there is nothing to warn about, so the flow skips
            // to the insurance question. getStatus() must not return null here.
            if( Strings.isNullOrEmpty( licenseContractItem.getLicense().getStatus().getDescrption() )  ){
                displayInsurance();
            }else {
                AlertDialog.Builder builder = new AlertDialog.Builder( mView.getContext() );
                builder.setTitle(R.string.dl_status_title);
                builder.setMessage(parentFragment.getString(R.string.dl_status_message,
                        licenseContractItem.getLicense().getStatus().getDescrption()));
                // Yes continues: if the express lookup succeeded the insurance question is
                // skipped, otherwise it is asked. No only closes the dialog and ends the flow.
                builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if( licenseContractItem.getLicense().isVilsa() ){
                            nextStep();
                        }else{
                            displayInsurance();
                        }
                    }
                });
                builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builder.create().show();
            }
        }

        /**
         * Next step.
         */
        private void nextStep() {
            // A null or empty cash pass link means there is no existing pass, so the flow goes
            // straight to ValidityActivity. Both getStatus() and getCashPass() must be non-null.
            if ( Strings.isNullOrEmpty( licenseContractItem.getLicense().getStatus().getCashPass().getLink() ) ) {
                // The launch call carries no item data, so the selected contract and license reach
                // the next screen only through these singletons and must be set first.
                ItemContractInstance.getInstance().setEntity(licenseContractItem);
                LicenseInstance.getInstance().setLicense((licenseContractItem.getLicense()));
                ActivityHelper.launchNewActivity(parentFragment.getActivity(), ValidityActivity.class, false);
            }else {
                // These three values fill the message resource in the order amount, validity,
                // insurance, so they must match the placeholder order of dl_reprint_message.
                String amount = StringHelper.currencyFormat(licenseContractItem.getLicense().getStatus().getCashPass().getAmount() );
                String value = StringHelper.licenceValidityFormat(
                        licenseContractItem.getLicense().getStatus().getValitdity());
                String insurance = licenseContractItem.getLicense().getStatus().getInsurance();
                AlertDialog.Builder builder = new AlertDialog.Builder( mView.getContext() );
                builder.setTitle(R.string.dl_reprint_title);
                builder.setMessage(parentFragment.getString(R.string.dl_reprint_message,
                        amount,value, insurance ));
                // The three buttons map to pay (neutral), reprint (negative) and generate new
                // (positive).
                builder.setNeutralButton(R.string.dl_btn_pay, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadFolioPayment(licenseContractItem.getLicense().getStatus().getCashPass().getFolio());
                        dialog.dismiss();
                    }
                });

                builder.setNegativeButton(R.string.dl_btn_reprint, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Reprint opens the existing pass PDF from its link and makes no new
                        // request.
                        PDFViewerHelper.openPdfFromUrl( parentFragment.getActivity(),
                                licenseContractItem.getLicense().getStatus().getCashPass().getLink() );
                    }
                });

                builder.setPositiveButton(R.string.dl_btn_generate_new, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Same hand-off as the no-link branch: store the item and license, then
                        // open ValidityActivity.
                        ItemContractInstance.getInstance().setEntity(licenseContractItem);
                        LicenseInstance.getInstance().setLicense((licenseContractItem.getLicense()));
                        ActivityHelper.launchNewActivity(parentFragment.getActivity(), ValidityActivity.class, false);
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        }

        /**
         * Uses a plain Callback rather than CallBackResponse, so all error reporting for this
         * request happens here.
         */
        private void loadFolioPayment(String folio) {
            parentFragment.requestStateUIElements();
            APIFolioPayment apiFolioPayment = APIService.getInstance().getPrivateRetrofit().create(APIFolioPayment.class);
            Call<FolioPayment> response = apiFolioPayment.loadFolioPayment(folio);

            response.enqueue(new Callback<FolioPayment>() {
                @Override
                public void onResponse(Call<FolioPayment> call, Response<FolioPayment> response) {

                    parentFragment.responseStateUIElements();

                    if( response.isSuccessful() ){
                        // A SPEI transfer already in process needs explicit confirmation; Cancel
                        // ends the flow without continuing the payment.
                        if(response.body().isSpeiInProcess()){
                            AlertDialog.Builder builder = new AlertDialog.Builder(mView.getContext());
                            builder.setTitle(R.string.folio_payment_spei_title);
                            builder.setMessage(R.string.folio_payment_spei_message);
                            builder.setPositiveButton(R.string.folio_payment_accept, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    continuePayment(response.body());
                                    dialog.dismiss();
                                }
                            });
                            builder.setNegativeButton(R.string.folio_payment_cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                        }else{
                            continuePayment(response.body());
                        }
                    }else{
                        // One error alert is shown per parsed message, so an empty list shows
                        // nothing.
                        List<ErrorMessage> errors = ErrorHandler.parseError(response.errorBody());
                        for (ErrorMessage error : errors) {
                            AlertHelper.error(parentFragment.getActivity(), error.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<FolioPayment> call, Throwable t) {
                    parentFragment.responseStateUIElements();
                    // Network failures get one fixed message instead of parsed server errors.
                    AlertHelper.error(parentFragment.getActivity(), "No se ha podido procesar la petici\u00f3n.");
                }
            });
        }

        /**
         * Only status "0" continues; any other status returns without feedback. getStatus() must
         * be non-null because equals is called on it.
         */
        public void continuePayment(FolioPayment fPayment){

            if( fPayment.getStatus().equals("0") ){
                fPayment.setByFolio(true);
                // Overrides the payment method's endpoint with a fixed express-license payment
                // address before the payment is shared.
                fPayment.getPaymentMethod().setPayEndpoint("https://payments.example/api/v1-2/Licencias/ObtenerDatosPagoExpress");
                PaymentData.setInstance(fPayment);

                // A new Contract replaces any earlier one, so no fields from an earlier payment
                // remain; only description, payment method and contract type are copied in.
                ContractInstance.getInstance().setContract(new Contract());
                ContractInstance.getInstance().getContract().setDescription(fPayment.getDescription());
                ContractInstance.getInstance().getContract().setPaymentMethod(fPayment.getPaymentMethod());
                ContractInstance.getInstance().getContract().setContractType(fPayment.getContractType());

                // Reset runs before the new entity is stored, so no state from a previous payment
                // is left.
                PaymentEntityInstance.getInstance().reset();
                PaymentEntityInstance.getInstance().setPaymentEntity(fPayment);
                // Opens the payment selection fragment, which relies on the singletons filled
                // above.
                ActivityHelper.launchNewFragmentInternalContainerActivity(parentFragment.getActivity(),
                        FragmentType.SELECT_PAYMENT,
                        false);
            }
        }
    }
}
