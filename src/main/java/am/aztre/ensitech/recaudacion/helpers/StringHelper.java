package am.aztre.ensitech.recaudacion.helpers;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Text formats shown to the user: amounts as "$1,234.50", dates as dd/MM/yyyy, Spanish month
 * names and licence validity in years.
 */
public class StringHelper {

    private static final String[] MONTHS = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio",
            "Julio", "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre"};

    private static DecimalFormat amountFormat() {
        return new DecimalFormat("$#,##0.00", DecimalFormatSymbols.getInstance(Locale.US));
    }

    /**
     * e.g. 1234.5 gives "$1,234.50".
     */
    public static String currencyFormat(Double amount) {
        return amountFormat().format(amount);
    }

    /**
     * Same form as currencyFormat, always with two decimals: the screens read the text back by
     * stripping "$", "," and ".".
     */
    public static String doubleFormat(Double amount) {
        return amountFormat().format(amount);
    }

    public static String dateFormat(Date date) {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(date);
    }

    /**
     * e.g. 1 gives "1 año", 3 gives "3 años".
     */
    public static String licenceValidityFormat(Integer years) {
        return years + (years == 1 ? " año" : " años");
    }

    /**
     * 1 gives "Enero" ... 12 gives "Diciembre"; any other number gives "".
     */
    public static String numberToMonth(Integer month) {
        if (month == null || month < 1 || month > 12) {
            return "";
        }
        return MONTHS[month - 1];
    }

    /**
     * Removes accents and other combining marks, e.g. "Crédito" gives "Credito".
     */
    public static String unaccent(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    /**
     * Upper-cases the first letter of every word and lower-cases the rest, e.g. "PESCA deportiva"
     * gives "Pesca Deportiva".
     */
    public static String capitalizeEveryWord(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder result = new StringBuilder(text.length());
        boolean wordStart = true;
        for (char c : text.toLowerCase().toCharArray()) {
            result.append(wordStart ? Character.toUpperCase(c) : c);
            wordStart = Character.isWhitespace(c);
        }
        return result.toString();
    }
}
