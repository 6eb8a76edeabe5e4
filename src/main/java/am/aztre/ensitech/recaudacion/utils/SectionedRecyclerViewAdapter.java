package am.aztre.ensitech.recaudacion.utils;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter laid out as sections: each section is a header followed by its items.
 * Every section gets a header, even one with no items. Subclasses give the section and item
 * counts and bind headers and items by section; positions are worked out here.
 */
public abstract class SectionedRecyclerViewAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    private static final int VIEW_TYPE_HEADER = -2;
    private static final int VIEW_TYPE_ITEM = -1;

    public abstract int getSectionCount();

    public abstract int getItemCount(int section);

    /**
     * header is true for a section header holder, false for an item holder.
     */
    public abstract VH onCreateViewHolder(ViewGroup parent, boolean header);

    public abstract void onBindHeaderViewHolder(VH holder, int section);

    /**
     * relativePosition is the index within the section, absolutePosition the item's index among
     * all items (headers not counted).
     */
    public abstract void onBindViewHolder(VH holder, int section, int relativePosition, int absolutePosition);

    @Override
    public final int getItemCount() {
        int count = 0;
        int sections = getSectionCount();
        for (int i = 0; i < sections; i++) {
            count += getItemCount(i) + 1;
        }
        return count;
    }

    @Override
    public final int getItemViewType(int position) {
        return locate(position)[1] < 0 ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType == VIEW_TYPE_HEADER);
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        int[] location = locate(position);
        if (location[1] < 0) {
            onBindHeaderViewHolder(holder, location[0]);
        } else {
            onBindViewHolder(holder, location[0], location[1], location[2]);
        }
    }

    /**
     * Maps an adapter position to {section, relative position (-1 for the header), absolute item
     * position}.
     */
    private int[] locate(int position) {
        int start = 0;
        int items = 0;
        int sections = getSectionCount();
        for (int section = 0; section < sections; section++) {
            int count = getItemCount(section);
            if (position == start) {
                return new int[]{section, -1, -1};
            }
            if (position <= start + count) {
                int relative = position - start - 1;
                return new int[]{section, relative, items + relative};
            }
            start += count + 1;
            items += count;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }
}
