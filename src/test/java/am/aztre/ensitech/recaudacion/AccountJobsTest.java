/*
 * Drives the app's account flows under Robolectric against the stub server that setUp starts
 * afresh for each test. Each test opens the launcher dashboard, or an intent built from it,
 * through AppRun. It then waits for the contract list and the loader, taps and types, and turns
 * each started intent into the next activity. The private helpers stack: dashboard waits for a
 * loaded list, press idles and then clicks, tap presses and builds what was started, and drawer
 * fires a navigation item and returns its intent without launching it. CurrentUserHelper holds the
 * session shared across these steps, and tests read it back to check login, sign-out and a
 * rejected key.
 */
package am.aztre.ensitech.recaudacion;

import static am.aztre.ensitech.recaudacion.AppRun.click;
import static am.aztre.ensitech.recaudacion.AppRun.idle;
import static am.aztre.ensitech.recaudacion.AppRun.started;
import static am.aztre.ensitech.recaudacion.AppRun.type;
import static am.aztre.ensitech.recaudacion.AppRun.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import am.aztre.ensitech.recaudacion.activities.DashActivity;
import am.aztre.ensitech.recaudacion.activities.EditUserActivity;
import am.aztre.ensitech.recaudacion.activities.FragmentContainerActivity;
import am.aztre.ensitech.recaudacion.activities.LoginActivity;
import am.aztre.ensitech.recaudacion.activities.RegisterRequestAccesActivity;
import am.aztre.ensitech.recaudacion.helpers.CurrentUserHelper;
import am.aztre.ensitech.recaudacion.models.Credential;
import am.aztre.ensitech.recaudacion.utils.FragmentType;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.satsuware.usefulviews.LabelledSpinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.StubServer;

/**
 * Account jobs from the dashboard on: public and signed-in dashboard, login, register, recover
 * password, edit user, sign out, drawer navigation and the digital-licence button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class AccountJobsTest {

    /**
     * Kept so a test can read what the stub server received, such as the mail in its outbox.
     */
    private StubServer server;

    /**
     * Every test starts from the stub's initial data, so a registration or a password change made
     * in one test is not seen by the next.
     */
    @Before
    public void setUp() {
        server = AppRun.startServer();
    }

    /**
     * Runs whatever the last step posted to the main looper before the test ends, such as
     * ButterKnife's runnable that re-enables clicks.
     */
    @After
    public void tearDown() {
        idle();
    }

    /** The dashboard once its list has loaded (the user's contracts too: the loader gone). */
    private static Activity dashboard(Activity dash) {
        RecyclerView list = dash.findViewById(R.id.az_contract_list);
        // The null check comes first because the adapter is absent until the list arrives.
        // idleUntil gives up after twenty seconds without failing, so a list that never loads only
        // shows up as a later failed assertion.
        AppRun.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        AppRun.loaded();
        return dash;
    }

    /** Clicks once the looper is idle, as ButterKnife ignores a second click until then. */
    private static void press(View view) {
        idle();
        click(view);
    }

    /** Taps the view and returns the activity it starts, or null when it starts none. */
    private static Activity tap(Activity a, View view) throws Exception {
        press(view);
        // started idles until the activity has started something. When nothing starts, as after a
        // refused login, it waits the full twenty seconds and then returns null.
        return started(a);
    }

    /**
     * Same as above, with the view looked up by id in the given activity.
     */
    private static Activity tap(Activity a, int id) throws Exception {
        return tap(a, a.findViewById(id));
    }

    /**
     * Waits for the loader so the menu action is not taken under it. performIdentifierAction runs
     * the navigation listener as a tap on the item would. getNextStartedActivity consumes the
     * intent, so consecutive calls each see only their own intent, or null when the item starts
     * nothing.
     */
    private static Intent drawer(Activity a, int itemId) {
        AppRun.loaded();
        ((NavigationView) a.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Goes from the public dashboard to the login screen, fills both fields and submits. It
     * returns whatever the submit started, which is null when the login is refused.
     */
    private static Activity logInThroughForm(String rfc, String password) throws Exception {
        Activity login = tap(dashboard(AppRun.launchMain()), R.id.az_btn_login);
        type(login, R.id.az_inLogin_rfc, rfc);
        type(login, R.id.az_inLogin_password, password);
        return tap(login, R.id.az_btn_frag_login);
    }

    @Test
    public void publicDashboardShowsTheExpressServicesOfTheMainTab() throws Exception {
        Activity dash = dashboard(AppRun.launchMain());
        String text = AppRun.screenText(dash);
        // screenText joins the shown texts with newlines in screen order, so matching the whole
        // block checks both that each service is there and the order they appear in.
        assertTrue(text, text.contains("SERVICIOS EXPRESS\nPago Vehicular Express\nLicencia Express\n"
                + "Actas del Registro Civil\nPago de Pase de Caja"));
        assertFalse(text, text.contains("Constancia de No Servidor"));
        // The sign-in view is shown only on the guest dashboard. The signed-in and sign-out tests
        // rely on that difference.
        assertEquals(View.VISIBLE, dash.findViewById(R.id.az_sing_in).getVisibility());

        // withText returns the first TextView whose text matches exactly, and the tap goes to that
        // view.
        Activity folio = tap(dash, withText(dash.getWindow().getDecorView(), "Pago de Pase de Caja"));
        assertTrue(folio instanceof FragmentContainerActivity);
        assertEquals(FragmentType.FOLIO_PAYMENT, folio.getIntent().getSerializableExtra("FRAGMENT_TYPE"));
    }

    @Test
    public void signedInDashboardPutsTheUsersContractsAboveThePublicOnes() throws Exception {
        // Logs in through the API client directly rather than the form, so the dashboard starts
        // already signed in.
        AppRun.logIn("PEGJ800101AB1", "secreto1");
        Activity dash = AppRun.launchMain();
        RecyclerView list = dash.findViewById(R.id.az_contract_list);
        // Waits for more than eight items, not the helper's more than one, so the user's contract
        // rows and the public services are all in the list before its text is read.
        AppRun.idleUntil(() -> list.getAdapter().getItemCount() > 8);
        String text = AppRun.screenText(dash);
        assertTrue(text, text.contains("JUAN PEREZ GARCIA\nPEGJ800101AB1\n"));
        assertTrue(text, text.contains("Vehículos\nLicencias de Conducir\nTransportistas\nAlcoholes\nPorteo\n"
                + "Convenios de Pago\nMultas\nSERVICIOS EXPRESS\nActas del Registro Civil\nPago de Pase de Caja"));
        // Once signed in, the vehicle express payment is not offered.
        assertFalse(text, text.contains("Pago Vehicular Express"));
    }

    @Test
    public void otherServicesTabShowsTheServicesNotMarkedPrincipal() throws Exception {
        // The drawer's other-services item gives an intent, which is then launched as its own
        // dashboard.
        Intent intent = drawer(dashboard(AppRun.launchMain()), R.id.nav_taxes_alters);
        Activity others = dashboard(AppRun.launch(intent));
        String text = AppRun.screenText(others);
        assertTrue(text, text.contains("OTROS SERVICIOS\nCarta de No Antecedentes Penales\n"
                + "Constancia de No Servidor Público\n"));
        // A principal service from the main tab must not appear on this tab.
        assertFalse(text, text.contains("Pago de Pase de Caja"));
    }

    @Test
    public void rejectedSessionSignsOutOnceWithoutRelaunchLoop() throws Exception {
        // A saved user whose API key the stub refuses, to check how the dashboard handles a
        // rejected session.
        Credential stale = new Credential();
        stale.setName("JUAN PEREZ GARCIA");
        stale.setRfc("PEGJ800101AB1");
        stale.setApiKey("llave-vencida");
        CurrentUserHelper.saveCurrentUser(stale);
        Activity dash = AppRun.launchMain();
        // The rejection arrives after the request returns, so the test idles until the dashboard
        // has started another activity.
        AppRun.idleUntil(() -> shadowOf(dash).peekNextStartedActivity() != null);

        // After sign-out the current user is still returned, with an empty key rather than null.
        assertEquals("", CurrentUserHelper.getCurrentUser().getApiKey());
        Activity relaunched = dashboard(AppRun.next(dash));
        assertTrue(relaunched instanceof DashActivity);
        assertEquals(View.VISIBLE, relaunched.findViewById(R.id.az_sing_in).getVisibility());
        assertTrue(AppRun.screenText(relaunched).contains("Pago Vehicular Express"));
        // The relaunched public dashboard must start nothing further. Otherwise the rejected
        // session would relaunch in a loop.
        assertNull(shadowOf(relaunched).getNextStartedActivity());
    }

    @Test
    public void loginOpensTheDashboardAsThatUser() throws Exception {
        // The activity the login form started is itself a dashboard, waited on until its list is
        // loaded.
        Activity dash = dashboard(logInThroughForm("PEGJ800101AB1", "secreto1"));
        assertTrue(dash instanceof DashActivity);
        assertEquals("JUAN PEREZ GARCIA", ((TextView) dash.findViewById(R.id.az_profile_name)).getText().toString());
        // The stored user carries the RFC typed into the form.
        assertEquals("PEGJ800101AB1", CurrentUserHelper.getCurrentUser().getRfc());
    }

    @Test
    public void wrongPasswordShowsTheMessageAndLeavesTheFormUsable() throws Exception {
        Activity login = tap(dashboard(AppRun.launchMain()), R.id.az_btn_login);
        type(login, R.id.az_inLogin_rfc, "PEGJ800101AB1");
        type(login, R.id.az_inLogin_password, "otra123");
        // The refused login starts no activity, so this tap returns null after the twenty-second
        // wait.
        assertNull(tap(login, R.id.az_btn_frag_login));
        assertTrue(AppRun.screenText(login).contains("RFC o contraseña incorrectos."));
        assertTrue(login.findViewById(R.id.az_btn_frag_login).isEnabled());
        // The most recent dialog must have closed, so a refused login leaves the form free to use.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Only the password is retyped. The RFC typed earlier stays in its field for the second
        // attempt.
        type(login, R.id.az_inLogin_password, "secreto1");
        assertTrue(dashboard(tap(login, R.id.az_btn_frag_login)) instanceof DashActivity);
    }

    @Test
    public void emptyOrMalformedLoginFieldsShowInlineErrors() throws Exception {
        Activity login = tap(dashboard(AppRun.launchMain()), R.id.az_btn_login);
        // A six-character RFC is too short to be valid, and the password is left empty.
        type(login, R.id.az_inLogin_rfc, "PEGJ80");
        assertNull(tap(login, R.id.az_btn_frag_login));
        String text = AppRun.screenText(login);
        // The inline error appears right after the field's own text in screen order.
        assertTrue(text, text.contains("PEGJ80\nRFC no válido\n"));
        assertTrue(text, text.contains("Campo requerido"));
        // No session was stored, so the key stays empty.
        assertEquals("", CurrentUserHelper.getCurrentUser().getApiKey());
    }

    @Test
    public void registerInTwoStepsThenLogIn() throws Exception {
        Activity login = tap(dashboard(AppRun.launchMain()), R.id.az_btn_login);
        Activity step1 = tap(login, R.id.az_btn_register_login);
        LabelledSpinner reasons = step1.findViewById(R.id.az_register_request_social_reason);
        AppRun.idleUntil(() -> reasons.getSpinner().getAdapter() != null);
        // The social-reason spinner holds three entries once its adapter arrives.
        assertEquals(3, reasons.getSpinner().getAdapter().getCount());
        // Choosing a moral person shows the social reason and constitution date and hides the last
        // name. Choosing a physical person reverses that, and the test ends back on moral.
        press(step1.findViewById(R.id.az_register_request_moral));
        assertTrue(reasons.isShown() && step1.findViewById(R.id.az_register_request_date).isShown());
        assertFalse(step1.findViewById(R.id.az_register_request_last_name).isShown());
        press(step1.findViewById(R.id.az_register_request_fisica));
        assertFalse(reasons.isShown() || step1.findViewById(R.id.az_register_request_date).isShown());
        assertTrue(step1.findViewById(R.id.az_register_request_birth_day).isShown());
        press(step1.findViewById(R.id.az_register_request_moral));

        // Index 1 picks the second entry of the three.
        reasons.setSelection(1);
        type(step1, R.id.az_register_request_rfc, "PEGJ800101AB1");
        type(step1, R.id.az_register_request_name, "Comercial del Norte");
        type(step1, R.id.az_register_request_phone, "6621112233");
        press(step1.findViewById(R.id.az_register_request_date));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so month 4 is the fifth month.
        picker.updateDate(2010, 4, 3);
        press(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // The toolbar's next item submits the first step.
        shadowOf(step1).clickMenuItem(R.id.next_to);
        assertTrue(AppRun.idleUntil(() -> AppRun.screenText(step1).contains("El RFC ya se encuentra registrado.")));
        // An RFC already taken keeps the user on the first step.
        assertNull(shadowOf(step1).getNextStartedActivity());

        // Only the RFC changes. The other fields keep what was typed before the refusal.
        type(step1, R.id.az_register_request_rfc, "CNO100503KJ8");
        shadowOf(step1).clickMenuItem(R.id.next_to);
        Activity step2 = started(step1);
        assertTrue(step2 instanceof RegisterRequestAccesActivity);
        type(step2, R.id.az_register_request_access_email, "ventas@norte.example.mx");
        type(step2, R.id.az_register_request_access_email_confirm, "ventas@norte.example.mx");
        type(step2, R.id.az_register_request_access_password, "clave77");
        type(step2, R.id.az_register_request_access_password_confirm, "clave77");
        press(step2.findViewById(R.id.btn_register_request_access_accept));
        assertTrue(AppRun.idleUntil(() -> AppRun.screenText(step2).contains("Se ha creado su usuario exitosamente")));
        // Advances the looper's clock three seconds so work posted with a delay after the success
        // message runs. That work starts the login screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(AppRun.next(step2) instanceof LoginActivity);

        // The new account logs in through the form from a fresh dashboard.
        Activity dash = dashboard(logInThroughForm("CNO100503KJ8", "clave77"));
        assertEquals("COMERCIAL DEL NORTE", ((TextView) dash.findViewById(R.id.az_profile_name)).getText().toString());
        // The taxpayer type stored for the user matches the moral person chosen in step one.
        assertEquals("MORAL", CurrentUserHelper.getCurrentUser().getTipocontribuyente());
    }

    @Test
    public void recoverPasswordSendsTheMailAndReturnsToTheDashboard() throws Exception {
        Activity login = tap(dashboard(AppRun.launchMain()), R.id.az_btn_login);
        Activity recover = tap(login, R.id.login_forget_password_tv);
        type(recover, R.id.az_recover_password_rfc, "PEGJ800101AB1");
        type(recover, R.id.az_recover_password_email, "juan.perez@correo.example.mx");
        press(recover.findViewById(R.id.az_recover_password_send_btn));
        assertTrue(AppRun.screenText(recover), AppRun.idleUntil(() -> AppRun.screenText(recover).contains("Se ha enviado un mensaje")));
        // The stub's outbox holds the mail sent. Its first entry's text joins the recipient and
        // the subject with a colon.
        assertEquals("juan.perez@correo.example.mx: Recuperación de contraseña", server.outbox().get(0).toString());
        // The delayed return to the dashboard runs once the clock has moved three seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(dashboard(AppRun.next(recover)) instanceof DashActivity);
    }

    @Test
    public void editUserSavesAndTheNewPasswordLogsIn() throws Exception {
        AppRun.logIn("PEGJ800101AB1", "secreto1");
        Activity edit = AppRun.launch(drawer(dashboard(AppRun.launchMain()), R.id.nav_edit_user));
        // The edit form opens filled with the signed-in user's stored e-mail.
        assertEquals("juan.perez@correo.example.mx", ((EditText) edit.findViewById(R.id.az_user_edit_email)).getText().toString());
        type(edit, R.id.az_user_edit_email, "juan.nuevo@correo.example.mx");
        type(edit, R.id.az_user_edit_phone, "6620001111");
        type(edit, R.id.az_user_edit_password, "nueva99");
        type(edit, R.id.az_user_edit_password_confirm, "nueva99");
        press(edit.findViewById(R.id.az_user_edit_refresh_btn));
        // Saving takes a round trip, so the test waits for the confirmation text.
        assertTrue(AppRun.idleUntil(() -> AppRun.screenText(edit).contains("Datos actualizados correctamente.")));

        // Opened again, the form shows what was saved (it showed the old e-mail and phone).
        Activity again = AppRun.launch(drawer(edit, R.id.nav_edit_user));
        assertTrue(AppRun.screenText(again).contains("juan.nuevo@correo.example.mx\n6620001111\n"));

        // Forgets the session so the next login starts from the public dashboard and goes through
        // the form with the new password.
        CurrentUserHelper.destroyCurrentUser();
        Activity dash = dashboard(logInThroughForm("PEGJ800101AB1", "nueva99"));
        assertEquals("JUAN PEREZ GARCIA", ((TextView) dash.findViewById(R.id.az_profile_name)).getText().toString());
    }

    @Test
    public void signOutForgetsTheUserAndShowsThePublicDashboard() throws Exception {
        AppRun.logIn("PEGJ800101AB1", "secreto1");
        Activity dash = dashboard(AppRun.launchMain());
        NavigationView nav = dash.findViewById(R.id.nav_view);
        // The logout item is visible only while someone is signed in.
        assertTrue(nav.getMenu().findItem(R.id.nav_logout).isVisible());
        // The logout item starts a dashboard, which is launched as the public one.
        Activity publicDash = dashboard(AppRun.launch(drawer(dash, R.id.nav_logout)));
        assertEquals("", CurrentUserHelper.getCurrentUser().getApiKey());
        // The menu belongs to the dashboard opened while signed in, and it now hides logout as
        // well.
        assertFalse(nav.getMenu().findItem(R.id.nav_logout).isVisible());
        assertTrue(AppRun.screenText(publicDash).contains("Iniciar sesión"));
        assertTrue(AppRun.screenText(publicDash).contains("Pago Vehicular Express"));
    }

    @Test
    public void drawerNavigatesFromAShellActivity() throws Exception {
        AppRun.logIn("PEGJ800101AB1", "secreto1");
        // Opened directly rather than from the dashboard, so the drawer is checked from this
        // screen.
        Activity edit = AppRun.launch(new Intent(RuntimeEnvironment.getApplication(), EditUserActivity.class));
        Intent main = drawer(edit, R.id.nav_taxes);
        assertEquals(DashActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("mainTaxes", false));
        // The default is true, so a missing extra makes this fail instead of passing by default.
        assertFalse(drawer(edit, R.id.nav_taxes_alters).getBooleanExtra("mainTaxes", true));
        assertEquals(FragmentType.FOLIO_PAYMENT, drawer(edit, R.id.nav_find_folio).getSerializableExtra("FRAGMENT_TYPE"));
        // The edit-user item points at its own activity even when pressed from it.
        assertEquals(EditUserActivity.class.getName(), drawer(edit, R.id.nav_edit_user).getComponent().getClassName());
    }

    @Test
    public void digitalLicenceOpensTheAppWhenInstalledElseItsWebAddress() throws Exception {
        Activity dash = dashboard(AppRun.launchMain());
        press(dash.findViewById(R.id.az_btn_ld));
        // With nothing installed that can launch, the button opens the web address string resource
        // as an ACTION_VIEW intent.
        Intent web = shadowOf(dash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(dash.getString(R.string.nav_taxes_url_licenciadigital), web.getDataString());

        ComponentName app = new ComponentName("com.newlicense.digital", "com.newlicense.digital.Main");
        // Registers an activity with a MAIN and LAUNCHER filter in the shadow package manager,
        // which makes that package launchable.
        shadowOf(dash.getPackageManager()).addActivityIfNotPresent(app);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(dash.getPackageManager()).addIntentFilterForActivity(app, filter);
        press(dash.findViewById(R.id.az_btn_ld));
        // Pressed again, the button now starts the installed package instead of the web address.
        assertEquals("com.newlicense.digital", shadowOf(dash).getNextStartedActivity().getComponent().getPackageName());
    }
}
