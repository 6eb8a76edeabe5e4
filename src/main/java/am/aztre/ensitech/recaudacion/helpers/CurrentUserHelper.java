/*
 * Persists the signed-in user's credential fields under fixed keys in shared preferences. It uses
 * the inherited editor and sharedPreferences, so initializeHelper must run before any other call.
 */
package am.aztre.ensitech.recaudacion.helpers;

import am.aztre.ensitech.recaudacion.models.Credential;

import android.content.Context;

public class CurrentUserHelper extends SharedPreferencesHelper {


    public static void initializeHelper(Context context){
        initializeSharedPreferencesHelper(context);
    }

    /**
     * commit writes synchronously, so the user is stored by the time this returns.
     */
    public static void saveCurrentUser(Credential credential) {
        editor.putString("TAG_NAME", credential.getName());
        editor.putString("TAG_API_KEY", credential.getApiKey());
        editor.putString("TAG_RFC", credential.getRfc());
        editor.putString("TAG_EMAIL", credential.getEmail());
        editor.putString("TAG_PHONE", credential.getPhone());
        editor.putString("TAG_TIPOCONTRIBUYENTE", credential.getTipocontribuyente());
        editor.commit();
    }

    public static Credential getCurrentUser() {
        Credential credential = new Credential();
        // A non-empty API key is the sign that a user is stored; without one, an empty Credential
        // is returned rather than null.
        if (!sharedPreferences.getString("TAG_API_KEY", "").equals("")) {
            credential.setName(sharedPreferences.getString("TAG_NAME", ""));
            credential.setApiKey(sharedPreferences.getString("TAG_API_KEY", ""));
            credential.setRfc(sharedPreferences.getString("TAG_RFC", ""));
            credential.setEmail(sharedPreferences.getString("TAG_EMAIL", ""));
            credential.setPhone(sharedPreferences.getString("TAG_PHONE", ""));
            credential.setTipocontribuyente(sharedPreferences.getString("TAG_TIPOCONTRIBUYENTE", ""));
        }
        return credential;
    }

    public static void destroyCurrentUser() {
        // Each removal is committed on its own, so every key is written out separately.
        editor.remove("TAG_NAME").commit();
        editor.remove("TAG_RFC").commit();
        editor.remove("TAG_API_KEY").commit();
        editor.remove("TAG_EMAIL").commit();
        editor.remove("TAG_PHONE").commit();
        editor.remove("TAG_TIPOCONTRIBUYENTE").commit();
        editor.commit();
    }


}
