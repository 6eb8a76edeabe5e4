/*
 * Stand-in for the SegmentedControl library's select-request listener, which no registry serves
 * here: only the member this app calls.
 */
package segmented_control.widget.custom.android.com.segmentedcontrol.listeners;

import segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column.SegmentViewHolder;

public interface OnSegmentSelectRequestListener<D> {

    /**
     * Called when the user taps a segment that is not selected; returning true selects it.
     */
    boolean onSegmentSelectRequest(SegmentViewHolder<D> segmentViewHolder);
}
