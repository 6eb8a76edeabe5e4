package am.aztre.ensitech.recaudacion.helpers;

import android.app.Activity;
import android.app.Fragment;

/**
 * Puts a fragment in a container of the activity, replacing the one it held.
 */
public class FragmentHelper {

    public static void addFragment(Activity activity, Fragment fragment, int containerId) {
        activity.getFragmentManager().beginTransaction()
                .replace(containerId, fragment)
                .commit();
    }
}
