/*
 * Lists VehicleContract entries in a RecyclerView using revalidation_vehicle_item rows that show
 * plate, model, serial and reference. The adapter fills each row directly in onBindViewHolder and
 * colours the plate by the contract's pay flag. A tap stores the row's contract in the shared
 * ItemContractInstance, then shows a HistoryContractDialog over the holder's parent fragment.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.fragments.VehicleFragment;
import am.aztre.ensitech.recaudacion.fragments.dialogs.HistoryContractDialog;
import am.aztre.ensitech.recaudacion.helpers.ColorHelper;
import am.aztre.ensitech.recaudacion.helpers.DialogHelper;
import am.aztre.ensitech.recaudacion.models.VehicleContract;
import am.aztre.ensitech.recaudacion.models.instances.ItemContractInstance;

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

public class RevalidationVehicleAdapter extends RecyclerView.Adapter<RevalidationVehicleAdapter.ViewHolder> {
    /**
     * Read only to reach resources for the paid plate colour.
     */
    Activity mainActivity;
    public VehicleFragment fragment;
    /**
     * This is the same list the caller passed in; updateItems clears and refills it in place.
     */
    private List<VehicleContract> vehicleContracts;

    public RevalidationVehicleAdapter(List<VehicleContract> vehicleContracts, VehicleFragment fragment, Activity mainActivity) {
        this.mainActivity = mainActivity;
        this.fragment = fragment;
        this.vehicleContracts = vehicleContracts;
    }

    /**
     * Pass a list other than the held one, because the clear runs first and would empty a shared
     * list before the copy.
     */
    public void updateItems(List<VehicleContract> vehicleContracts) {
        this.vehicleContracts.clear();
        this.vehicleContracts.addAll(vehicleContracts);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RevalidationVehicleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.revalidation_vehicle_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RevalidationVehicleAdapter.ViewHolder vehicleViewHolder, int position) {
        VehicleContract v = vehicleContracts.get(position);
        // Both fields are reassigned on every bind because RecyclerView reuses holders for other
        // positions. Without this, a tap could act on a contract from an earlier row.
        vehicleViewHolder.vehicleContractItem = v;
        vehicleViewHolder.parentFragment = fragment;
        vehicleViewHolder.vehicleContractPlates.setText(v.getVehicle().getPlate());
        // Paid contracts get the dark_gray resource colour and unpaid ones get
        // ColorHelper.PERSIAN_RED. The colour is set on both branches so a reused holder never
        // keeps the previous row's colour.
        if(v.getPay()) {
            vehicleViewHolder.vehicleContractPlates.setTextColor(mainActivity.getResources().getColor(R.color.dark_gray));
        } else {
            vehicleViewHolder.vehicleContractPlates.setTextColor(ColorHelper.PERSIAN_RED);
        }
        vehicleViewHolder.vehicleContractModel.setText(v.getVehicle().getModel());
        vehicleViewHolder.vehicleContractSerial.setText(v.getVehicle().getSerie());
        vehicleViewHolder.vehicleContractReferences.setText(v.getReference());
    }

    @Override
    public int getItemCount() {
        return vehicleContracts.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.dvi_model)
        public TextView vehicleContractModel;

        @BindView(R.id.dvi_license_plate)
        public TextView vehicleContractPlates;

        @BindView(R.id.dvi_serial)
        public TextView vehicleContractSerial;

        @BindView(R.id.dvi_references)
        public TextView vehicleContractReferences;

        View mView;
        public VehicleContract vehicleContractItem;
        public Fragment parentFragment;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            view.setOnClickListener(this);
            this.mView = view;
        }

        @Override
        public String toString() {
            return super.toString() + " '" + vehicleContractPlates.getText() + "'";
        }

        @Override
        public void onClick(View v) {
            // The contract goes into the shared instance before the dialog is made; the dialog
            // itself receives only the clicked view, not the contract.
            ItemContractInstance.getInstance().setEntity(vehicleContractItem);
            HistoryContractDialog historyContractDialog = HistoryContractDialog.getNewInstance(v);
            // parentFragment is the VehicleFragment assigned in onBindViewHolder.
            DialogHelper.showDialog(this.parentFragment, historyContractDialog);
        }
    }
}
