package am.aztre.ensitech.recaudacion.helpers;

import am.aztre.ensitech.recaudacion.SonoraApplication;
import am.aztre.ensitech.recaudacion.models.DigitalPass;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the user's digital passes on the device, as one JSON list in the shared preferences under
 * TAG_DIGITAL_PASS, so they survive a restart. initializeHelper must run first.
 */
public class DigitalPassHelper {

    private static SharedPreferences sharedPreferences;

    public static void initializeHelper(Context context) {
        sharedPreferences = context.getSharedPreferences(SonoraApplication.PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A pass with the same id replaces the stored one.
     */
    public static void saveDigitalPass(DigitalPass digitalPass) {
        List<DigitalPass> passes = getCurrentDigitalPasses();
        removeById(passes, digitalPass.getId());
        passes.add(digitalPass);
        store(passes);
    }

    public static void deleteDigitalPass(int id) {
        List<DigitalPass> passes = getCurrentDigitalPasses();
        removeById(passes, id);
        store(passes);
    }

    public static void deleteAll() {
        sharedPreferences.edit().remove(SonoraApplication.TAG_DIGITAL_PASS).commit();
    }

    /**
     * A new list on every call, empty when nothing is stored.
     */
    public static List<DigitalPass> getCurrentDigitalPasses() {
        String json = sharedPreferences.getString(SonoraApplication.TAG_DIGITAL_PASS, "");
        if (json.equals("")) {
            return new ArrayList<>();
        }
        List<DigitalPass> passes = new Gson().fromJson(json, new TypeToken<List<DigitalPass>>(){}.getType());
        return passes == null ? new ArrayList<DigitalPass>() : passes;
    }

    /**
     * Returns null when no stored pass has that folio.
     */
    public static DigitalPass getDigitalPassByFolio(String folio) {
        for (DigitalPass digitalPass : getCurrentDigitalPasses()) {
            if (folio != null && folio.equals(digitalPass.getFolio())) {
                return digitalPass;
            }
        }
        return null;
    }

    private static void removeById(List<DigitalPass> passes, int id) {
        Iterator<DigitalPass> iterator = passes.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getId() == id) {
                iterator.remove();
            }
        }
    }

    private static void store(List<DigitalPass> passes) {
        sharedPreferences.edit().putString(SonoraApplication.TAG_DIGITAL_PASS, new Gson().toJson(passes)).commit();
    }
}
