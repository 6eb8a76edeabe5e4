/*
 * Lists civil registry certificates found by the shared CertificateSearchReq, using an adapter
 * that receives this fragment and its activity. onCreateView binds the list, creates the client
 * and calls fillUI, which sets up the adapter and then sends one search chosen by the request's
 * certificate type. Each search posts the request's toJSON form and hands a successful list to the
 * same adapter; other responses go to CallBackResponse. The payment entity is reset once per view
 * creation, after the search has been queued.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.adapters.CivilRTypeRequestAdapter;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.models.BirthCertificate;
import am.aztre.ensitech.recaudacion.models.CertificateSearchReq;
import am.aztre.ensitech.recaudacion.models.DeathCertificate;
import am.aztre.ensitech.recaudacion.models.MarriageCertificate;
import am.aztre.ensitech.recaudacion.models.instances.PaymentEntityInstance;
import am.aztre.ensitech.recaudacion.services.APICivilRegistry;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.utils.CallBackResponse;
import am.aztre.ensitech.recaudacion.utils.NavigationInterface;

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
 * Representación de solicitudes del ciudadano a los certificados registrados en API del registro civil
 */
public class CertificateFragment extends Fragment implements NavigationInterface {

    View view;

    @BindView(R.id.cvtr_result_list)
    View listCivilRTypeRequestRecyclerView;

    CivilRTypeRequestAdapter civilRTypeRequestAdapter;

    APICivilRegistry apiCivilRegistry;

    public static CertificateFragment newInstance() {
        return new CertificateFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_civil_re_type_request, container, false);
        ButterKnife.bind(this, view);

        // Built from the public Retrofit client, whereas the carrier screens use the private one.
        apiCivilRegistry = APIService.getInstance().getPublicRetrofit()
                .create(APICivilRegistry.class);

        fillUI();

        // Runs after fillUI has only queued the request, so the reset happens before any response
        // is handled and no payment entity carries over from an earlier screen.
        PaymentEntityInstance.getInstance().reset();

        return view;
    }

    public void fillUI(){
        configRecyclerViewList();
        reloadData();
    }

    private void configRecyclerViewList(){
        View recycler_view  = this.listCivilRTypeRequestRecyclerView;
        if(recycler_view instanceof RecyclerView){
            Context context = recycler_view.getContext();
            RecyclerView RecyclerView = (RecyclerView) recycler_view;
            RecyclerView.setLayoutManager(new LinearLayoutManager(context));
            civilRTypeRequestAdapter = new CivilRTypeRequestAdapter(new ArrayList<>(), this,getActivity());
            RecyclerView.setAdapter(civilRTypeRequestAdapter);
        }
    }

    /**
     * The loader is shown before the type is checked, and each callback hides it on any response,
     * before the success check.
     */
    public void reloadData(){
        requestStateUIElements();
        // intValue throws if the search request has no certificate type, so the type must be
        // filled in before this fragment is shown; a value other than 1, 2 or 3 sends no request.
        int certVal = CertificateSearchReq.getInstance().getCertificateType().intValue();
        // 3 = marriage, 2 = death, 1 = birth
        if (certVal == 3){
            apiCivilRegistry.loadMarriageCertificates(CertificateSearchReq.getInstance().toJSON())
                    .enqueue(new CallBackResponse<List<MarriageCertificate>>(this) {
                        @Override
                        public void onResponse(Call<List<MarriageCertificate>> call, Response<List<MarriageCertificate>> response) {
                            responseStateUIElements();
                            if (response.isSuccessful()) {
                                // The raw List lets marriage, death and birth results all go
                                // through the same updateItems call.
                                List items = response.body();
                                civilRTypeRequestAdapter.updateItems(items);
                            } else {
                                super.onResponse(call, response);
                            }
                        }
                    });
        } else  if (certVal == 2){
            apiCivilRegistry.loadDeathCertificates(CertificateSearchReq.getInstance().toJSON())
                    .enqueue(new CallBackResponse<List<DeathCertificate>>(this) {
                        @Override
                        public void onResponse(Call<List<DeathCertificate>> call, Response<List<DeathCertificate>> response) {
                            responseStateUIElements();
                            if (response.isSuccessful()) {
                                List items = response.body();
                                civilRTypeRequestAdapter.updateItems(items);
                            } else {
                                super.onResponse(call, response);
                            }
                        }
                    });
        } else  if (certVal == 1){
            apiCivilRegistry.loadBirthCertificates(CertificateSearchReq.getInstance().toJSON())
                    .enqueue(new CallBackResponse<List<BirthCertificate>>(this) {
                        @Override
                        public void onResponse(Call<List<BirthCertificate>> call, Response<List<BirthCertificate>> response) {
                            responseStateUIElements();
                            if (response.isSuccessful()) {
                                List items = response.body();
                                civilRTypeRequestAdapter.updateItems(items);
                            } else {
                                super.onResponse(call, response);
                            }
                        }
                    });
        }
    }

    private void requestStateUIElements(){
        AzLoader.getInstance().showActivityIndicator(view.getContext());
    }

    private void responseStateUIElements(){
        AzLoader.getInstance().hideActivityIndicator();
    }

    @Override
    public void onContinue() {
        
    }
}
