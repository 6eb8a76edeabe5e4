/*
 * Lists the solicitations accumulated in the FishingReq singleton with their total, and lets the
 * user add another or go on to payment. When the list is empty at creation, the info activity
 * opens at once to start the first one. The list is refreshed from the singleton on every
 * onResume, so entries appended by the detail flow show up on return. Pay copies FishingReq into a
 * reset PaymentEntityInstance and opens the payment selection screen.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.SportFishingRequestDetailActivity;
import am.aztre.ensitech.recaudacion.activities.SportFishingRequestInfoActivity;
import am.aztre.ensitech.recaudacion.adapters.SportFishingRequestAdapter;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.AlertHelper;
import am.aztre.ensitech.recaudacion.helpers.StringHelper;
import am.aztre.ensitech.recaudacion.models.FishingReq;
import am.aztre.ensitech.recaudacion.models.FishingSolicitation;
import am.aztre.ensitech.recaudacion.models.instances.PaymentEntityInstance;
import am.aztre.ensitech.recaudacion.services.APIFishing;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.utils.FragmentType;

import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

public class SportFishingRequestFragment extends Fragment{

    @BindView(R.id.sps_request_list)
    RecyclerView requestRecyclerView;
    @BindView(R.id.sps_total_request)
    TextView sfTotal;

    SportFishingRequestAdapter sportFishingRequestAdapter;

    APIFishing apiFishing;

    View mView;

    public static SportFishingRequestFragment newInstance(){
        return new SportFishingRequestFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Options-menu callbacks reach this fragment only after this call.
        setHasOptionsMenu(true);

        // Runs in onCreate, before any view exists, using the hosting activity.
        if(FishingReq.getInstance().getSolicitationList().size() == 0) {
            ActivityHelper.launchNewActivity(getActivity(), SportFishingRequestInfoActivity.class, false);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // next_to is consumed with no action.
            case R.id.next_to:
                return true;
            default:return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_sport_fishing_request, container, false);

        ButterKnife.bind(this, mView);

        apiFishing = APIService.getInstance().getWebapiRetrofit().create(APIFishing.class);

        fillUI();

        // Payment state is reset each time the view is created, discarding any earlier payment
        // entity.
        PaymentEntityInstance.getInstance().reset();
        return mView;
    }

    @OnClick(R.id.back_btn)
    public void onBack(View v){

        getActivity().onBackPressed();
    }

    public void fillUI(){

        configRecyclerViewList();
    }

    private void configRecyclerViewList(){

        Context context = requestRecyclerView.getContext();
        requestRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The adapter starts empty; onResume calls updateData, which fills it.
        sportFishingRequestAdapter = new SportFishingRequestAdapter(new ArrayList<FishingSolicitation>(), this);
        requestRecyclerView.setAdapter(sportFishingRequestAdapter);
    }

    public void updateData(){

        sportFishingRequestAdapter.updateItems(FishingReq.getInstance().getSolicitationList());
        // The total comes from FishingReq.getTotal formatted by doubleFormat, e.g. "Total: "
        // followed by that text.
        sfTotal.setText(String.format("Total: %s", StringHelper.doubleFormat(FishingReq.getInstance().getTotal())));
    }

    @Override
    public void onResume() {
        super.onResume();

        updateData();
    }

    @OnClick(R.id.sps_new)
    public void addSolicitation(View view){

        // With earlier solicitations, yes keeps applicant data, resets only the permission part,
        // and goes straight to the detail screen; no restarts at the info screen.
        if(FishingReq.getInstance().getSolicitationList().size() > 0){

            new AlertDialog.Builder(getActivity())
                    .setTitle("Nueva solicitud")
                    .setMessage("¿Desea utilizar los mismos datos de solicitante?\n\n(Nombre, Correo, Etc.)")
                    // Specifying a listener allows you to take an action before dismissing the dialog.
                    // The dialog is automatically dismissed when a dialog button is clicked.
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            FishingSolicitation.getInstance().resetPermission();
                            ActivityHelper.launchNewActivity(getActivity(), SportFishingRequestDetailActivity.class, false);

                        }
                    })

                    .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityHelper.launchNewActivity(getActivity(), SportFishingRequestInfoActivity.class, false);
                        }
                    })
                    .show();

        }else{
            ActivityHelper.launchNewActivity(getActivity(), SportFishingRequestInfoActivity.class, false);
        }
    }

    @OnClick(R.id.sps_pay)
    public void goToPayment() {

        FishingReq fishingReq = FishingReq.getInstance();
        // Payment is refused with an error alert while the list is empty.
        if(fishingReq.getSolicitationList().size() == 0){

            AlertHelper.error(getActivity(), "No hay solicitudes disponibles. Agrega al menos una solicitud");
        }else{

            // Resetting before setting keeps nothing from an earlier payment.
            PaymentEntityInstance.getInstance().reset();
            PaymentEntityInstance.getInstance().setPaymentEntity(fishingReq);
            ActivityHelper.launchNewFragmentInternalContainerActivity(getActivity(), FragmentType.SELECT_PAYMENT, false);
        }
    }
}
