package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.fragments.AlcoholFragment;
import am.aztre.ensitech.recaudacion.fragments.dialogs.HistoryContractDialog;
import am.aztre.ensitech.recaudacion.helpers.ColorHelper;
import am.aztre.ensitech.recaudacion.helpers.DialogHelper;
import am.aztre.ensitech.recaudacion.models.AlcoholContract;
import am.aztre.ensitech.recaudacion.models.instances.ItemContractInstance;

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
 * Lists alcohol contracts; unpaid contracts show their name in red, and tapping a row opens its
 * payment history.
 */
public class AlcoholAdapter extends RecyclerView.Adapter<AlcoholAdapter.ViewHolder> {

    /**
     * Colección de objetos a contener dentro del flujo en el altero de detalles
     */
    private List<AlcoholContract> entitiesContracts;

    /**
     * Fragmento de origen de la colección ubicado en el Flujo Principal
     */
    public AlcoholFragment fragment;

    Activity mainActivity;

    /**
     * The list is kept by reference, not copied; updateItems clears and refills this same
     * instance, so the caller's list changes too.
     */
    public AlcoholAdapter(List<AlcoholContract> entitiesContracts, AlcoholFragment fragment, Activity activity) {
        this.mainActivity = activity;
        this.fragment = fragment;
        this.entitiesContracts = entitiesContracts;
    }

    /**
     * The passed list is cleared before copying, so a caller must not pass the same list it gave
     * the constructor, or the adapter ends up empty.
     */
    public void updateItems(List<AlcoholContract> entitiesContracts) {
        this.entitiesContracts.clear();
        this.entitiesContracts.addAll(entitiesContracts);
        notifyDataSetChanged();
    }

    @Override
    public AlcoholAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                        int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.alcohol_item, parent, false);
        return new AlcoholAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AlcoholAdapter.ViewHolder holder, int position) {
        // The holder is recycled across positions, so every field set here must be reset on each
        // bind, including the text color below.
        AlcoholContract item = entitiesContracts.get(position);

        // The holder keeps the bound contract so its click handler opens the history of the row
        // currently shown, not of an earlier position.
        holder.carrierContract = item;
        holder.parentFragment = fragment;

        holder.licence.setText(item.getEntity().lisenceConcept());
        holder.giro.setText(item.getEntity().getField());
        holder.name.setText(item.getEntity().titleConcept());
        holder.reference.setText(item.getReference());
        // Both branches set a color; dropping the else would leave a recycled row showing the
        // previous item's color.
        if (item.getPay()) holder.name.setTextColor(mainActivity.getResources().getColor(R.color.dark_gray));
        else holder.name.setTextColor(ColorHelper.PERSIAN_RED);
    }

    @Override
    public int getItemCount() {
        return entitiesContracts.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Referencia al item a ser renderizado en el panel del flujo principal
         */
        View mView;

        /**
         * Referencia al fragmento que ha sido cargado en la actividad principal
         */
        public Fragment parentFragment;

        @BindView(R.id.alcohol_giro_tv)
        TextView giro;

        @BindView(R.id.alcohol_lisence_tv)
        TextView licence;

        public AlcoholContract carrierContract;

        @BindView(R.id.alcohol_reference_tv)
        TextView reference;

        @BindView(R.id.alcohol_name_tv)
        TextView name;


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
            // Reads the bound name view, so it throws if called after the bindings were cleared.
            return super.toString() + " '" + name.getText() + "'";
        }

        /**
         * Capta el evento de click y muestra un dialog con la información de la entidad que fue clicked
         * OnClickEvent, will call a dialog for entity method
         *
         * @param v
         */
        @Override
        public void onClick(View v) {
            // The dialog reads the selected contract from this shared singleton, so it must be set
            // before the dialog is built and shown.
            ItemContractInstance.getInstance().setEntity(carrierContract);
            //Genera un dialog con la información necesaria para
            //cada uno de las entidades cargadas
            HistoryContractDialog dialog = HistoryContractDialog
                    .getNewInstance(v);

            DialogHelper.showDialog(parentFragment, dialog);
        }
    }
}
