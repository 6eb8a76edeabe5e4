/*
 * Lists vehicle payment records in a RecyclerView, one row per record. Each row shows the amount,
 * payment date, payment reference, receipt code and invoice. onBindViewHolder writes these
 * straight into the holder's public text views and also stores the record and the fragment on the
 * holder. updateItems replaces the contents of the shared list and redraws every row.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.fragments.HistoryVehicleFragment;
import am.aztre.ensitech.recaudacion.helpers.StringHelper;
import am.aztre.ensitech.recaudacion.models.VehicularPaymentRecord;

import android.app.Activity;
import android.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class HistoryVehicleAdapter extends RecyclerView.Adapter<HistoryVehicleAdapter.ViewHolder>{

    /**
     * The constructor keeps the caller's list rather than a copy, so updateItems also changes that
     * list.
     */
    private List<VehicularPaymentRecord> vehicularPaymentRecords;


    public HistoryVehicleFragment fragment;
    Activity mainActivity;

    public HistoryVehicleAdapter(List<VehicularPaymentRecord> vehicularPaymentRecords, HistoryVehicleFragment fragment, Activity mainActivity){
        this.mainActivity = mainActivity;
        this.fragment = fragment;

        this.vehicularPaymentRecords = vehicularPaymentRecords;
    }
    /**
     * The list is cleared before it is refilled, so passing the adapter's own list leaves it
     * empty.
     */
    public void updateItems(final List<VehicularPaymentRecord> entities){
        this.vehicularPaymentRecords.clear();
        this.vehicularPaymentRecords.addAll(entities);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_vehicle_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        VehicularPaymentRecord vehicleContractItem = vehicularPaymentRecords.get(position);
        // The holder keeps the bound record and fragment so code that handles the row later can
        // reach them.
        holder.vehicleContractItem = vehicleContractItem;
        holder.parentFragment = this.fragment;

        // Only the amount is formatted, through StringHelper.currencyFormat; the other four fields
        // are shown exactly as the record returns them.
        holder.historyAmount.setText(StringHelper.currencyFormat(vehicleContractItem.getAmount()));


        holder.historyDate.setText(vehicleContractItem.getPaymentDate());

        holder.historyGoToBox.setText(vehicleContractItem.getPaymentReference());

        holder.historyOficialReceipt.setText(vehicleContractItem.getReceiptCode());
        holder.historyBill.setText(vehicleContractItem.getInvoice());
    }

    @Override
    public int getItemCount() {
        return vehicularPaymentRecords.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View mView;

        @BindView(R.id.dvi_history_amount)
        public TextView historyAmount;

        @BindView(R.id.dvi_history_date)
        public TextView  historyDate;

        @BindView(R.id.dvi_history_got_box)
        public TextView  historyGoToBox;

        @BindView(R.id.dvi_history_oficial_receipt)
        public TextView  historyOficialReceipt;
        @BindView(R.id.dvi_history_bill)
        public TextView  historyBill;

        public Fragment parentFragment;
        public VehicularPaymentRecord vehicleContractItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // mView keeps the row's root view next to the bound child views.
            mView = view;
        }



        @Override
        public String toString() {
            // Adds the invoice text to the default description to help tell rows apart when
            // logging.
            return super.toString() + " '" + historyBill.getText() + "'";
        }
    }
}
