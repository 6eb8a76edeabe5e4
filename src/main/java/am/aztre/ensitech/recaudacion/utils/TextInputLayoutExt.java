/*
 * Extends the Material text input layout so that switching the error state also restyles the
 * wrapped edit text and the error label. Turning errors off clears the field's compound drawables
 * and restores the dark primary hint color. Turning them on puts an orange error icon at the end
 * of the field, tints the hint orange, and reformats the error label. The superclass call always
 * runs before any restyling.
 */
package am.aztre.ensitech.recaudacion.utils;

import am.aztre.ensitech.recaudacion.R;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Field;

public class TextInputLayoutExt extends TextInputLayout {

    public TextInputLayoutExt(Context context) {
        super(context);
    }

    public TextInputLayoutExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextInputLayoutExt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void setErrorEnabled(boolean enabled) {
        super.setErrorEnabled(enabled);
        if (!enabled) {
            if (getEditText() != null) {
                getEditText().setCompoundDrawables(null, null, null, null);
                getEditText().setHintTextColor(getResources().getColor(R.color.colorPrimaryDark));
            }

     } else {
            if (getEditText() != null) {
                getEditText().setCompoundDrawables(null, null, null, null);

                Drawable img = getResources().getDrawable(R.drawable.ic_error_orange);
                // setCompoundDrawables draws only within bounds set beforehand, so these bounds
                // are required; they also shrink the icon by 5 pixels in width and height.
                img.setBounds(0, 0, img.getIntrinsicWidth() - 5, img.getIntrinsicHeight() - 5);

                getEditText().setCompoundDrawables(null, null, img, null);
                getEditText().setHintTextColor(getResources().getColor(R.color.error_field_orange));
            }

            // If the field lookup or cast fails, the exception is only printed, leaving the input
            // restyled but the label in its default style.
            try {
                // The error label is a private field of TextInputLayout, reached by reflection to restyle it
                Field errorView = TextInputLayout.class.getDeclaredField("mErrorView");
                errorView.setAccessible(true);
                TextView mErrorView = (TextView)errorView.get(this);

                // When no label is present, only the edit text above is restyled.
                if (mErrorView != null) {
                    mErrorView.setGravity(Gravity.END);
                    // Wrap-content width lets the END layout gravity move the label itself to the
                    // row's end; setGravity alone only aligns text inside it.
                    LinearLayout.LayoutParams errorParams = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                    errorParams.gravity = Gravity.END;
                    mErrorView.setLayoutParams(errorParams);
                    mErrorView.setAllCaps(true);
                    // Keeps the label's current typeface family and adds bold to it.
                    mErrorView.setTypeface(mErrorView.getTypeface(), Typeface.BOLD);
                    // Sized in scaled pixels, so it follows the user's font-size setting.
                    mErrorView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
