/*
 * Shows folio payments in a RecyclerView and lets the user either pay one or generate a digital
 * pass for it. The adapter keeps the list and the parent fragment, and each bind hands one item
 * and the fragment to FolioPaymentVH.config. config picks the icon, enables or greys out the two
 * buttons from the item's status and from whether a stored pass exists for the folio, then fills
 * the text views. Pay puts the item into shared singletons before opening the payment selection
 * screen. Generate posts a new pass to the web API and, on success, saves it locally and opens
 * DigitalPassShowActivity.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.DigitalPassShowActivity;
import am.aztre.ensitech.recaudacion.fragments.FolioPaymentFragment;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.AlertHelper;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.DigitalPassHelper;
import am.aztre.ensitech.recaudacion.helpers.ResponseHandler;
import am.aztre.ensitech.recaudacion.helpers.StringHelper;
import am.aztre.ensitech.recaudacion.models.APIResponse;
import am.aztre.ensitech.recaudacion.models.DigitalPass;
import am.aztre.ensitech.recaudacion.models.DigitalPassInstance;
import am.aztre.ensitech.recaudacion.models.FolioPayment;
import am.aztre.ensitech.recaudacion.models.PaymentData;
import am.aztre.ensitech.recaudacion.models.instances.ContractInstance;
import am.aztre.ensitech.recaudacion.models.instances.PaymentEntityInstance;
import am.aztre.ensitech.recaudacion.services.APIDigitalPass;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.utils.CallBackResponse;
import am.aztre.ensitech.recaudacion.utils.ContractType;
import am.aztre.ensitech.recaudacion.utils.FragmentType;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class FolioPaymentAdapter extends RecyclerView.Adapter<FolioPaymentAdapter.FolioPaymentVH>{

    /**
     * The list given to the constructor is kept as is, so updateItems changes the caller's list
     * too.
     */
    private List<FolioPayment> entities ;

    public FolioPaymentFragment parentFragment;

    public FolioPaymentAdapter(List<FolioPayment> entities, FolioPaymentFragment parent){
        this.parentFragment = parent;

        this.entities = entities;
    }
    /**
     * The list is cleared before it is refilled, so passing the adapter's own list leaves the
     * adapter with no items.
     */
    public void updateItems(final List<FolioPayment> entities){
        this.entities.clear();
        this.entities.addAll(entities);
        // Every visible row is rebound, which runs config again and refreshes the button states
        // from the stored passes.
        notifyDataSetChanged();
    }

    @Override
    public FolioPaymentVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.folio_payment_item,parent,false);
        return new FolioPaymentVH(view);
    }

    @Override
    public void onBindViewHolder(FolioPaymentVH holder, final int position) {
        // Holders are recycled, so config must reset every view and field for the item at this
        // position.
        holder.config(entities.get(position), parentFragment);
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    public static class FolioPaymentVH extends RecyclerView.ViewHolder {
        @BindView(R.id.fp_status)
        TextView statusTV;
        @BindView(R.id.fp_name)
        TextView nameTV;
        @BindView(R.id.fp_date)
        TextView dateTV;
        @BindView(R.id.fp_amount)
        TextView amountTV;
        @BindView(R.id.fp_description)
        TextView descriptionTV;
        @BindView(R.id.iconIV)
        ImageView iconIV;
        @BindView(R.id.pf_digital_generate)
        Button btnGenerate;

        @BindView(R.id.pf_digital_pay)
        Button btnPay;

        Fragment parentFragment;
        PartialityAdapter.ViewHolder self;
        FolioPayment entity;

        /**
         * A new Retrofit service is created on every config and is later used by
         * generarDigitalPass.
         */
        APIDigitalPass apiDigitalPass;

        public FolioPaymentVH(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void config(FolioPayment data, Fragment parent){
            this.parentFragment = parent;
            this.entity = data;

            // The icon resource comes from the contract type that matches the item's contract type
            // key.
            Integer icRef = ContractType.getContractTypeByKey(data.getContractType()).getIcReference();
            iconIV.setImageResource(icRef);

            APIService apiService= APIService.getInstance();
            Retrofit retrofit = apiService.getWebapiRetrofit();
            apiDigitalPass = retrofit.create(APIDigitalPass.class);

            // Only status "0" counts as open. Any other status disables both buttons and deletes
            // any locally stored pass for this folio. A null status throws here.
            if(!data.getStatus().equals("0")){
                this.btnGenerate.setEnabled(false);
                this.btnGenerate.setBackgroundColor(Color.parseColor("#D3D3D3"));

                this.btnPay.setEnabled(false);
                this.btnPay.setBackgroundColor(Color.parseColor("#D3D3D3"));

                DigitalPass digitalPass = DigitalPassHelper.getDigitalPassByFolio(data.getFolio());
                if(digitalPass != null) {
                    DigitalPassHelper.deleteDigitalPass(digitalPass.getId());
                }
            }else{
                // For an open folio, generate is enabled only when no pass is stored for it, while
                // pay is always enabled. Both branches set each button's enabled state and colour
                // because a recycled holder keeps the previous item's settings.
                DigitalPass digitalPass = DigitalPassHelper.getDigitalPassByFolio(data.getFolio());
                if(digitalPass == null) {
                    this.btnGenerate.setEnabled(true);
                    this.btnGenerate.setBackgroundColor(Color.parseColor("#009B4E"));
                }else{
                    this.btnGenerate.setEnabled(false);
                    this.btnGenerate.setBackgroundColor(Color.parseColor("#D3D3D3"));
                }
                this.btnPay.setEnabled(true);
                this.btnPay.setBackgroundColor(Color.parseColor("#009B4E"));

            }

            fillUI();
        }

        private void fillUI(){
            nameTV.setText(entity.getName());
            // Only the description "Activo" gets dark text on grey. Any other value gets red text
            // on a transparent background.
            if(entity.getStatusDescription().equals("Activo")){
                statusTV.setText(entity.getStatusDescription());
                statusTV.setTextColor(Color.parseColor("#4C4C4C"));
                statusTV.setBackgroundColor(Color.parseColor("#D3D3D3"));
            }else{
                statusTV.setText(entity.getStatusDescription());
                statusTV.setTextColor(Color.RED);
                statusTV.setBackgroundColor(Color.TRANSPARENT);
            }

            // The amount is shown through StringHelper.currencyFormat, and the validity date and
            // description are shown as they come.
            amountTV.setText(StringHelper.currencyFormat(entity.getAmount()));
            dateTV.setText(entity.getValityDate());
            descriptionTV.setText(entity.getDescription());
        }

        @OnClick(R.id.pf_digital_pay)
        public void onClickPay(View view){

            // Pay acts only on status "0", the same rule config uses to enable the button.
            if(entity.getStatus().equals("0")){
                entity.setByFolio(true);

                // The item is published to PaymentData, and its payment method is set on the
                // current contract. ContractInstance must already hold a contract, or this line
                // throws.
                PaymentData.setInstance(entity);

                ContractInstance.getInstance().getContract().setPaymentMethod(entity.getPaymentMethod());
                // reset runs before setPaymentEntity, so nothing left from an earlier payment
                // entity stays in the shared instance.
                PaymentEntityInstance.getInstance().reset();
                PaymentEntityInstance.getInstance().setPaymentEntity(entity);

                ActivityHelper.launchNewFragmentInternalContainerActivity(this.parentFragment.getActivity(), FragmentType.SELECT_PAYMENT, false);
            }
        }

        @OnClick(R.id.pf_digital_generate)
        public void OnClickDigitalPass(View view){
            // A pass is generated only when none is stored for this folio; otherwise the user gets
            // the already-exists message instead.
            if(DigitalPassHelper.getDigitalPassByFolio(entity.getFolio()) == null){

                // When exactly 10 passes are stored, the user must confirm before a new one is
                // generated. Any other count, including more than 10, generates at once.
                if(DigitalPassHelper.getCurrentDigitalPasses().size()== 10) {
                    final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(view.getContext());
                    // set title
                    alertDialogBuilder.setTitle(R.string.dp_title);
                    // set dialog message
                    alertDialogBuilder
                            .setMessage(R.string.dp_confirm_generate_delete)
                            .setPositiveButton(R.string.folio_payment_accept,new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,int id) {
                                    // Accept generates the pass and then closes the dialog; Cancel
                                    // only closes it.
                                    generarDigitalPass(entity);
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton(R.string.folio_payment_cancel,new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,int id) {
                                    // if this button is clicked, just close
                                    // the dialog box and do nothing
                                    dialog.dismiss();
                                }
                            });
                    // create alert dialog
                    final AlertDialog alertDialog = alertDialogBuilder.create();
                    // show it
                    alertDialog.show();
                }else{
                    generarDigitalPass(entity);
                }

            }else{

                String errorMessage =  parentFragment.getActivity().getResources().getString(R.string.dp_digitalpáss_already);

                AlertHelper.success(this.parentFragment.getActivity(),errorMessage);

            }



        }

        @Override
        public String toString() {
            return super.toString() ;
        }

        /**
         * Builds the request from the folio's contract type, folio, both capture lines, amount and
         * validity date, and posts it as JSON.
         */
        private void generarDigitalPass(FolioPayment data){
            DigitalPass digitalPass = new DigitalPass();

            digitalPass.setContractType(data.getContractType());
            digitalPass.setFolio(data.getFolio());
            digitalPass.setCaptureLine(data.getCaptureLine());
            digitalPass.setCaptureLineOXXO(data.getCaptureLineOXXO());
            digitalPass.setAmount(data.getAmount());
            digitalPass.setExpirationDate(data.getValityDate());

            // The loader is shown before the call is queued and is hidden first in onResponse, for
            // both a successful and an unsuccessful status.
            AzLoader.getInstance().showActivityIndicator(this.parentFragment.getActivity());
            Call<APIResponse> call = apiDigitalPass.paseDigitalGenerate(digitalPass.toJSON());
            call.enqueue(new CallBackResponse<APIResponse>(parentFragment) {

                @Override
                public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                    AzLoader.getInstance().hideActivityIndicator();

                    if(response.isSuccessful()){
                        APIResponse apiResponse = response.body();

                        // The parsed pass then takes its OXXO capture line and download hash from
                        // the folio item rather than from the response.
                        DigitalPass resPass = ResponseHandler.parseResponse(apiResponse, DigitalPass.class);

                        resPass.setCaptureLineOXXO(data.getCaptureLineOXXO());

                        resPass.setDownload_hash(data.getHashDescarga());

                        // The pass is stored in DigitalPassInstance and saved locally before the
                        // show activity opens. Once saved, getDigitalPassByFolio finds it, so the
                        // next bind disables generate and a repeat tap shows the already-exists
                        // message.
                        DigitalPassInstance.getInstance().setEntity(resPass);

                        DigitalPassHelper.saveDigitalPass(resPass);

                        ActivityHelper.launchNewActivity(FolioPaymentVH.this.parentFragment.getActivity(), DigitalPassShowActivity.class, false);

                    }else{
                        // Non-success HTTP statuses go to CallBackResponse's own onResponse.
                        super.onResponse(call, response);
                    }
                }
            });
        }
    }
}
