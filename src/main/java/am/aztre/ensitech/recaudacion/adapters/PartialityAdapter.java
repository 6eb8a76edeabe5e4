/*
 * Shows PartialAgreement entries in a RecyclerView, with one agreement_item row per entry showing
 * its denomination, formatted amount, expiration date and partiality. On each bind, the row holder
 * receives its entry and the owning fragment. Tapping a row stores that entry as the shared
 * payment entity and copies its service into the current contract's payment method. It then opens
 * the payment-selection screen in the fragment's activity.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.fragments.AgreementFragment;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.StringHelper;
import am.aztre.ensitech.recaudacion.models.PartialAgreement;
import am.aztre.ensitech.recaudacion.models.instances.ContractInstance;
import am.aztre.ensitech.recaudacion.models.instances.PaymentEntityInstance;
import am.aztre.ensitech.recaudacion.utils.FragmentType;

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

public class PartialityAdapter extends RecyclerView.Adapter<PartialityAdapter.ViewHolder>{

    public AgreementFragment parentFragment;
    /**
     * This is the caller's list, held by reference and not copied; displayItems clears and refills
     * this same list, so the caller sees the change.
     */
    private List<PartialAgreement> entities;

    public PartialityAdapter(List<PartialAgreement> entities, AgreementFragment parentFragment) {
        this.parentFragment = parentFragment;
        this.entities = entities;
    }

    /**
     * Replaces the contents in place and redraws every row. The argument must be a different list
     * from the held one, because the clear runs first and would empty both before the copy.
     */
    public void displayItems(List<PartialAgreement> entities){
        this.entities.clear();
        this.entities.addAll(entities);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.agreement_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Holders are reused while scrolling, so config sets the entry, the fragment and all four
        // texts again on every bind.
        viewHolder.config(entities.get(position), parentFragment);
    }

    @Override
    public int getItemCount() {
        return this.entities.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.prt_concept)
        TextView prtConcept;

        @BindView(R.id.prt_date)
        TextView prtDate;

        @BindView(R.id.prt_amount)
        TextView prtAmount;

        @BindView(R.id.prt_partiality)
        TextView prtPartiality;

        View mView;
        private Fragment parentFragment;

        private PartialAgreement entity;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            view.setOnClickListener(this);
            this.mView = view;
        }

        public void config(PartialAgreement entity, Fragment parentFragment){
            this.parentFragment = parentFragment;
            this.entity = entity;
            this.fillUI();
        }

        private void fillUI(){
            prtConcept.setText(entity.getDenomination());
            // The raw amount goes through StringHelper.currencyFormat; the other three fields are
            // shown as the entity returns them.
            prtAmount.setText(StringHelper.currencyFormat(entity.getAmount()));
            prtDate.setText(entity.getExpirationDate());
            prtPartiality.setText(entity.getPartiality());
        }

        @Override
        public String toString() {
            // Appends the concept text so each holder's string shows which row it holds.
            return super.toString() + " '" + prtConcept.getText() + "'";
        }

        @Override
        public void onClick(View v) {

            PaymentEntityInstance.getInstance().reset();
            PaymentEntityInstance.getInstance().setPaymentEntity(entity);

            // El service solicitado proviene del convenio
            ContractInstance.getInstance().getContract().getPaymentMethod().getPayBbva().setService(entity.getService());

            // Relies on config having run for this holder, because parentFragment and entity are
            // only set there.
            ActivityHelper.launchNewFragmentInternalContainerActivity(this.parentFragment.getActivity(), FragmentType.SELECT_PAYMENT, false);

        }
    }
}
