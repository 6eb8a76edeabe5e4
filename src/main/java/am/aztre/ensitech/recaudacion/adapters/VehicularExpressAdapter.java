/*
 * Lists express vehicle payments, one row per payment, showing the folio payment's status, folio,
 * expiry date and total, along with the vehicle's brand, model and color. Status code "0" is drawn
 * in a green color constant and makes the row actionable. Any other status is drawn red, and taps
 * on it are ignored. Tapping an actionable row marks its folio payment as coming from this flow
 * and publishes it to both shared payment holders. It then opens the express address screen
 * through the fragment's activity. The adapter keeps the caller's list and changes it in place on
 * update.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.fragments.VehicularExpressFragment;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.ColorHelper;
import am.aztre.ensitech.recaudacion.helpers.StringHelper;
import am.aztre.ensitech.recaudacion.models.PaymentData;
import am.aztre.ensitech.recaudacion.models.VehicularExpressPayment;
import am.aztre.ensitech.recaudacion.models.instances.PaymentEntityInstance;
import am.aztre.ensitech.recaudacion.utils.FragmentType;

import android.app.Fragment;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class VehicularExpressAdapter extends RecyclerView.Adapter<VehicularExpressAdapter.VehicularExpressVH> {

    public VehicularExpressFragment parentFragment;
    /**
     * The list passed in by the caller, cleared and refilled by updateItems.
     */
    private List<VehicularExpressPayment> entities;

    public VehicularExpressAdapter(List<VehicularExpressPayment> entities,
                                   VehicularExpressFragment parentFragment) {
        this.parentFragment = parentFragment;
        this.entities = entities;
    }

    /**
     * Replacing in place means a caller holding the original list sees the new contents too.
     */
    public void updateItems(List<VehicularExpressPayment> entities) {
        this.entities.clear();
        this.entities.addAll(entities);
        notifyDataSetChanged();
    }

    @Override
    public VehicularExpressVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.vehicular_express_item, parent, false);
        return new VehicularExpressVH(view);
    }

    @Override
    public void onBindViewHolder(VehicularExpressVH holder, int position) {
        VehicularExpressPayment entity = entities.get(position);
        // Binding passes the fragment along with the entity, so each holder can launch screens
        // from its own click handler.
        holder.config(entity, this.parentFragment);
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * A single holder per visible row; config must run before a click, because onClick reads
     * entity and parentFragment.
     */
    static public class VehicularExpressVH extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        @BindView(R.id.ve_status)
        TextView statusTV;
        @BindView(R.id.ve_folio)
        TextView folioTV;
        @BindView(R.id.ve_exp_date)
        TextView expDateTV;
        @BindView(R.id.ve_total)
        TextView totalTV;
        @BindView(R.id.ve_brand)
        TextView brandTV;
        @BindView(R.id.ve_model)
        TextView modelTV;
        @BindView(R.id.ve_color)
        TextView colorTV;

        /**
         * Replaced on each config, so a recycled holder acts on the payment it currently displays.
         */
        private VehicularExpressPayment entity;
        private Fragment parentFragment;

        public VehicularExpressVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        public void config(VehicularExpressPayment entity, Fragment parentFragment) {
            this.parentFragment = parentFragment;
            this.entity = entity;
            fillUI();
        }

        private void fillUI() {
            // The status description is shown in both branches; only its color depends on whether
            // the status equals "0". Any other code, for example "1", gets red.
            if (entity.getFolioPaymet().getStatus().equals("0")) {
                statusTV.setText(entity.getFolioPaymet().getStatusDescription());
                statusTV.setTextColor(ColorHelper.FRUIT_SALAD);
            } else {
                statusTV.setText(entity.getFolioPaymet().getStatusDescription());
                statusTV.setTextColor(Color.RED);
            }
            // The total comes from the folio payment, formatted as currency; the three vehicle
            // fields below come from the vehicle object.
            totalTV.setText(StringHelper.currencyFormat(entity.getFolioPaymet().getAmount()));
            folioTV.setText(entity.getFolioPaymet().getFolio());
            expDateTV.setText(entity.getFolioPaymet().getValityDate());

            brandTV.setText(entity.getVehicle().getBrand());
            modelTV.setText(entity.getVehicle().getModel());
            colorTV.setText(entity.getVehicle().getColor());
        }

        @Override
        public String toString() {
            return super.toString();
        }

        @Override
        public void onClick(View view) {
            // The same "0" test as in fillUI decides clickability, so red rows never start a
            // payment.
            if (!entity.getFolioPaymet().getStatus().equals("0")) {
                return;
            }
            // Sets the flag on the payment object itself before it is published, so later steps
            // see that it came from the express vehicle list.
            entity.getFolioPaymet().setByVehicularExp(true);

//            Singleton - PaymentData
            PaymentData.setInstance(entity.getFolioPaymet());

//            Singleton - PaymentEntityInstance
            PaymentEntityInstance.getInstance().reset();
            // The previous payment entity is reset before the new one is set, the same
            // reset-then-set order used by the validity list.
            PaymentEntityInstance.getInstance().setPaymentEntity(entity.getFolioPaymet());

            // Needs the fragment to still be attached to an activity when the row is tapped,
            // because the new screen starts from getActivity().
            ActivityHelper.launchNewFragmentInternalContainerActivity(this.parentFragment.getActivity(), FragmentType.VEHICULAR_EXPRESS_ADDRESS, false);
        }
    }
}
