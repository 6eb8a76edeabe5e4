/*
 * Stand-in for the SegmentedControl library's SegmentViewHolder, which no registry serves here:
 * the tapped segment's place, with only the member this app calls.
 */
package segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column;

public class SegmentViewHolder<D> {

    private final int column;

    public SegmentViewHolder(int column) {
        this.column = column;
    }

    /**
     * The segment's column within its row, counted from 0.
     */
    public int getColumn() {
        return column;
    }
}
