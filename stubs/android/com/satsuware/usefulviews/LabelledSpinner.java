/*
 * Stand-in for the LabelledSpinner view of the usefulviews library (com.satsuware), which no
 * registry serves here: a small working replacement with only the members this app calls. A
 * vertical LinearLayout holding a label, a Spinner and an error label; the label text comes from
 * the layout attribute app:labelText.
 */
package com.satsuware.usefulviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import am.aztre.ensitech.recaudacion.R;

public class LabelledSpinner extends LinearLayout {

    /**
     * Hears the inner spinner's selection. The first argument is always the LabelledSpinner
     * itself, so a listener shared by several can tell them apart.
     */
    public interface OnItemChosenListener {

        void onItemChosen(View labelledSpinner, AdapterView<?> adapterView, View itemView, int position, long id);

        void onNothingChosen(View labelledSpinner, AdapterView<?> adapterView);
    }

    private static final int ERROR_COLOR = Color.rgb(0xD3, 0x2F, 0x2F);

    private final TextView label;
    private final Spinner spinner;
    private final TextView errorLabel;
    private OnItemChosenListener onItemChosenListener;

    public LabelledSpinner(Context context) {
        this(context, null);
    }

    public LabelledSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelledSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        label = new TextView(context);
        spinner = new Spinner(context);
        errorLabel = new TextView(context);
        errorLabel.setTextColor(ERROR_COLOR);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelledSpinner, defStyleAttr, 0);
        try {
            label.setText(a.getString(R.styleable.LabelledSpinner_labelText));
        } finally {
            a.recycle();
        }

        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(spinner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(errorLabel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // The spinner's own selection, including the first one it makes after an adapter is set,
        // reaches the listener.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (onItemChosenListener != null) {
                    onItemChosenListener.onItemChosen(LabelledSpinner.this, parent, view, position, id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if (onItemChosenListener != null) {
                    onItemChosenListener.onNothingChosen(LabelledSpinner.this, parent);
                }
            }
        });
    }

    public void setCustomAdapter(SpinnerAdapter adapter) {
        spinner.setAdapter(adapter);
    }

    public void setOnItemChosenListener(OnItemChosenListener listener) {
        this.onItemChosenListener = listener;
    }

    public void setSelection(int position) {
        spinner.setSelection(position);
    }

    public Spinner getSpinner() {
        return spinner;
    }

    /**
     * The text above the spinner, for styling it.
     */
    public TextView getLabel() {
        return label;
    }

    /**
     * Shown under the spinner; callers set its text to report a wrong choice.
     */
    public TextView getErrorLabel() {
        return errorLabel;
    }
}
