/*
 * Lists vehicle charges in sections. Each VehicleConceptGroup is one section with a header showing
 * its period year, and its concepts are the rows below that header. The sectioned base class asks
 * for the section count and the per-section item counts, creates header or row holders from a
 * boolean view type, and then calls the matching bind method with the section and the position
 * inside it. Headers use CustomHeaderSectionRVH in its light gray style, and rows show a currency
 * amount and a description.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.helpers.StringHelper;
import am.aztre.ensitech.recaudacion.models.VehicleConcept;
import am.aztre.ensitech.recaudacion.models.VehicleConceptGroup;
import am.aztre.ensitech.recaudacion.utils.SectionedRecyclerViewAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class VehicleConceptAdapter extends SectionedRecyclerViewAdapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list, changed in place by updateItems.
     */
    private List<VehicleConceptGroup> vehicleConceptSets;

    public VehicleConceptAdapter(List<VehicleConceptGroup> sets) {
        vehicleConceptSets = sets;
    }

    /**
     * Clears and refills the same list, then redraws the whole list.
     */
    public void updateItems(List<VehicleConceptGroup> items) {
        vehicleConceptSets.clear();
        vehicleConceptSets.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getSectionCount() {
        return vehicleConceptSets.size();
    }

    @Override
    public int getItemCount(int section) {
        // The count of rows under a section excludes its header; an empty group still yields a
        // header with no rows.
        return vehicleConceptSets.get(section).getConcepts().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, boolean viewType) {
        // True means a section header; false means a concept row. The binding methods below cast
        // to the holder type chosen here.
        if (viewType) {
            return new CustomHeaderSectionRVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_custom_header_section_item, parent, false));
        } else {
            return new VehicleConceptVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.vehicle_concept_item, parent, false));
        }
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {
        ((CustomHeaderSectionRVH)holder).configLightGrayVH(vehicleConceptSets.get(section).getPeriodYear());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int section, int relativePosition, int absolutePosition) {
        // relativePosition counts from 0 inside the section, so it indexes straight into that
        // group's concepts. For example, the second row under section 1 reads concepts index 1 of
        // group 1, whatever its absolute position.
        VehicleConcept vc = (VehicleConcept) vehicleConceptSets.get(section).getConcepts().get(relativePosition);
        ((VehicleConceptVH) holder).configVH(vc);
    }

    static class VehicleConceptVH extends RecyclerView.ViewHolder {

        /**
         * Kept so toString can describe the row; it stays null until the first configVH call.
         */
        VehicleConcept vehicleConcept;
        @BindView(R.id.vc_amount) TextView vcAmountTV;
        @BindView(R.id.vc_description) TextView vcDescriptionTV;

        VehicleConceptVH(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        private void configVH(VehicleConcept vc) {
            vehicleConcept = vc;
            // Amount goes through the shared currency formatter, the same one the other adapters
            // use for totals.
            vcAmountTV.setText(StringHelper.currencyFormat(vc.getAmount()));
            vcDescriptionTV.setText(vc.getDescription());
        }

        @Override
        public String toString() {
            return super.toString() + " '" + vehicleConcept.getDescription() + "'";
        }
    }
}
