/*
 * Shows the concept list of the vehicle contract held in ItemContractInstance. onCreateView
 * inflates and binds the layout, reads the shared entity as a VehicleContract, then fillUI hands
 * its vehicular detail's concepts to a VehicleConceptAdapter in a vertical RecyclerView.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.adapters.VehicleConceptAdapter;
import am.aztre.ensitech.recaudacion.models.VehicleContract;
import am.aztre.ensitech.recaudacion.models.instances.ItemContractInstance;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class VehicleDetailsFragment extends Fragment {

    View view;
    VehicleContract currentItemContract;

    @BindView(R.id.az_history_vehicle_list)
    View listVehicleHistorysRecyclerView;
    VehicleConceptAdapter vehicleConceptAdapter;

    public static VehicleDetailsFragment newInstance() {
        return new VehicleDetailsFragment();
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_vehicle_details, container, false);
        ButterKnife.bind(this, view);

        // Read on every view creation rather than in the constructor, so it reflects whatever item
        // is current at that point; a non-vehicle entity makes the cast throw.
        currentItemContract = (VehicleContract) ItemContractInstance.getInstance().getEntity();
        fillUI();

        return view;
    }

    public void fillUI() {
        configRecyclerViewList();
    }

    private void configRecyclerViewList() {

        // The field is bound as a plain View, so if the layout id is not a RecyclerView the list
        // is left unconfigured and no adapter is created.
        if (listVehicleHistorysRecyclerView instanceof RecyclerView) {
            Context context = listVehicleHistorysRecyclerView.getContext();
            RecyclerView recyclerView = (RecyclerView) listVehicleHistorysRecyclerView;

            // A LinearLayoutManager built with only a context stacks the concept rows vertically.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            vehicleConceptAdapter = new VehicleConceptAdapter(currentItemContract.getVehicularDetail().getConcepts());
            recyclerView.setAdapter(vehicleConceptAdapter);
        }
    }
}
