package am.aztre.ensitech.recaudacion.helpers;

import android.app.Activity;
import android.util.TypedValue;

import com.satsuware.usefulviews.LabelledSpinner;

/**
 * Gives every LabelledSpinner the same look: a charcoal 14sp label above the spinner.
 */
public class LabelledSpinnerHelper {

    public static void setDesing(Activity activity, LabelledSpinner labelledSpinner) {
        labelledSpinner.getLabel().setTextColor(ColorHelper.CHARCOAL);
        labelledSpinner.getLabel().setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
    }
}
