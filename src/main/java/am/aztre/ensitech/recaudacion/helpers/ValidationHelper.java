package am.aztre.ensitech.recaudacion.helpers;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filters for text fields.
 */
public class ValidationHelper {

    /**
     * Keeps letters (accented ones and Ñ included), plus digits when allowNumbers and spaces when
     * allowSpaces; every other typed or pasted character is dropped.
     */
    public static InputFilter getAlphanumericFilter(final boolean allowNumbers, final boolean allowSpaces) {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder(end - start);
                boolean changed = false;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (Character.isLetter(c)
                            || (allowNumbers && Character.isDigit(c))
                            || (allowSpaces && c == ' ')) {
                        kept.append(c);
                    } else {
                        changed = true;
                    }
                }
                // null keeps the source as typed.
                return changed ? kept.toString() : null;
            }
        };
    }
}
