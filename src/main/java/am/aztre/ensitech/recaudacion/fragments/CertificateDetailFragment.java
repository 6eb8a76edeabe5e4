/*
 * Shows the details of the certificate held by CertificateInstance as a list of generic rows, and
 * offers a button that opens CivilRRequestActivity. fillUI builds the adapter first, then sets the
 * button's visibility, then hands the entity's toGenericData rows to the adapter. The entity must
 * therefore already be set when the fragment is created.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.CivilRRequestActivity;
import am.aztre.ensitech.recaudacion.adapters.CivilRDetailAdapter;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.models.instances.CertificateInstance;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

public class CertificateDetailFragment extends Fragment {

    View view;

    @BindView(R.id.cr_details_list)
    View detailsRecyclerView;

    CivilRDetailAdapter cvDetailsAdapter;

    @BindView(R.id.cv_detail_topayment)
    Button toPayment;

    CertificateInstance instance;

    public static CertificateDetailFragment newInstance() {
        return new CertificateDetailFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_civilr_details, container, false);
        ButterKnife.bind(this, view);

        // Holds the singleton itself, so each later getEntity call sees whatever entity it holds
        // at that moment.
        instance = CertificateInstance.getInstance();

        fillUI();

        return view;
    }

    public void fillUI(){
        configRecyclerViewList();
        displayButton();
        loadData();
    }

    private void configRecyclerViewList(){
        View recycler_view  = this.detailsRecyclerView;
        if(recycler_view instanceof RecyclerView){
            Context context = recycler_view.getContext();
            RecyclerView RecyclerView = (RecyclerView) recycler_view;
            RecyclerView.setLayoutManager(new LinearLayoutManager(context));
            cvDetailsAdapter = new CivilRDetailAdapter(new ArrayList<>(), this);
            RecyclerView.setAdapter(cvDetailsAdapter);
        }
    }

    public void loadData(){
        // Needs the adapter from configRecyclerViewList, which exists only when the bound view is
        // a RecyclerView.
        cvDetailsAdapter.updateItems(instance.getEntity().toGenericData());
    }

    public void displayButton(){
        // The button is made visible when either the link book or the link text is missing; when
        // both are present, its visibility is left as the layout sets it.
        if (instance.getEntity().getCertificateData().getLinkbook() == null || instance.getEntity().getCertificateData().getLinkText() == null){
            toPayment.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.cv_detail_topayment)
    public void toPayment(){
        // Launched from the hosting activity, so the fragment must still be attached when the
        // button is clicked.
        ActivityHelper.launchNewActivity(getActivity(), CivilRRequestActivity.class, false);
    }
}
