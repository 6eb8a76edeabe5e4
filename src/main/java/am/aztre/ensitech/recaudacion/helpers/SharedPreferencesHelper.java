package am.aztre.ensitech.recaudacion.helpers;

import am.aztre.ensitech.recaudacion.SonoraApplication;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the app's shared preferences and their editor in statics; initializeSharedPreferencesHelper
 * must run first (SonoraApplication does it at start).
 */
public class SharedPreferencesHelper {

    public static SharedPreferences sharedPreferences;
    public static SharedPreferences.Editor editor;

    public static void initializeSharedPreferencesHelper(Context context) {
        sharedPreferences = context.getSharedPreferences(SonoraApplication.PREFS_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public static void saveAttributeBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void saveAttributeInteger(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }
}
