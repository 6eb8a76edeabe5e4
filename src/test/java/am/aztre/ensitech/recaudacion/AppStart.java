package am.aztre.ensitech.recaudacion;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not part of `mvn test`): starts the stub server, points the app at
 * it, launches the manifest's launcher activity through SonoraApplication, waits for the
 * dashboard, prints the texts on screen and writes target/start.png. With
 * -Dstart.login=RFC:PASSWORD it logs in first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        AppRun.startServer();
        String login = System.getProperty("start.login", "");
        if (login.contains(":")) {
            AppRun.logIn(login.substring(0, login.indexOf(':')), login.substring(login.indexOf(':') + 1));
        }
        Activity activity = AppRun.launchMain();
        RecyclerView list = activity.findViewById(R.id.az_contract_list);
        AppRun.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        System.out.println(AppRun.screenText(activity));
        AppRun.screenshot(activity, "target/start.png");
        System.out.println("== screenshot: target/start.png ==");
    }
}
