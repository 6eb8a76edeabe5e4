/*
 * Lists a carrier contract's monthly and annual concepts, marking each selected or mandatory one,
 * and lets the user toggle the selection. A row click goes to its ViewHolder, which refuses
 * mandatory concepts and otherwise recomputes the selection across the whole list in
 * validateRangeDates. That method extends or trims the monthly selection around the clicked
 * period, treats annual concepts as one group, then writes the selected concepts into the shared
 * contract and asks the fragment to recount.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.fragments.CarrierConceptsFragment;
import am.aztre.ensitech.recaudacion.helpers.AlertHelper;
import am.aztre.ensitech.recaudacion.helpers.StringHelper;
import am.aztre.ensitech.recaudacion.models.CarrierConcept;
import am.aztre.ensitech.recaudacion.models.CarrierContract;
import am.aztre.ensitech.recaudacion.models.ItemContract;
import am.aztre.ensitech.recaudacion.models.instances.ItemContractInstance;

import android.app.Activity;
import android.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class CarrierConceptAdapter extends RecyclerView.Adapter<CarrierConceptAdapter.ViewHolder> {

    /**
     * Colección de objetos a contener dentro del flujo en el altero de detalles
     */
    private List<CarrierConcept> carrierConceptsList;

    /**
     * Fragmento de origen de la colección ubicado en el Flujo Principal
     */
    public CarrierConceptsFragment fragment;

    Activity mainActivity;

    /**
     * Read once, when the adapter is built; CarrierAdapter's row click stores a CarrierContract in
     * ItemContractInstance, and validateRangeDates casts this value to CarrierContract, so it must
     * be set first.
     */
    ItemContract currentItemContract = ItemContractInstance.getInstance().getEntity();

    public CarrierConceptAdapter(List<CarrierConcept> carrierConceptsList, CarrierConceptsFragment fragment, Activity activity) {
        this.mainActivity = activity;
        this.fragment = fragment;
        this.carrierConceptsList = carrierConceptsList;
    }

    /**
     * Refills the constructor's list in place rather than swapping it; passing that same list
     * empties it, since clear runs before addAll.
     */
    public void updateItems(List<CarrierConcept> carrierContracts) {
        this.carrierConceptsList.clear();
        this.carrierConceptsList.addAll(carrierContracts);
        notifyDataSetChanged();
    }

    @Override
    public CarrierConceptAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                               int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.carrier_concept_item, parent, false);
        return new CarrierConceptAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CarrierConceptAdapter.ViewHolder holder, int position) {
        CarrierConcept item = carrierConceptsList.get(position);
        holder.carrierContract = item;
        holder.parentFragment = fragment;

        holder.concept.setText(item.getDescription());
        holder.amount.setText(StringHelper.currencyFormat(item.getAmount()));
        System.out.println(item.getId()+"\n");
        // A periodMonth of 0 marks an annual concept, shown as "Anual" and the year; otherwise the
        // upper-cased month name and year are shown.
        if (item.getPeriodMonth() == 0) holder.period.setText("Anual "+ item.getPeriodYear());
        else holder.period.setText(item.getPeriodMonthFormat().toUpperCase() + " " + item.getPeriodYear());

        // Mandatory rows keep their check whatever their selected flag says.
        if (!item.getSelected() && !item.getMandatory()) holder.check.setVisibility(View.GONE);
        else holder.check.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return carrierConceptsList.size();
    }

    /**
     * Not static, so click handling can reach the adapter's list, contract, fragment and
     * notifyDataSetChanged.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.carrier_concept_checked)
        LinearLayout check;

        /**
         * Referencia al item a ser renderizado en el panel del flujo principal
         */
        View mView;

        /**
         * Referencia al fragmento que ha sido cargado en la actividad principal
         */
        public Fragment parentFragment;

        @BindView(R.id.carrier_concept_period_tv)
        TextView period;

        @BindView(R.id.carrier_concept_concept_tv)
        TextView concept;

        @BindView(R.id.carrier_concept_amount_tv)
        TextView amount;

        public CarrierConcept carrierContract;

        /**
         * Obtiene la referencia hacia las instancia exactas de los componentes utilizados
         * dentro de los adapters
         *
         * @param view Referencia hacia el item que se monta dentro del flujo principal
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            mView = view;
        }

        @Override
        public String toString() {
            return super.toString() + " '" + concept.getText() + "'";
        }

        @Override
        public void onClick(View v) {
            // Mandatory concepts are never toggled; the click only shows an error.
            if (carrierContract.getMandatory()) AlertHelper.error(parentFragment.getActivity(), "Los conceptos obligatorios no se pueden modificar");
            else  updateSelectItems(carrierContract);
        }

        /*----------------------------------------------
                            Methods
        ----------------------------------------------*/

        public void updateSelectItems(CarrierConcept carrierConcept) {
            // The clicked concept's period timestamp is the pivot, and the target state is the
            // opposite of its current flag.
            validateRangeDates(carrierConcept.getPeriodTimestamp(), !carrierConcept.getSelected());
            // A click can change many rows, so every row is redrawn to refresh its check.
            notifyDataSetChanged();
        }

        void validateRangeDates(Integer date, Boolean status) {
            for (CarrierConcept cc: carrierConceptsList) {
                // When deselecting, mandatory concepts are skipped so they stay selected.
                if (cc.getMandatory() && !status) continue;
                // Monthly clicks touch only monthly concepts; annual clicks touch only annual
                // ones.
                if (carrierContract.getPeriodMonth() != 0) {
                    if (cc.getSelected()){
                        // Selected monthly concepts at or after the pivot take the new state, so
                        // deselecting a month clears it and every later one.
                        if (cc.getPeriodTimestamp() >= date && cc.getPeriodMonth() != 0) {
                            cc.setSelected(status);
                        }
                    } else {
                        // Unselected months at or before the pivot take the new state. Example:
                        // months 1 to 4 with 1 and 2 selected; clicking 4 selects 3 and 4, then
                        // clicking 2 clears 2, 3 and 4, leaving 1.
                        if (cc.getPeriodTimestamp() <= date && cc.getPeriodMonth() != 0) {
                            cc.setSelected(status);
                        }
                    }
                }  else {
                    // An annual click sets every annual concept to the new state together.
                    if (cc.getPeriodMonth() == 0) cc.setSelected(status);
                }
            }

            // The selection is rebuilt from the whole list after the change, in list order, then
            // pushed to the contract; the fragment keeps every concept, so its total still counts
            // the mandatory ones.
            List<CarrierConcept> selectedConcepts = new ArrayList<>();
            for (CarrierConcept concept: carrierConceptsList) {
                if (concept.getSelected()) selectedConcepts.add(concept);
            }
            ((CarrierContract) currentItemContract).setSelectedConcepts(selectedConcepts);
            fragment.getAmountFromList();
        }


    }
}
