package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.fragments.AlcoholConceptFragment;
import am.aztre.ensitech.recaudacion.helpers.StringHelper;
import am.aztre.ensitech.recaudacion.models.AlcoholConcept;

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

/**
 * Shows the concepts of an alcohol contract with period year, description and amount.
 */
public class AlcoholConceptAdapter extends RecyclerView.Adapter<AlcoholConceptAdapter.ViewHolder> {

    /**
     * Colección de objetos a contener dentro del flujo en el altero de detalles
     */
    private List<AlcoholConcept> alcoholConceptList;

    /**
     * Fragmento de origen de la colección ubicado en el Flujo Principal
     */
    public AlcoholConceptFragment fragment;

    Activity mainActivity;

    /**
     * The list is kept by reference; updateItems refills this same instance.
     */
    public AlcoholConceptAdapter(List<AlcoholConcept> alcoholConceptList, AlcoholConceptFragment fragment, Activity activity) {
        this.mainActivity = activity;
        this.fragment = fragment;
        this.alcoholConceptList = alcoholConceptList;
    }

    /**
     * The given list is cleared before copying, so passing the same list the constructor received
     * empties the adapter.
     */
    public void updateItems(List<AlcoholConcept> alcoholConcepts) {
        this.alcoholConceptList.clear();
        this.alcoholConceptList.addAll(alcoholConcepts);
        notifyDataSetChanged();
    }

    @Override
    public AlcoholConceptAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                               int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.alcohol_concept_item, parent, false);
        return new AlcoholConceptAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AlcoholConceptAdapter.ViewHolder holder, int position) {
        AlcoholConcept item = alcoholConceptList.get(position);

        holder.carrierContract = item;
        holder.parentFragment = fragment;

        // getPeriodYear returns an object, so a null year throws here; the amount is formatted by
        // StringHelper instead of shown raw.
        holder.period.setText(item.getPeriodYear().toString());
        holder.concept.setText(item.getDescription());
        holder.amount.setText(StringHelper.doubleFormat(item.getAmount()));
    }

    @Override
    public int getItemCount() {
        return alcoholConceptList.size();
    }

    /**
     * Rows have no click listener, so these concepts are display only; carrierContract and
     * parentFragment are set but not read here.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Referencia al item a ser renderizado en el panel del flujo principal
         */
        View mView;

        /**
         * Referencia al fragmento que ha sido cargado en la actividad principal
         */
        public Fragment parentFragment;

        @BindView(R.id.alcohol_concept_period_tv)
        TextView period;

        @BindView(R.id.alcohol_concept_concept_tv)
        TextView concept;

        @BindView(R.id.alcohol_concept_amount_tv)
        TextView amount;

        public AlcoholConcept carrierContract;

        /**
         * Obtiene la referencia hacia las instancia exactas de los componentes utilizados
         * dentro de los adapters
         *
         * @param view Referencia hacia el item que se monta dentro del flujo principal
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mView = view;
        }

        @Override
        public String toString() {
            return super.toString() + " '" + concept.getText() + "'";
        }

    }
}
