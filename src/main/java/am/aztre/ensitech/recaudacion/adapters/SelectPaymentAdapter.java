/*
 * Lists payment types as select_payment_item rows and, on a tap, prepares the shared PaymentData
 * before opening the screen for that type. The BANK type opens PaymentAtWindowActivity straight
 * away. Any other type first gets payment data from the server: a full load when the capture line
 * is empty, with the endpoint chosen by contract type, or only a token when a capture line is
 * present. Each successful response ends in goToPaymentSelected, which sets the type on
 * PaymentData and opens the CC_PAYMENT fragment screen or OpenpayPaymentActivity.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.OpenpayPaymentActivity;
import am.aztre.ensitech.recaudacion.activities.PaymentAtWindowActivity;
import am.aztre.ensitech.recaudacion.fragments.SelectPaymentFragment;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.AlertHelper;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.ResponseHandler;
import am.aztre.ensitech.recaudacion.models.APIResponse;
import am.aztre.ensitech.recaudacion.models.FolioPayment;
import am.aztre.ensitech.recaudacion.models.GenericObject;
import am.aztre.ensitech.recaudacion.models.PaymentData;
import am.aztre.ensitech.recaudacion.models.PaymentInterface;
import am.aztre.ensitech.recaudacion.models.PaymentType;
import am.aztre.ensitech.recaudacion.models.instances.ContractInstance;
import am.aztre.ensitech.recaudacion.models.instances.PaymentEntityInstance;
import am.aztre.ensitech.recaudacion.services.APIFolioPayment;
import am.aztre.ensitech.recaudacion.services.APIPayment;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.utils.CallBackResponse;
import am.aztre.ensitech.recaudacion.utils.ContractType;
import am.aztre.ensitech.recaudacion.utils.FragmentType;

import android.app.Activity;
import android.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SelectPaymentAdapter extends RecyclerView.Adapter<SelectPaymentAdapter.ViewHolder>{
    Activity mainActivity;
    public SelectPaymentFragment fragment;
    /**
     * This is the caller's list, held by reference and refilled in place by updateItems.
     */
    private List<GenericObject> paymentTypes;

    public SelectPaymentAdapter(List<GenericObject> paymentTypes, SelectPaymentFragment fragment, Activity mainActivity) {
        this.mainActivity = mainActivity;
        this.fragment = fragment;
        this.paymentTypes = paymentTypes;
    }

    /**
     * The argument must differ from the held list, because the held list is cleared before the
     * copy.
     */
    public void updateItems(List<GenericObject> paymentTypes) {
        this.paymentTypes.clear();
        this.paymentTypes.addAll(paymentTypes);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SelectPaymentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.select_payment_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectPaymentAdapter.ViewHolder viewHolder, int position) {
        GenericObject item = paymentTypes.get(position);
        // Rebound on every bind because holders are reused; onClick and goToPaymentSelected read
        // paymentTypeItem and parentFragment from the holder.
        viewHolder.paymentTypeItem = item;
        viewHolder.parentFragment = fragment;
        viewHolder.descriptionPaymentType.setText(item.getDescription());
    }

    @Override
    public int getItemCount() {
        return paymentTypes.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.select_payment_type)
        public TextView descriptionPaymentType;

        View mView;
        public GenericObject paymentTypeItem;
        public Fragment parentFragment;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            view.setOnClickListener(this);
            this.mView = view;
        }

        @Override
        public String toString() {
            return super.toString() + " '" + descriptionPaymentType.getText() + "'";
        }

        /**
         * Order matters here. PaymentData is first replaced unless a FolioPayment is being paid, so
         * only a folio payment keeps its capture line into the checks below.
         */
        @Override
        public void onClick(View v) {
            // Both services come from the private Retrofit client; the fishing-request branch
            // builds its own service from the webapi client instead.
            APIPayment apiPayment = APIService.getInstance().getPrivateRetrofit().create(APIPayment.class);
            APIFolioPayment apiFolioPayment = APIService.getInstance().getPrivateRetrofit().create(APIFolioPayment.class);

            /* La información para el pago no se ha creado, asignaremos una instancia
            para poder controlar mejor este tipo de casos
             */
            if(!(PaymentEntityInstance.getInstance().getPaymentEntity() instanceof FolioPayment))
                PaymentData.setInstance(new PaymentData());

            // equals is called on the item's key, so each GenericObject in the list needs a
            // non-null key. BANK makes no network call, and by this point the PaymentData
            // replacement above has already run.
            if(this.paymentTypeItem.getKey().equals(PaymentType.BANK.getKey()))
            {
                ActivityHelper.launchNewActivity(parentFragment.getActivity(), PaymentAtWindowActivity.class, false);
            }
            else {
                // For non-folio entities this reads the fresh PaymentData created above, while a
                // FolioPayment keeps its earlier instance, so the folio's capture line decides the
                // branch. An empty line means the full payment data must be fetched.
                if (PaymentData.getInstance().getCaptureLine().equals("")) {
                    // The loader is shown here and hidden at the top of each onResponse, before
                    // the success check, so it closes on both success and error responses.
                    AzLoader.getInstance().showActivityIndicator(v.getContext());
                    PaymentInterface pe = PaymentEntityInstance.getInstance().getPaymentEntity();

                    // Fishing requests use loadSFPaymentData on the webapi client and get a
                    // generic APIResponse that has to be parsed into PaymentData. Every other
                    // contract type gets PaymentData directly from loadPaymentData.
                    if (ContractInstance.getInstance().getContract().getContractType().equals(ContractType.FISHING_REQUEST.getKey())) {
                        APIPayment api = APIService.getInstance().getWebapiRetrofit().create(APIPayment.class);
                        api.loadSFPaymentData(pe.paymentEndpoint(), pe.toPaymentReqJSON(true)).enqueue(new CallBackResponse<APIResponse>(parentFragment) {
                            @Override
                            public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                                AzLoader.getInstance().hideActivityIndicator();
                                if (response.isSuccessful()) {
                                    // The parsed object replaces the shared instance as a whole,
                                    // so the type set later in goToPaymentSelected lands on this
                                    // new instance.
                                    PaymentData.setInstance(ResponseHandler.parseResponse(response.body(), PaymentData.class));
                                    goToPaymentSelected(paymentTypeItem.getKey());
                                } else {
                                    // Responses outside the 2xx range fall back to
                                    // CallBackResponse's own handling for the parent fragment.
                                    super.onResponse(call, response);
                                }
                            }
                        });
                    } else {
                        apiPayment.loadPaymentData(pe.paymentEndpoint(), pe.toPaymentReqJSON(true)).enqueue(new CallBackResponse<PaymentData>(parentFragment) {
                            @Override
                            public void onResponse(Call<PaymentData> call, Response<PaymentData> response) {
                                AzLoader.getInstance().hideActivityIndicator();
                                if (response.isSuccessful()) {
                                    PaymentData.setInstance(response.body());
                                    goToPaymentSelected(paymentTypeItem.getKey());
                                } else {
                                    super.onResponse(call, response);
                                }
                            }
                        });
                    }

                } else { // Se ha capturado la línea de captura
                    AzLoader.getInstance().showActivityIndicator(v.getContext());

                    // Only a token is requested here; the existing PaymentData keeps its capture
                    // line and just receives the token.
                    apiFolioPayment.getTokenByFolioPayment(PaymentEntityInstance.getInstance().getPaymentEntity().toPaymentReqJSON(true))
                            .enqueue(new CallBackResponse<PaymentData>(parentFragment) {
                                @Override
                                public void onResponse(Call<PaymentData> call, Response<PaymentData> response) {
                                    AzLoader.getInstance().hideActivityIndicator();
                                    if (response.isSuccessful()) {
                                        // Expects a non-null body on success; the token is copied
                                        // onto the shared instance rather than replacing that
                                        // instance.
                                        PaymentData.getInstance().setToken(response.body().getToken());
                                        goToPaymentSelected(paymentTypeItem.getKey());
                                    } else
                                        super.onResponse(call, response);
                                }
                            });
                }
            }
        }

        /**
         * Maps the key back to a PaymentType and routes to that type's screen. Example: a key
         * matching OPENPAY_SPEI stores that key as the payment type and opens
         * OpenpayPaymentActivity. A key for a type without a case, such as BANK, shows the
         * not-implemented error instead.
         */
        public void goToPaymentSelected(String key){
            PaymentType paymentType = PaymentType.getContractTypeByKey(key);

            switch (paymentType){
                case BBVA_CHECK:
                case BBVA_CARD:
                    // The type is stored before the launch, so it is already set when the next
                    // screen starts.
                    PaymentData.getInstance().setPaymentType(paymentType.getKey());
                    ActivityHelper.launchNewFragmentInternalContainerActivity(this.parentFragment.getActivity(), FragmentType.CC_PAYMENT, false);
                    break;
                case OPENPAY_CARD:
                case OPENPAY_SPEI:
                    PaymentData.getInstance().setPaymentType(paymentType.getKey());
                    ActivityHelper.launchNewActivity(this.parentFragment.getActivity(), OpenpayPaymentActivity.class, false);
                    break;
                default:
                    // Uses the adapter's fragment instead of the holder's parentFragment;
                    // onBindViewHolder sets both to the same SelectPaymentFragment.
                    AlertHelper.error(fragment.getActivity(), "Esta función aún no se encuentra implementada");
                    break;
            }
        }
    }
}
