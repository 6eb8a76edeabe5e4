/*
 * Lists fishing events grouped into sections, with one header per inner list showing a month name
 * and one row per event showing its day and trimmed description. SectionedRecyclerViewAdapter asks
 * for the section count, the item count per section and the kind of holder to create. It then
 * calls the header or item bind method with the section and position. The adapter only displays
 * events; it stores the event and fragment on each item holder, but none of the code here reacts
 * to taps.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.fragments.SportFishingFragment;
import am.aztre.ensitech.recaudacion.helpers.StringHelper;
import am.aztre.ensitech.recaudacion.models.FishingEvent;
import am.aztre.ensitech.recaudacion.utils.SectionedRecyclerViewAdapter;

import android.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class SportFishingAdapter
        extends SectionedRecyclerViewAdapter<RecyclerView.ViewHolder> {
    /**
     * Each inner list is one section; the outer list is held by reference and updateItems changes
     * it in place.
     */
    private List<List<FishingEvent>> months;

    public SportFishingFragment fragment;

    public SportFishingAdapter(List<List<FishingEvent>> months, SportFishingFragment fragment) {
        this.fragment = fragment;
        this.months = months;
    }

    /**
     * clear runs before addAll, so passing back the list this adapter already holds leaves no
     * sections.
     */
    public void updateItems(List<List<FishingEvent>> months) {
        this.months.clear();
        this.months.addAll(months);
        notifyDataSetChanged();
    }

    @Override
    public int getSectionCount() {
        return months.size();
    }

    @Override
    public int getItemCount(int section) {
        return months.get(section).size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, boolean header) {
        if (header) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sport_fishing_section_item, parent, false);
            return new SectionViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sport_fishing_item, parent, false);
            return new ItemViewHolder(view);
        }
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {
        // The header text comes only from the first event of the section, so every section list
        // must hold at least one event, or get(0) throws.
        String month = StringHelper.numberToMonth(months.get(section).get(0).getMonth());

        ((SectionViewHolder) holder).sectionMonth.setText(month);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int section, int relativePosition, int absolutePosition) {
        // relativePosition counts within the section. For example, with sections of sizes 2 and 3,
        // the fourth event overall is section 1, relativePosition 1.
        FishingEvent fishingEvent = months.get(section).get(relativePosition);

        ItemViewHolder vh = (ItemViewHolder) holder;
        vh.fishingEventItem = fishingEvent;
        vh.parentFragment = fragment;

        vh.days.setText(fishingEvent.getDay());
        // getDescription must not return null here, because trim is called on it directly.
        vh.description.setText(fishingEvent.getDescription().trim());
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sfi_days)
        public TextView days;

        @BindView(R.id.sfi_description)
        public TextView description;

        View mView;

        public FishingEvent fishingEventItem;
        public Fragment parentFragment;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mView = view;
        }

        @Override
        public String toString() {
            // Adds the row's description text in quotes after the default holder text, to make
            // holders easy to tell apart in logs.
            return super.toString() + " '" + description.getText() + "'";
        }
    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sfi_section_month)
        TextView sectionMonth;

        public SectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
