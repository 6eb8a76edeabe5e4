/*
 * Shows express-license rows with the person's name, address, rfc, license type, delivery and
 * insurance amounts, a segmented control of validity options from the entity's catalog, and
 * insurance and delivery switches. Pressing continue writes the chosen validity, insurance and
 * delivery into the shared ExpressLicenseReqInstance request, which the license list flow creates
 * on a successful lookup. It then opens ExpressLicenseAddressActivity when home delivery is on, or
 * otherwise asks the fragment to generate the request directly.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.ExpressLicenseAddressActivity;
import am.aztre.ensitech.recaudacion.fragments.ExpressLicenceFragment;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.StringHelper;
import am.aztre.ensitech.recaudacion.models.ExpressLicense;
import am.aztre.ensitech.recaudacion.models.LicenseValidity;
import am.aztre.ensitech.recaudacion.models.instances.ExpressLicenseReqInstance;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.List;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;
import segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column.SegmentViewHolder;
import segmented_control.widget.custom.android.com.segmentedcontrol.listeners.OnSegmentSelectRequestListener;

public class LicenseExpressAdapter extends RecyclerView.Adapter<LicenseExpressAdapter.ViewHolder> {

    /**
     * Kept by reference; updateItems clears and refills this same list, so newItems must not be
     * this list.
     */
    private List<ExpressLicense> entities;
    public ExpressLicenceFragment parentFragment;

    public LicenseExpressAdapter(List<ExpressLicense> entities, ExpressLicenceFragment parent){
        this.entities = entities;
        parentFragment = parent;
    }

    public void updateItems(List<ExpressLicense> newItems) {
        entities.clear();
        entities.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Inflates the item layout and creates its ViewHolder.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.license_express_item, parent, false);
        // The context is passed along so the holder can load the segment font in config.
        return new ViewHolder(view, parent.getContext() );
    }

    /**
     * Fills the holder with the license at the given position.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.config( entities.get(position), parentFragment );
    }

    /**
     * This method returns the number of items present in the data set held by the adapter.
     */
    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * Holds the views of one express license item.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.le_full_name)
        TextView nameLbl;

        @BindView(R.id.le_address)
        TextView addressLbl;

        @BindView(R.id.le_rfc)
        TextView rfcLbl;

        @BindView(R.id.le_license_type)
        TextView licenseTypeLbl;

        @BindView(R.id.le_validity)
        SegmentedControl<String> validitySC;

        @BindView(R.id.le_validity_rate)
        TextView validityRateLbl;

        @BindView(R.id.le_insurance_amount)
        TextView insuranceAmountLbl;

        @BindView(R.id.le_delivery_amount)
        TextView deliveryAmountLbl;

        @BindView(R.id.le_insurance_sw)
        SwitchMaterial insuranceSW;

        @BindView(R.id.le_delivery_sw)
        SwitchMaterial deliverySW;

        /**
         * The item shown by this holder; the segment listener reads its catalog when a segment is
         * picked.
         */
        ExpressLicense entity;
        ExpressLicenceFragment parentFragment;
        /**
         * Set in config to the first catalog entry, the segment selected there, and then by the
         * segment select-request listener; nextStep passes on whatever it holds.
         */
        private LicenseValidity validitySelected;
        protected Context mContext;

        public ViewHolder(View view, Context context) {
            super(view);
            this.mContext = context;
            ButterKnife.bind(this, view);
        }

        /**
         * Runs on every bind, including rebinding a recycled holder, so the control is cleared
         * before new options are added.
         */
        private void config( ExpressLicense data, ExpressLicenceFragment parent ){
            entity = data;
            parentFragment = parent;

            nameLbl.setText( data.getPersonData().getFullName() );
            addressLbl.setText( data.getAddressData().toString() );
            rfcLbl.setText( data.getPersonData().getRfc() );
            licenseTypeLbl.setText(data.getLicenseType());
            deliveryAmountLbl.setText( StringHelper.currencyFormat( data.getDeliveryAmount() ) );
            insuranceAmountLbl.setText( StringHelper.currencyFormat( data.getInsuranceAmount() ) );

            // Removes the previous item's segments, so options from another license never mix with
            // this one.
            validitySC.removeAllSegments();
            validitySC.notifyConfigIsChanged();
            // Makes links in the rate label respond to taps; this method does not set the label's
            // text.
            validityRateLbl.setMovementMethod( LinkMovementMethod.getInstance() );
            validitySelected = null;

            // With an empty catalog the control is left with no segments and no listener.
            if( data.getCatalogoVigencia().size() > 0 ){
                validitySC.setTextVerticalPadding( 15 );
                validitySC.setTypeFace( ResourcesCompat.getFont(mContext, R.font.opensans_bold) );
                // One column per option puts all options in a single row, so a segment's column
                // index equals its catalog index. For example, three options give columns 0 to 2,
                // and tapping column 2 selects get(2).
                validitySC.setColumnCount( data.getCatalogoVigencia().size() );
                validitySC.addSegments( data.getCatalogoStrings() );
                validitySC.setSelectedSegment(0);
                validitySelected = data.getCatalogoVigencia().get(0);
                validitySC.setOnSegmentSelectRequestListener(new OnSegmentSelectRequestListener<String>() {
                    @Override
                    public boolean onSegmentSelectRequest(SegmentViewHolder<String> segment) {
                        validitySelected = entity.getCatalogoVigencia().get(segment.getColumn());
                        // Returning true accepts the selection, so the control shows the tapped
                        // segment.
                        return true;
                    }
                });
                validitySC.notifyConfigIsChanged();
            }
        }

        /**
         * Requires that ExpressLicenseReqInstance already holds an entity with a non-null license
         * delivery; otherwise these calls fail.
         */
        @OnClick(R.id.lic_exp_continue)
        public void nextStep(View source) {
            ExpressLicenseReqInstance.getInstance().getEntity().setValidity(validitySelected);
            ExpressLicenseReqInstance.getInstance().getEntity().setHasInsurance(insuranceSW.isChecked());
            ExpressLicenseReqInstance.getInstance().getEntity().getLicenseDelivery().setHomeDelivery(deliverySW.isChecked());
            // Home delivery first needs an address, so the request is generated directly only when
            // delivery is off.
            if( deliverySW.isChecked() ){
                ActivityHelper.launchNewActivity(parentFragment.getActivity(), ExpressLicenseAddressActivity.class, false);
            }else {
                parentFragment.GeneraSolicitud();
            }
        }

    }

}
