/*
 * Shows a list of digital passes in a RecyclerView, each row with its folio, contract type name
 * and icon, expiration date, and an options popup. The holder's config runs on every bind: it
 * stores the pass and the owning fragment and creates the two Retrofit services the menu actions
 * use. A menu action can open DigitalPassShowActivity through the shared DigitalPassInstance
 * singleton, start a folio payment that fills the payment singletons and opens the payment screen,
 * open the pass PDF, or delete the pass both locally and on the server. Network calls switch the
 * fragment's loading state with requestStateUIElements and responseStateUIElements.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.DigitalPassShowActivity;
import am.aztre.ensitech.recaudacion.fragments.DigitalPassFragment;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.AlertHelper;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.DigitalPassHelper;
import am.aztre.ensitech.recaudacion.helpers.PDFViewerHelper;
import am.aztre.ensitech.recaudacion.models.APIResponse;
import am.aztre.ensitech.recaudacion.models.Contract;
import am.aztre.ensitech.recaudacion.models.DigitalPass;
import am.aztre.ensitech.recaudacion.models.DigitalPassInstance;
import am.aztre.ensitech.recaudacion.models.FolioPayment;
import am.aztre.ensitech.recaudacion.models.PaymentData;
import am.aztre.ensitech.recaudacion.models.instances.ContractInstance;
import am.aztre.ensitech.recaudacion.models.instances.PaymentEntityInstance;
import am.aztre.ensitech.recaudacion.services.APIConfig;
import am.aztre.ensitech.recaudacion.services.APIDigitalPass;
import am.aztre.ensitech.recaudacion.services.APIFolioPayment;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.utils.CallBackResponse;
import am.aztre.ensitech.recaudacion.utils.ConnectivityReceiver;
import am.aztre.ensitech.recaudacion.utils.ContractType;
import am.aztre.ensitech.recaudacion.utils.FragmentType;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class DigitalPassAdapter extends RecyclerView.Adapter<DigitalPassAdapter.DigitalPassVH> {

    /**
     * The constructor keeps the caller's list object itself, while updateItems replaces it with a
     * fresh copy.
     */
    private List<DigitalPass> entities = new ArrayList<>();
    public DigitalPassFragment parentFragment;


    public DigitalPassAdapter(List<DigitalPass> entities, DigitalPassFragment parentFragment) {
        this.parentFragment = parentFragment;
        this.entities = entities;
    }

    /**
     * Copies the items into a new list before redrawing every row, so later changes to the
     * argument do not affect the shown items. This is also why delete can pass the adapter's own
     * list back in without it being cleared.
     */
    public void updateItems(List<DigitalPass> entities) {
        this.entities = new ArrayList<>();
        this.entities.addAll(entities);
        this.notifyDataSetChanged();
    }


    @Override
    public DigitalPassVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.digital_pass_item, parent, false);
        return new DigitalPassVH(v);
    }

    @Override
    public void onBindViewHolder(DigitalPassVH holder, int position) {
        // Rebinding a recycled holder replaces its entity, so menu actions act on the pass
        // currently shown in that row.
        holder.config(this.entities.get(position), parentFragment);
    }

    @Override
    public int getItemCount() {
        return this.entities.size();
    }

    /**
     * An inner, non-static class, so that delete can reach the adapter's entities list and call
     * its updateItems.
     */
    public class DigitalPassVH extends RecyclerView.ViewHolder {

        @BindView(R.id.dp_contract_icon) ImageView iconIV;
        @BindView(R.id.dp_folio_number) TextView folioTV;
        @BindView(R.id.dp_contract_type) TextView impuestoTV;
        @BindView(R.id.dp_date_end) TextView vencimientoTV;

        /**
         * A service on the private Retrofit client, used for folio payment lookups by pay and
         * quick look.
         */
        APIFolioPayment apiFolioPayment;
        /**
         * A service on the web API Retrofit client, used here only for the server-side delete.
         */
        APIDigitalPass apiDigitalPass;
        DigitalPass entity;
        DigitalPassFragment parentFragment;

        public DigitalPassVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Must run before any menu action, because pay, delete and goToDigitalPassShow all use the
         * services and entity set here.
         */
        public void config(DigitalPass entity, DigitalPassFragment parentFragment) {
            this.parentFragment = parentFragment;
            this.entity = entity;
            apiFolioPayment =  APIService.getInstance().getPrivateRetrofit().create(APIFolioPayment.class);
            apiDigitalPass = APIService.getInstance().getWebapiRetrofit().create(APIDigitalPass.class);
            fillUI();
        }

        private void fillUI(){
            // The contract type key is resolved through ContractType twice: once for the label and
            // once for the icon resource.
            String contractType = this.entity.getContractType();
            this.folioTV.setText(entity.getFolio());
            this.impuestoTV.setText(ContractType.getContractTypeByKey(contractType).toString());
            this.iconIV.setImageResource(ContractType.getContractTypeByKey(entity.getContractType()).getIcReference());
            this.vencimientoTV.setText(entity.getExpirationDate());
        }

        @OnClick(R.id.dp_more_options)
        public void OnClickShowOptions(View myview) {
            // Builds the popup from R.menu.digital_pass and anchors it on the tapped button.
            // setForceShowIcon makes the item icons appear in the popup.
            MenuBuilder menuBuilder =new MenuBuilder(parentFragment.getActivity());
            MenuInflater inflater = new MenuInflater(parentFragment.getActivity());
            inflater.inflate(R.menu.digital_pass, menuBuilder);
            MenuPopupHelper optionsMenu = new MenuPopupHelper(parentFragment.getActivity(), menuBuilder, myview);
            optionsMenu.setForceShowIcon(true);

            // Set Item Click Listener
            menuBuilder.setCallback(new MenuBuilder.Callback() {
                public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                    // Returning true marks the item as handled. An id not listed here falls
                    // through to false.
                    switch (item.getItemId()) {

                        case R.id.dp_quick_look_menu: // Quick look
                            // When online, the server is asked first whether the pass is still
                            // active. When offline, the stored pass is shown directly, with no
                            // check.
                            if(ConnectivityReceiver.isConnected()) {
                                goToDigitalPassShow(entity);
                            }else {
                                DigitalPassInstance.getInstance().setEntity(entity);
                                ActivityHelper.launchNewActivity(parentFragment.getActivity(), DigitalPassShowActivity.class, false);
                            }
                            return true;

                        case R.id.dp_pay_menu: // Pay
                            pay(entity.getFolio());
                            return true;

                        case R.id.dp_download_menu: // Download
                            download(entity.getDownload_hash());
                            return true;

                        case R.id.dp_delete_menu: // Delete
                            // Deletion happens only from the positive button; the negative button
                            // just dismisses the dialog.
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(myview.getContext());
                            alertDialogBuilder.setTitle(R.string.dp_title);
                            alertDialogBuilder.setMessage(R.string.dp_confirm_delete);
                            alertDialogBuilder.setPositiveButton(R.string.dp_delete_menu,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    delete(entity.getId());
                                    dialog.dismiss();
                                }
                            });
                            alertDialogBuilder.setNegativeButton(R.string.dp_cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            alertDialogBuilder.create().show();
                            return true;

                        case R.id.dp_share_menu: // Share
                            share();
                            return true;
                    }
                    return false;
                }

                @Override
                public void onMenuModeChange(MenuBuilder menu) {

                }
            });
            optionsMenu.show();
        }

        private void pay(String folio){
            parentFragment.requestStateUIElements();
            // Starts a payment by folio. The loading state started above ends as soon as the
            // response arrives.
            Call<FolioPayment> call = apiFolioPayment.loadFolioPayment(folio);
            call.enqueue(new CallBackResponse<FolioPayment>(parentFragment) {
                @Override
                public void onResponse(Call<FolioPayment> call, Response<FolioPayment> response) {
                    parentFragment.responseStateUIElements();
                    if (response.isSuccessful()) {
                        FolioPayment folioPayment = response.body();
                        // Only status "0" continues. Any other status in a successful response
                        // ends here without a message, with the loading state already cleared.
                        if (folioPayment.getStatus().equals("0")) {
                            // Marks the payment as coming from a folio. It then replaces the
                            // shared contract with a new one that holds only the payment method
                            // and contract type from the response, and resets the payment entity
                            // singleton before storing the response, so no data from an earlier
                            // payment remains.
                            folioPayment.setByFolio(true);
                            PaymentData.setInstance(folioPayment);
                            ContractInstance.getInstance().setContract( new Contract());
                            ContractInstance.getInstance().getContract().setPaymentMethod(folioPayment.getPaymentMethod());
                            ContractInstance.getInstance().getContract().setContractType(folioPayment.getContractType());
                            PaymentEntityInstance.getInstance().reset();
                            PaymentEntityInstance.getInstance().setPaymentEntity(folioPayment);
                            ActivityHelper.launchNewFragmentInternalContainerActivity(parentFragment.getActivity(), FragmentType.SELECT_PAYMENT, false);
                        }
                    } else {
                        // Unsuccessful responses go to CallBackResponse's default handling.
                        super.onResponse(call, response);
                    }
                }
            });
        }

        private void download(String download_hash){
            // Opens the pass PDF from a URL built from its download hash, without going through
            // the Retrofit services.
            String action = APIConfig.printCashPassURL(download_hash);
            PDFViewerHelper.openPdfFromUrl(parentFragment.getActivity(), action);
        }

        private void delete(int downloadHash){
            // Removes the row and redraws the list before the server call, so the list updates
            // even if the request later fails. The local copy is also deleted through
            // DigitalPassHelper, using the pass id.
            DigitalPassAdapter.this.entities.remove(entity);
            DigitalPassAdapter.this.updateItems(DigitalPassAdapter.this.entities);
            DigitalPassHelper.deleteDigitalPass(entity.getId());
            parentFragment.requestStateUIElements();
            // The value received as downloadHash, which callers pass as the pass id, is what the
            // server delete request uses.
            Call<APIResponse> paseDigitalCall = apiDigitalPass.paseDigitalDelete(downloadHash);
            paseDigitalCall.enqueue(new CallBackResponse<APIResponse>(parentFragment) {
                @Override
                public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                    parentFragment.responseStateUIElements();
                    if (!response.isSuccessful()) {
                        super.onResponse(call, response);
                    }
                }
            });
            // Runs right after the request is queued, without waiting for the server's answer.
            parentFragment.validateExistDigitalPass();
        }

        private void goToDigitalPassShow(DigitalPass digitalPass){
            // Uses AzLoader's activity indicator here, instead of the fragment's loading state
            // used by pay and delete.
            AzLoader.getInstance().showActivityIndicator(parentFragment.getActivity());
            Call<FolioPayment> call = apiFolioPayment.loadFolioPaymentDigitalPass(digitalPass.getFolio());
            call.enqueue(new CallBackResponse<FolioPayment>(parentFragment) {
                @Override
                public void onResponse(Call<FolioPayment> call, Response<FolioPayment> response) {
                    AzLoader.getInstance().hideActivityIndicator();
                    if (response.isSuccessful()) {
                        FolioPayment folioPayment = response.body();
                        // Status "0" opens the pass view. Any other status means the pass is no
                        // longer active: the user is told, the local copy is deleted, and the
                        // fragment redraws its list.
                        if (folioPayment.getStatus().equals("0")) {
                            DigitalPassInstance.getInstance().setEntity(digitalPass);
                            ActivityHelper.launchNewActivity(parentFragment.getActivity(), DigitalPassShowActivity.class, false);
                        } else {
                            AlertHelper.success(parentFragment.getActivity(), parentFragment.getActivity().getResources().getString(R.string.dp_digitalpáss_not_active));
                            DigitalPassHelper.deleteDigitalPass(digitalPass.getId());
                            parentFragment.fillUI();
                        }
                    } else {
                        super.onResponse(call, response);
                    }
                }
            });
        }

        private void share(){
            // Opens the same screen as offline quick look, but also passes a SCREENSHOT flag in a
            // bundle to DigitalPassShowActivity.
            Bundle bundle = new Bundle();
            bundle.putBoolean("SCREENSHOT", true);
            DigitalPassInstance.getInstance().setEntity(this.entity);
            ActivityHelper.launchNewActivity(parentFragment.getActivity(),DigitalPassShowActivity.class,bundle, false);
        }

    }
}
