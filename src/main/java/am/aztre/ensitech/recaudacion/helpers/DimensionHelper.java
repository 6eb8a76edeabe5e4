package am.aztre.ensitech.recaudacion.helpers;

import am.aztre.ensitech.recaudacion.SonoraApplication;

import android.util.TypedValue;

/**
 * Converts dp to pixels with the display metrics SonoraApplication keeps.
 */
public class DimensionHelper {

    public static int getDPtoPixels(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                SonoraApplication.getDisplayMetrics()));
    }
}
