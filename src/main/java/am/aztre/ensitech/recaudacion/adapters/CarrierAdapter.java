package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.fragments.CarrierFragment;
import am.aztre.ensitech.recaudacion.fragments.dialogs.HistoryContractDialog;
import am.aztre.ensitech.recaudacion.helpers.ColorHelper;
import am.aztre.ensitech.recaudacion.helpers.DialogHelper;
import am.aztre.ensitech.recaudacion.models.CarrierContract;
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
 * Lists carrier contracts by concession and reference, and opens the history dialog when a row is
 * tapped.
 */
public class CarrierAdapter extends RecyclerView.Adapter<CarrierAdapter.ViewHolder> {

    /**
     * Colección de objetos a contener dentro del flujo en el altero de detalles
     */
    private List<CarrierContract> carrierContracts;

    /**
     * Fragmento de origen de la colección ubicado en el Flujo Principal
     */
    public CarrierFragment fragment;

    Activity mainActivity;

    public CarrierAdapter(List<CarrierContract> carrierContracts, CarrierFragment fragment, Activity activity) {
        this.mainActivity = activity;
        this.fragment = fragment;
        this.carrierContracts = carrierContracts;
    }

    /**
     * Clears the held list before copying, so passing the constructor's own list leaves the
     * adapter empty.
     */
    public void updateItems(List<CarrierContract> carrierContracts) {
        this.carrierContracts.clear();
        this.carrierContracts.addAll(carrierContracts);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.carrier_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        CarrierContract item = carrierContracts.get(position);

        holder.carrierContract = item;
        holder.parentFragment = fragment;

        // getFranchise must not be null for any contract in the list, or binding throws.
        holder.concession.setText(item.getFranchise().getConcession());
        holder.reference.setText(item.getReference());
        // Paid contracts are gray and unpaid ones red; both branches must stay, because holders
        // are reused between rows.
        if (item.getPay()) holder.concession.setTextColor(mainActivity.getResources().getColor(R.color.dark_gray));
        else holder.concession.setTextColor(ColorHelper.PERSIAN_RED);
    }

    @Override
    public int getItemCount() {
        return carrierContracts.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Referencia al item a ser renderizado en el panel del flujo principal
         */
        public View mView;

        /**
         * Referencia al fragmento que ha sido cargado en la actividad principal
         */
        public Fragment parentFragment;

        @BindView(R.id.carrier_concession_tv)
        TextView concession;

        public CarrierContract carrierContract;

        @BindView(R.id.carrier_reference_tv)
        TextView reference;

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

        /*----------------------------------------------
                            Methods
        ----------------------------------------------*/

        @Override
        public String toString() {
            // Includes no row data, so it stays usable after unbind.
            return super.toString() + " '" + "'";
        }

        /**
         * Capta el evento de click y muestra un dialog con la información de la entidad que fue clicked
         * OnClickEvent, will call a dialog for entity method
         *
         * @param v
         */
        @Override
        public void onClick(View v) {
            // HistoryContractDialog reads this singleton, so the contract must be stored before
            // the dialog is created.
            ItemContractInstance.getInstance().setEntity(carrierContract);
            //Genera un dialog con la información necesaria para
            //cada uno de las entidades cargadas
            HistoryContractDialog dialog = HistoryContractDialog
                    .getNewInstance(v);

            DialogHelper.showDialog(parentFragment, dialog);
        }
    }
}
