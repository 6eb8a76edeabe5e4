package am.aztre.ensitech.recaudacion;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.CurrentUserHelper;
import am.aztre.ensitech.recaudacion.models.Credential;
import am.aztre.ensitech.recaudacion.services.APIAuth;
import am.aztre.ensitech.recaudacion.services.APIService;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the app as the start command and the job tests do: the stub server on a loopback port,
 * the setting pointing at it, activities built by Robolectric and the main looper idled while
 * the app's requests come back.
 */
public final class AppRun {
    private static StubServer server;
    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new WeakHashMap<>();

    private AppRun() {
    }

    /**
     * Starts a fresh stub server (fresh data) and points the app at it. Also undoes three statics
     * that outlive a test in the same JVM: ButterKnife's click flag (off when a test ended before
     * the runnable that re-enables it ran, dropping every later click), FileProvider's cache
     * of roots (under the files directory of the first test that used it) and a loader left up.
     */
    public static StubServer startServer() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AzLoader.getInstance().hideActivityIndicator();
        if (server != null) {
            server.stop();
        }
        server = StubServer.start();
        System.setProperty("recaudacion.server", server.url());
        return server;
    }

    /** Idles the main looper until the condition holds, for at most twenty seconds. */
    public static boolean idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Whether the app's loader (AzLoader's progress dialog) shows. */
    public static boolean loading() {
        return ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof ProgressDialog && dialog.isShowing());
    }

    /** Idles until no loader shows, as a user waits for it to go before pressing on. */
    public static void loaded() {
        idleUntil(() -> !loading());
    }

    /** Logs in through the app's own client and keeps the user as LoginFragment does. */
    public static void logIn(String rfc, String password) throws Exception {
        Credential credential = new Credential();
        credential.setRfc(rfc);
        credential.setPassword(password);
        Credential user = APIService.getInstance().getPrivateRetrofit().create(APIAuth.class)
                .login(credential).execute().body();
        user.setRfc(rfc);
        CurrentUserHelper.saveCurrentUser(user);
    }

    /** Builds, starts and shows the activity for the intent, and idles the looper once. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The activity as the system makes it again after a rotation, its state and dialogs restored. */
    public static Activity recreate(Activity activity) {
        ActivityController<? extends Activity> controller = CONTROLLERS.remove(activity);
        controller.recreate();
        CONTROLLERS.put(controller.get(), controller);
        idleUntil(() -> true);
        return controller.get();
    }

    /** The launcher activity the manifest names, started as the system starts it. */
    public static Activity launchMain() throws ClassNotFoundException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return launch(intent);
    }

    /** The activity the given one started last, built and started; null when none. */
    public static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : launch(intent);
    }

    /** The texts of the shown TextViews (buttons and fields too), in screen order. */
    public static String screenText(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Lets the main looper run what is due now (ButterKnife's debounce, posted layouts). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view once the loader has gone and lets the main looper run what the tap posted. */
    public static void click(View view) {
        loaded();
        view.performClick();
        idle();
    }

    /** Types the text into the field with the id. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Idles until the activity has started another, and builds that one; null when none. */
    public static Activity started(Activity from) throws ClassNotFoundException {
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    /** Whether the screen shows the text, once the answers it waits for are back. */
    public static boolean shows(Activity activity, String text) {
        return idleUntil(() -> screenText(activity).contains(text));
    }

    /** The dashboard's "otros servicios" tab, as the drawer opens it. */
    public static Activity others() throws ClassNotFoundException {
        Activity dash = launchMain();
        loaded();
        ((NavigationView) dash.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_taxes_alters, 0);
        return next(dash);
    }

    /** The first view in the tree that shows exactly the text; null when none. */
    public static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether the view or one inside it shows a text that contains the given one. */
    public static boolean has(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (has(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The shown row of the list that has the text; null when none. */
    public static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (has(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the row of the list that has the text, once the list holds it and the loader has gone. */
    public static void tapRow(RecyclerView list, String text) {
        View[] row = new View[1];
        assertTrue(text, idleUntil(() -> (row[0] = rowWith(list, text)) != null && !loading()));
        row[0].performClick();
        idleUntil(() -> true);
    }

    /** Taps the row of the list that has the text and builds what it opened; null when none. */
    public static Activity tap(Activity from, int listId, String text) throws ClassNotFoundException {
        tapRow(from.findViewById(listId), text);
        return next(from);
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
