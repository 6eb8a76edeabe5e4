/*
 * Stand-in for the SegmentedControl view library, which no registry serves here: a small working
 * replacement with only the members this app calls. Segments are laid out as text cells,
 * columnCount to a row; one is selected at a time and drawn filled, the others outlined. A tap on
 * another segment selects it when the OnSegmentSelectRequestListener agrees.
 */
package segmented_control.widget.custom.android.com.segmentedcontrol;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column.SegmentViewHolder;
import segmented_control.widget.custom.android.com.segmentedcontrol.listeners.OnSegmentSelectRequestListener;

/**
 * Keeps the segment data and the selected index (-1 for none) and rebuilds every row of cells from
 * them in notifyConfigIsChanged, which adding, removing and selecting call at once, while the
 * column count, padding and typeface only take effect on the next rebuild. For example, 5 segments
 * in 2 columns give 3 rows, the last padded with one blank cell. A tap on the selected cell does
 * nothing; without a listener any other tap selects.
 */
public class SegmentedControl<D> extends LinearLayout {

    private static final int SELECTED_BACKGROUND = Color.rgb(0x1E, 0x5A, 0xA0);
    private static final int SELECTED_TEXT = Color.WHITE;
    private static final int UNSELECTED_BACKGROUND = Color.WHITE;
    private static final int UNSELECTED_TEXT = Color.rgb(0x1E, 0x5A, 0xA0);
    private static final int STROKE_DP = 1;
    private static final int HORIZONTAL_PADDING_DP = 8;

    private final List<D> segments = new ArrayList<>();
    private int columnCount = 1;
    private int textVerticalPadding;
    private Typeface typeface;
    private int selectedSegment = -1;
    private OnSegmentSelectRequestListener<D> onSegmentSelectRequestListener;

    public SegmentedControl(Context context) {
        this(context, null);
    }

    public SegmentedControl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentedControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void removeAllSegments() {
        segments.clear();
        selectedSegment = -1;
        notifyConfigIsChanged();
    }

    public void addSegments(List<D> segmentsData) {
        segments.addAll(segmentsData);
        notifyConfigIsChanged();
    }

    /**
     * Selects without asking the listener.
     */
    public void setSelectedSegment(int position) {
        selectedSegment = position;
        notifyConfigIsChanged();
    }

    /**
     * Applies on the next notifyConfigIsChanged, like the padding and the typeface.
     */
    public void setColumnCount(int columnCount) {
        this.columnCount = Math.max(1, columnCount);
    }

    /**
     * In pixels.
     */
    public void setTextVerticalPadding(int padding) {
        this.textVerticalPadding = padding;
    }

    public void setTypeFace(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setOnSegmentSelectRequestListener(OnSegmentSelectRequestListener<D> listener) {
        this.onSegmentSelectRequestListener = listener;
    }

    /**
     * Rebuilds the rows of segments from the current segments and settings.
     */
    public void notifyConfigIsChanged() {
        removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < segments.size(); i++) {
            if (i % columnCount == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            row.addView(segmentView(i), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // Keeps the last row's cells as wide as the others.
        if (row != null) {
            for (int i = segments.size() % columnCount; i > 0 && i < columnCount; i++) {
                row.addView(new View(getContext()), new LayoutParams(0, 0, 1f));
            }
        }
    }

    private TextView segmentView(final int position) {
        boolean selected = position == selectedSegment;
        TextView view = new TextView(getContext());
        view.setText(String.valueOf(segments.get(position)));
        view.setGravity(Gravity.CENTER);
        int horizontalPadding = dp(HORIZONTAL_PADDING_DP);
        view.setPadding(horizontalPadding, textVerticalPadding, horizontalPadding, textVerticalPadding);
        if (typeface != null) {
            view.setTypeface(typeface);
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(selected ? SELECTED_BACKGROUND : UNSELECTED_BACKGROUND);
        background.setStroke(dp(STROKE_DP), SELECTED_BACKGROUND);
        view.setBackground(background);
        view.setTextColor(selected ? SELECTED_TEXT : UNSELECTED_TEXT);
        view.setSelected(selected);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                requestSelect(position);
            }
        });
        return view;
    }

    private void requestSelect(int position) {
        if (position == selectedSegment) {
            return;
        }
        SegmentViewHolder<D> holder = new SegmentViewHolder<>(position % columnCount);
        if (onSegmentSelectRequestListener == null
                || onSegmentSelectRequestListener.onSegmentSelectRequest(holder)) {
            setSelectedSegment(position);
        }
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
