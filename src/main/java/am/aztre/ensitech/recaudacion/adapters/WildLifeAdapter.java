/*
 * Shows the selectable wildlife concepts, one row each with its description, quantity, cost and
 * total. Tapping a row makes that concept the current wildlife concept in the shared
 * WildlifeConceptInstance holder. It then shows a WildLifeRequestDialog built from the owning
 * fragment. The adapter passes its fragment and the row's concept to each holder during binding,
 * and the click handler later reads both. The list it was constructed with is refilled in place on
 * updates.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.fragments.WildLifeFragment;
import am.aztre.ensitech.recaudacion.fragments.dialogs.WildLifeRequestDialog;
import am.aztre.ensitech.recaudacion.helpers.DialogHelper;
import am.aztre.ensitech.recaudacion.helpers.StringHelper;
import am.aztre.ensitech.recaudacion.models.WildLifeConcept;
import am.aztre.ensitech.recaudacion.models.instances.WildlifeConceptInstance;

import android.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class WildLifeAdapter extends RecyclerView.Adapter<WildLifeAdapter.ViewHolder> {

    public WildLifeFragment fragment;
    /**
     * The list from the constructor, which updateItems clears and refills.
     */
    private List<WildLifeConcept> selectItems;

    public WildLifeAdapter(List<WildLifeConcept> items, WildLifeFragment fragment) {
        this.fragment = fragment;
        this.selectItems = items;
    }

    /**
     * Redraws every row after the in-place replacement.
     */
    public void updateItems(List<WildLifeConcept> items) {
        selectItems.clear();
        selectItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public WildLifeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.wild_life_request_item, parent, false);
        return new WildLifeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final WildLifeAdapter.ViewHolder holder, int position) {
        WildLifeConcept currentItem = selectItems.get(position);
        // These are set on every bind, so a tapped recycled row always refers to its current
        // concept.
        holder.selectItem = currentItem;
        holder.parentFragment = this.fragment;

        holder.wlTitle.setText(currentItem.getDescription());
        // A null amount, or one whose intValue() is 0, is shown as the literal "0". Otherwise the
        // amount's own toString is shown, so a value of 3 displays as "3".
        if(currentItem.getAmount() != null && currentItem.getAmount().intValue() != 0)
        {
            holder.wlQuantity.setText(currentItem.getAmount().toString());
        }
        else
        {
            holder.wlQuantity.setText("0");
        }
        // Total and cost go through doubleFormat, not currencyFormat as in the other lists.
        holder.wlTotal.setText(StringHelper.doubleFormat(currentItem.getTotal()));
        holder.wlAmount.setText(StringHelper.doubleFormat(currentItem.getCost()));
    }

    @Override
    public int getItemCount() {
        return selectItems.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        View mView;
        @BindView(R.id.wl_request_title) public TextView wlTitle;
        @BindView(R.id.wl_quantity) public TextView wlQuantity;
        @BindView(R.id.wl_amount) public TextView wlAmount;
        @BindView(R.id.wl_request_total) public TextView wlTotal;
        public WildLifeConcept selectItem;
        /**
         * Held as a plain Fragment; onClick casts it back to WildLifeFragment for the dialog.
         */
        public Fragment parentFragment;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.itemView.setOnClickListener(this);
            this.mView = view;
        }

        @Override
        public String toString() {
            return super.toString() + " '" + wlTitle.getText() + "'";
        }

        @Override
        public void onClick(View view) {
            // The concept must be placed in the shared holder before the dialog is created, so the
            // dialog can work on the tapped row's concept.
            declarateInstance();

            // Fails unless the adapter was built with a WildLifeFragment, which its constructor's
            // parameter type guarantees.
            WildLifeRequestDialog dialog = WildLifeRequestDialog.getNewInstance((WildLifeFragment)parentFragment);
            DialogHelper.showDialog(this.parentFragment, dialog);
        }

        public void declarateInstance() {
            // Stores the tapped concept as the shared entity; the two setters below then copy the
            // row's description and amount onto whatever getEntity returns.
            WildlifeConceptInstance.getInstance().setEntity(selectItem);
            WildlifeConceptInstance instance = WildlifeConceptInstance.getInstance();
            instance.getEntity().setDescription(this.selectItem.getDescription());
            instance.getEntity().setAmount(this.selectItem.getAmount());
        }
    }
}
