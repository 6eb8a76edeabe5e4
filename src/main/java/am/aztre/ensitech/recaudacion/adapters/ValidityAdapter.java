/*
 * Shows one row per license validity option, with its first concept's short description and a
 * currency-formatted total. Tapping a row moves the chosen option into the current license
 * contract and starts checkout. The tap stores that contract as the shared payment entity, then
 * opens either the delivery-address activity or the payment-selection screen, depending on the
 * contract's home-delivery flag. The adapter keeps the list it was given and changes it in place,
 * and it hands its fragment to each holder so the click can reach the hosting activity.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.LicenseAddressActivity;
import am.aztre.ensitech.recaudacion.fragments.ValidityFragment;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.StringHelper;
import am.aztre.ensitech.recaudacion.models.LicenseConcept;
import am.aztre.ensitech.recaudacion.models.LicenseContract;
import am.aztre.ensitech.recaudacion.models.LicenseDetailValidity;
import am.aztre.ensitech.recaudacion.models.instances.ItemContractInstance;
import am.aztre.ensitech.recaudacion.models.instances.PaymentEntityInstance;
import am.aztre.ensitech.recaudacion.utils.FragmentType;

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

public class ValidityAdapter extends RecyclerView.Adapter<ValidityAdapter.ViewHolder> {

    public ValidityFragment fragment;
    /**
     * The caller's own list: updateItems clears and refills this object rather than replacing the
     * reference.
     */
    private List<LicenseDetailValidity> validityDetails;

    public ValidityAdapter(List<LicenseDetailValidity> items, ValidityFragment fragment) {
        this.fragment = fragment;
        validityDetails = items;
    }

    /**
     * Replaces the contents in place, then redraws every row, since no finer-grained change is
     * reported.
     */
    public void updateItems(List<LicenseDetailValidity> items) {
        validityDetails.clear();
        validityDetails.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ValidityAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.validity_item, parent, false);
        return new ValidityAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ValidityAdapter.ViewHolder holder, int position) {
        // The holder keeps the item and fragment so onClick can act without asking the adapter
        // which position was tapped.
        LicenseDetailValidity currentItem = validityDetails.get(position);
        holder.validityDetailItem = currentItem;
        holder.parentFragment = this.fragment;
        // Each validity must carry at least one concept, and the first one must be a
        // LicenseConcept; the label comes only from that first concept.
        holder.validityType.setText(((LicenseConcept) currentItem.getConcepts().get(0)).getShortDescription());
        holder.validityAmount.setText(StringHelper.currencyFormat(currentItem.getTotal()));
    }

    @Override
    public int getItemCount() {
        return validityDetails.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Same view as itemView; kept as a separate reference.
         */
        View mView;
        @BindView(R.id.vv_validity_type) public TextView validityType;
        @BindView(R.id.vv_validity_amount) public TextView validityAmount;
        /**
         * Set on every bind, so a recycled holder always points at the row it currently shows.
         */
        public LicenseDetailValidity validityDetailItem;
        public Fragment parentFragment;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The whole row is the click target, routed to onClick below.
            this.itemView.setOnClickListener(this);
            this.mView = view;
        }

        @Override
        public String toString() {
            return super.toString() + " '" + validityType.getText() + "'";
        }

        @Override
        public void onClick(View view) {
            // Reads the contract from the shared contract holder; a contract of another type there
            // would fail this cast.
            LicenseContract licenseContract = (LicenseContract) ItemContractInstance.getInstance().getEntity();

            // The tapped validity becomes the contract's selected detail before the contract is
            // handed to payment, so checkout sees this choice.
            licenseContract.setLicenseDetail(validityDetailItem);

            // Clears the previous payment entity before storing the new one, so nothing from an
            // earlier checkout carries over.
            PaymentEntityInstance.getInstance().reset();
            PaymentEntityInstance.getInstance().setPaymentEntity(licenseContract);

            // Home delivery first needs an address; otherwise the flow goes straight to choosing a
            // payment method.
            if(licenseContract.getLicenseDelivery().getHomeDelivery()) {
                Activity activity = parentFragment.getActivity();
                ActivityHelper.launchNewActivity(activity, LicenseAddressActivity.class, false);
            } else {
                ActivityHelper.launchNewFragmentInternalContainerActivity(parentFragment.getActivity(), FragmentType.SELECT_PAYMENT, false);
            }

        }
    }
}
