/*
 * Shows the payment history of the contract item currently held in ItemContractInstance. On view
 * creation it binds the list and creates the contract API from the authenticated Retrofit
 * instance. It then reads the current item and requests its history, keyed by account code,
 * reference and the contract type from the shared ContractInstance. The reply replaces the
 * adapter's items, and a loader covers the request. Nothing is requested when the current user's
 * API key is empty.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.adapters.HistoryVehicleAdapter;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.CurrentUserHelper;
import am.aztre.ensitech.recaudacion.models.ContractPaymentHistory;
import am.aztre.ensitech.recaudacion.models.ItemContract;
import am.aztre.ensitech.recaudacion.models.VehicularPaymentRecord;
import am.aztre.ensitech.recaudacion.models.instances.ContractInstance;
import am.aztre.ensitech.recaudacion.models.instances.ItemContractInstance;
import am.aztre.ensitech.recaudacion.services.APIContract;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.utils.CallBackResponse;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Historial de pagos para un servicio.
 */
public class HistoryVehicleFragment extends Fragment {
    //Componentes visuales
    //Lista de servicios
    @BindView(R.id.az_history_vehicle_list)  View listVehicleHistorysRecyclerView;
    /**
     * Assigned only when the bound view is a RecyclerView; reloadData uses it without a null
     * check.
     */
    HistoryVehicleAdapter historyVehicleAdapter;
    //Servicios
    APIContract         apiContract;
    //Datos
    ItemContract        currentItemContract;
    //Resto de atributos
    View            view;

    public static HistoryVehicleFragment newInstance(final Activity activity) {
        final HistoryVehicleFragment fragment = new HistoryVehicleFragment();
        // The activity is kept in a field; configListView passes getActivity() to the adapter, not
        // this field.
        fragment.historyVehicleActivity = activity;
        return fragment;
    }
    Activity                       historyVehicleActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup rootViewGroup, Bundle contractDetailWasSaved) {
        view = inflater.inflate(R.layout.fragment_history_vehicle, rootViewGroup, false);
        ButterKnife.bind(this, view);
        apiContract             = APIService.getInstance().getPrivateRetrofit().create(APIContract.class);
        // Read once per view creation; reloadData uses this snapshot rather than reading the
        // singleton again.
        currentItemContract    = ItemContractInstance.getInstance().getEntity();
        fillUI();
        return view;
    }

    public void fillUI () {
        configRecyclerViewList();
      reloadData();
    }

    //Metodos de actividades
    //Informacion de datos
    private void configRecyclerViewList()      {
        configListView();
    }

    private void configListView() {
        if (listVehicleHistorysRecyclerView instanceof RecyclerView) {
            Context context                 = listVehicleHistorysRecyclerView.getContext();
            RecyclerView recyclerView       = (RecyclerView) listVehicleHistorysRecyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // The adapter starts with an empty list, which stays on screen until reloadData
            // receives a reply.
            recyclerView.setAdapter(historyVehicleAdapter = new HistoryVehicleAdapter(new ArrayList<VehicularPaymentRecord>(), this,getActivity()));
        }
    }

    public void reloadData() {
       // An empty API key skips the request entirely: no loader is shown and the list keeps its
       // empty initial contents.
       if(!CurrentUserHelper.getCurrentUser().getApiKey().equals("")){
           requestStateUIElements();

           // Both shared singletons must already be populated. Account code and reference come
           // from the item, while the contract type comes from the shared contract.
           ContractPaymentHistory contractPaymentHistory=new ContractPaymentHistory(currentItemContract.getAccountCode(),
                   currentItemContract.getReference(),ContractInstance.getInstance().getContract().getContractType());
           apiContract.loadPaymentHistory (contractPaymentHistory).enqueue(new CallBackResponse<List<VehicularPaymentRecord>>(this) {
                @Override
                public void onResponse(Call<List<VehicularPaymentRecord>> call, Response<List<VehicularPaymentRecord>> response) {
                    // The loader is hidden before the result is checked, so it also closes on an
                    // error reply.
                    responseStateUIElements();
                    if (response.isSuccessful()) {
                        List<VehicularPaymentRecord> list = response.body();
                        // The whole list is replaced with the returned records, not merged with
                        // earlier ones.
                        historyVehicleAdapter.updateItems(list);
                    } else super.onResponse(call, response);
                }
        });
    }}

    /**
     * Uses the root view's context, so it may only be called after onCreateView has inflated the
     * layout.
     */
    private void requestStateUIElements()     { AzLoader.getInstance().showActivityIndicator(view.getContext());  }
    private void responseStateUIElements()     { AzLoader.getInstance().hideActivityIndicator();          }
}
