/*
 * Lists fines in a RecyclerView. Each row shows the reference plus the base, updated and execution
 * amounts formatted as currency, and the reference is colored by payment status. onBindViewHolder
 * gives each holder its Fine and the owning fragment. Tapping a row stores that Fine in the Fine
 * singleton and opens FineResumeActivity.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.FineResumeActivity;
import am.aztre.ensitech.recaudacion.fragments.FineFragment;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.ColorHelper;
import am.aztre.ensitech.recaudacion.helpers.StringHelper;
import am.aztre.ensitech.recaudacion.models.Fine;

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

public class FIneAdapter extends RecyclerView.Adapter<FIneAdapter.ViewHolder> {
    /**
     * Used only to read the dark gray color resource shown for paid fines.
     */
    Activity mainActivity;
    public FineFragment fragment;
    /**
     * The same list object the caller passed to the constructor. updateItems changes it in place,
     * so the caller's list changes too.
     */
    private List<Fine> fineItemList;

    public FIneAdapter(List<Fine> fineItemList,FineFragment fragment,Activity mainActivity) {
        this.mainActivity = mainActivity;
        this.fragment = fragment;
        this.fineItemList = fineItemList;
    }

    public void updateItems( List<Fine> fineItems){
        // Clears and refills the shared list, then redraws every row.
        this.fineItemList.clear();
        this.fineItemList.addAll(fineItems);
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fine_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Fine fineItem = fineItemList.get(position);
        // The holder keeps the Fine and the fragment so its click handler acts on the row
        // currently shown. Rebinding a recycled holder replaces both.
        holder.fineItem = fineItem;
        holder.parentFragment = this.fragment;
        holder.reference.setText(fineItem.getReference());
        holder.amount.setText(StringHelper.currencyFormat(fineItem.getAmount()));
        holder.actAmount.setText(StringHelper.currencyFormat(fineItem.getActuAmount()));
        holder.execAmount.setText(StringHelper.currencyFormat(fineItem.getExecAmount()));

        // Paid fines show their reference in dark gray; unpaid fines show it in PERSIAN_RED.
        if(fineItem.getPay()){
            holder.reference.setTextColor(this.mainActivity.getResources().getColor(R.color.dark_gray));
        }else{
            holder.reference.setTextColor(ColorHelper.PERSIAN_RED);
        }
    }

    @Override
    public int getItemCount() {
        return fineItemList.size();
    }

    /**
     * A static class, so it cannot reach the adapter. It relies on onBindViewHolder to set its
     * fineItem and parentFragment before a click.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        View mView;
        @BindView(R.id.fine_reference_tv)
        public TextView reference;

        @BindView(R.id.fine_amont_base_tv)
        public TextView amount;

        @BindView(R.id.fine_amount_act_tv)
        public TextView actAmount;

        @BindView(R.id.fine_exec_amount_tv)
        public TextView execAmount;

        public Fine fineItem;

        public Fragment parentFragment;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The whole row is the click target, not a single child view.
            view.setOnClickListener(this);
            mView = view;
        }

        @Override
        public String toString() {
            return super.toString() + " ''";
        }


        @Override
        public void onClick(View v) {
            // Hands over the tapped fine by storing it with Fine.setInstance before
            // FineResumeActivity is launched.
            Fine.setInstance(fineItem);
            ActivityHelper.launchNewActivity(parentFragment.getActivity(), FineResumeActivity.class, false);
        }
    }
}
