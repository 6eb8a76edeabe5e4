/*
 * Shows a list of GenericObject entries as a sectioned RecyclerView list. Each top-level entry
 * becomes a section whose header shows its key, and each entry in its sub-list becomes a row
 * showing key and description. Section counts and per-section item counts are read straight from
 * the list, so the list should change only through updateItems to keep the view in step. Header
 * and item holders are created from two layouts chosen by a boolean and filled in by separate bind
 * methods.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.fragments.CertificateDetailFragment;
import am.aztre.ensitech.recaudacion.models.GenericObject;
import am.aztre.ensitech.recaudacion.utils.SectionedRecyclerViewAdapter;

import android.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class CivilRDetailAdapter extends SectionedRecyclerViewAdapter<RecyclerView.ViewHolder> {

    private List<GenericObject> details;
    public CertificateDetailFragment fragment;

    public CivilRDetailAdapter(List<GenericObject> details, CertificateDetailFragment frag) {
        fragment = frag;
        this.details = details;
    }

    /**
     * Copies items into the existing list and redraws everything. Because the list is cleared
     * first, passing that same list instance leaves the adapter empty.
     */
    public void updateItems(List<GenericObject> items) {
        details.clear();
        details.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getSectionCount() {
        return details.size();
    }

    @Override
    public int getItemCount(int section) {
        // Example: if section 0's sub-list holds three entries, this returns 3, and its rows use
        // relative positions 0 to 2.
        return details.get(section).getSubGenericList().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, boolean viewType) {
        // true selects the header layout and false the item layout. Each holder type must match
        // the bind method that casts it, or the cast there throws.
        if (viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_holder_custom_header_detail_crv, parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.civil_registration_detail_item, parent, false);
            return new ItemViewHolder(view);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        // Reference to views
        @BindView(R.id.header_section_container)
        LinearLayout container;
        @BindView(R.id.section_title)
        TextView titleTV;

        public HeaderViewHolder(View sectionView) {
            super(sectionView);
            ButterKnife.bind(this, sectionView);
        }

        void configVH(String title) {
            titleTV.setText(title);
            // The header title is forced to a single line at 16sp each time it is bound, whatever
            // the layout sets.
            titleTV.setLines(1);
            titleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        }
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {
        HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
        headerHolder.configVH(details.get(section).getKey());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int section, int relativePosition, int absolutePosition) {
        // relativePosition indexes the section's sub-list. The cast throws ClassCastException if
        // that element is not a GenericObject.
        GenericObject item = (GenericObject) details.get(section).getSubGenericList().get(relativePosition);
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        itemHolder.entity = item;
        itemHolder.key.setText(item.getKey());
        itemHolder.value.setText(item.getDescription());
        itemHolder.parentFragment = fragment;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public GenericObject entity;
        View mView;
        public Fragment parentFragment;

        @BindView(R.id.cr_detail_key)
        public TextView key;
        @BindView(R.id.cr_detail_value)
        public TextView value;
        @BindView(R.id.cr_detail_container)
        public LinearLayout container;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            mView = view;
        }

        @Override
        public void onClick(View v) { }

        @Override
        public String toString() {
            return super.toString() + " '" + key.getText() + "'";
        }
    }
}
