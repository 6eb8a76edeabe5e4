/*
 * Drives the licence screens end to end under Robolectric against the stub server that setUp
 * starts, and checks the amount each path reaches. The static helpers build the shared paths.
 * tapLicence logs in and gets past the licence's status warning, expressLicence opens the express
 * screen with no login and submits a folio, answer waits for a titled alert and presses one of its
 * buttons, and click finds a view by its exact text. The tests then answer the follow-up dialogs
 * and pass the payment screen to VehicleJobsTest.assertPaymentOf.
 */
package am.aztre.ensitech.recaudacion;

import static am.aztre.ensitech.recaudacion.AppRun.rowWith;
import static am.aztre.ensitech.recaudacion.AppRun.started;
import static am.aztre.ensitech.recaudacion.AppRun.tapRow;
import static am.aztre.ensitech.recaudacion.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import am.aztre.ensitech.recaudacion.helpers.CurrentUserHelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.HttpURLConnection;
import java.net.URL;

/** Licence renewal and express licence, from the dashboard on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class LicenceJobsTest {

    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
        // Set before each test and cleared in tearDown, so the property does not stay set in the
        // JVM for test classes that run later.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void tearDown() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** Waits for the alert dialog with the title and taps one of its buttons. */
    static void answer(String title, int which) {
        // All three conditions must hold: there is a latest dialog, it is showing, and its title
        // equals the one asked for. A dialog that was dismissed earlier but is still reported as
        // latest therefore cannot satisfy the wait. The title is also the assert message, so a
        // timeout names the dialog that never came.
        assertTrue(title, AppRun.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && title.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()))));
        // which is one of the AlertDialog.BUTTON_ constants; the tests here use POSITIVE, NEGATIVE
        // and NEUTRAL.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        AppRun.idleUntil(() -> true);
    }

    /** The user's licences from the dashboard, the licence tapped and its expiry warning accepted. */
    static Activity tapLicence() throws Exception {
        // The login comes before launchMain, so the dashboard is opened with this user stored.
        AppRun.logIn("PEGJ800101AB1", "secreto1");
        Activity dash = AppRun.launchMain();
        tapRow(dash.findViewById(R.id.az_contract_list), "Licencias de Conducir");
        Activity licences = AppRun.next(dash);
        tapRow(licences.findViewById(R.id.az_license_list), "26A00012345678");
        answer("Estatus de la licencia", AlertDialog.BUTTON_POSITIVE);
        // The licence list is returned, not a later screen, because callers answer the next dialog
        // and then take the following screen from it with AppRun.next.
        return licences;
    }

    @Test
    public void renewALicence() throws Exception {
        Activity licences = tapLicence();
        answer("Seguro", AlertDialog.BUTTON_POSITIVE);
        // Accepting the insurance dialog adds insurance to the amount.
        // renewALicenceWithAPendingCashPassPaysThatPass declines it and pays $1,120.00, against
        // $1,270.00 here.
        Activity validity = AppRun.next(licences);
        tapRow(validity.findViewById(R.id.lv_validity_list), "3 años");
        // Three years and the insurance.
        VehicleJobsTest.assertPaymentOf(AppRun.next(validity), "$1,270.00");
    }

    @Test
    public void renewALicenceWithAPendingCashPassPaysThatPass() throws Exception {
        // The login must come first, because the request below reads the stored user's ApiKey.
        AppRun.logIn("PEGJ800101AB1", "secreto1");
        // A cash pass issued for the licence before: three years, no insurance.
        HttpURLConnection post = (HttpURLConnection) new URL(System.getProperty("recaudacion.server")
                + "/api/v1-2/Licencias/ObtenerDatosPago").openConnection();
        // The JSON body asks the server for payment data with vigencia "3" and seguro_licencias
        // false. These match the pass that the test later expects to be offered.
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        post.setRequestProperty("ApiKey", CurrentUserHelper.getCurrentUser().getApiKey());
        post.getOutputStream().write(("{\"tipo_pago\":0,\"codigo_cuenta\":\"1000012346\","
                + "\"codigo_objeto\":\"400000012346\",\"vigencia\":\"3\",\"seguro_licencias\":false}").getBytes("UTF-8"));
        // Reading the response code sends the request. Asserting 200 stops the test here if the
        // pass was not created, instead of letting it fail later at the dialog.
        assertEquals(200, post.getResponseCode());
        Activity licences = tapLicence();
        answer("Seguro", AlertDialog.BUTTON_NEGATIVE);
        // Declining insurance brings up the pending-pass dialog, and its neutral button goes on to
        // pay the existing pass.
        answer("Pase de caja pendiente", AlertDialog.BUTTON_NEUTRAL);
        // $1,120.00 is three years without insurance, against $1,270.00 in renewALicence with
        // insurance.
        VehicleJobsTest.assertPaymentOf(started(licences), "$1,120.00");
    }

    /** The express licence screen from the dashboard, nobody logged in, with the folio looked up. */
    static Activity expressLicence(String folio) throws Exception {
        // No logIn call comes before this, unlike tapLicence.
        Activity dash = AppRun.launchMain();
        tapRow(dash.findViewById(R.id.az_contract_list), "Licencia Express");
        Activity express = AppRun.next(dash);
        type(express, R.id.le_license_folio, folio);
        // The folio is submitted with the validation button. Callers wait for the outcome
        // themselves, either for a list row or for the server's message.
        express.findViewById(R.id.pf_validation).performClick();
        AppRun.idleUntil(() -> true);
        return express;
    }

    @Test
    public void expressLicence() throws Exception {
        Activity express = expressLicence("26B00087654321");
        RecyclerView list = express.findViewById(R.id.le_list);
        // Validity rows appear only after the lookup, so the test waits for the "5 AÑOS" row
        // before clicking it.
        assertTrue(AppRun.idleUntil(() -> rowWith(list, "5 AÑOS") != null));
        // click returns the clicked view's performClick result, so this also checks that a click
        // listener ran.
        assertTrue(click(list, "5 AÑOS"));
        ((SwitchMaterial) express.findViewById(R.id.le_delivery_sw)).setChecked(true);
        // Home delivery is switched on before continuing, and the address screen is the next
        // activity.
        express.findViewById(R.id.lic_exp_continue).performClick();
        AppRun.idleUntil(() -> true);
        Activity address = AppRun.next(express);
        VehicleJobsTest.giveAddress(address);
        Activity contact = AppRun.next(address);
        // The contact screen shows the licence holder's name and RFC from the server, one per
        // line.
        assertTrue(AppRun.screenText(contact).contains("ANA LOPEZ MARTINEZ\nLOMA750505XY2\n"));
        type(contact, R.id.vd_contact_email, "ana.lopez@correo.mx");
        type(contact, R.id.vd_contact_phone, "6449876543");
        contact.findViewById(R.id.vd_payment).performClick();
        // Five years and the home delivery, as the generated folio's cash pass says.
        VehicleJobsTest.assertPaymentOf(started(contact), "$2,100.00");
    }

    @Test
    public void expressLicenceSendsTheValidityShownWhenNoneIsTapped() throws Exception {
        Activity express = expressLicence("26B00087654321");
        RecyclerView list = express.findViewById(R.id.le_list);
        // No row is tapped, so the amount must come from the validity shown by default. $1,340.00
        // here differs from the $2,100.00 of the five-year path with delivery.
        assertTrue(AppRun.idleUntil(() -> rowWith(list, "3 AÑOS") != null));
        express.findViewById(R.id.lic_exp_continue).performClick();
        VehicleJobsTest.assertPaymentOf(started(express), "$1,340.00");
    }

    @Test
    public void expressLicenceWithAWrongFolioShowsTheServersMessage() throws Exception {
        Activity express = expressLicence("26B00000000000");
        // The error text comes from the server and repeats the folio that was sent.
        assertTrue(AppRun.idleUntil(() -> AppRun.screenText(express)
                .contains("No se encontró una licencia con el folio 26B00000000000.")));
    }

    /** Clicks the view inside the group that shows exactly the text. */
    static boolean click(View view, String text) {
        // The search is depth-first. A TextView whose text matches exactly is clicked, but if its
        // performClick reports no listener, the parent keeps searching its later children. The
        // result is therefore true only once a matching view with a listener has been clicked, and
        // false when none was.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
