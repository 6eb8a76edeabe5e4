/*
 * Shared opaque RGB color ints for Snackbar backgrounds and action bar title text.
 */
package am.aztre.ensitech.recaudacion.helpers;

import android.graphics.Color;

public class ColorHelper {
    public static int PERSIAN_RED = Color.rgb(211, 47, 47);
    public static int FRUIT_SALAD = Color.rgb(69, 156, 72);
    public static int CHARCOAL = Color.rgb(69, 69, 69);
}
