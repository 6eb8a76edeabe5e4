/*
 * Drives the app under Robolectric through its vehicle flows: from the dashboard to a plate's
 * dialog on the user's vehicle list, then the debt screen, then the address screen, the terms
 * dialog and the contact screen, ending on the payment method screen, plus the payment history,
 * the debt breakdown and the express search reached without logging in. The static helpers chain:
 * vehicleDialog leaves the list with the plate's dialog open, debitFrom takes it from there to a
 * loaded debt screen, and giveAddress fills the address screen through choose. Waiting goes
 * through AppRun.idleUntil, and AppRun.next or started hand over the activity a click opened. Each
 * test starts the local server and turns on real spinner selection first, and clears that setting
 * after.
 */
package am.aztre.ensitech.recaudacion;

import static am.aztre.ensitech.recaudacion.AppRun.has;
import static am.aztre.ensitech.recaudacion.AppRun.rowWith;
import static am.aztre.ensitech.recaudacion.AppRun.started;
import static am.aztre.ensitech.recaudacion.AppRun.tapRow;
import static am.aztre.ensitech.recaudacion.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import am.aztre.ensitech.recaudacion.activities.FragmentContainerInternalActivity;
import am.aztre.ensitech.recaudacion.utils.FragmentType;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.satsuware.usefulviews.LabelledSpinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

/** Vehicles and vehicular express, from the dashboard on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class VehicleJobsTest {

    @Before
    public void setUp() throws Exception {
        // Some tests then build request URLs from the recaudacion.server system property to ask
        // this server directly.
        AppRun.startServer();
        // Spinners keep the item chosen, as on a device, and tell their listener after layout.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void tearDown() {
        // Cleared so the real-selection setting does not carry on into tests of other classes run
        // in the same JVM.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** Picks the spinner's item that reads the text, once the spinner holds it and is laid out. */
    static void choose(Activity on, int spinnerId, String text) {
        // The id names the LabelledSpinner wrapper; the items and the selection live in its inner
        // Spinner.
        Spinner spinner = ((LabelledSpinner) on.findViewById(spinnerId)).getSpinner();
        // A one-element array lets the lambda hand back the index it found, since a lambda may
        // only capture effectively final locals.
        int[] at = {-1};
        // The text is the failure message, so a list that never shows the item names it; at[0]
        // then stays -1.
        assertTrue(text, AppRun.idleUntil(() -> {
            // While a layout is pending the loop does not run and the check answers false, so the
            // index is only taken from a laid-out spinner.
            for (int i = 0; !spinner.isLayoutRequested() && i < spinner.getCount(); i++) {
                if (String.valueOf(spinner.getItemAtPosition(i)).equals(text)) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        }));
        // With the real-selection property set, the spinner asks for a new layout and only tells
        // its listener after it.
        spinner.setSelection(at[0]);
        AppRun.idleUntil(() -> !spinner.isLayoutRequested());
        // A condition that holds at once gives the looper one more pass, so work the listener
        // posted has run before the caller goes on.
        AppRun.idleUntil(() -> true);
    }

    /** Fills the delivery address screen shared by the vehicle and licence flows and continues. */
    static void giveAddress(Activity address) {
        // choose waits for each item to appear, so a list that only fills after the previous
        // choice, such as the localities after the municipality, is still found.
        choose(address, R.id.vd_address_municipality, "HERMOSILLO");
        choose(address, R.id.dc_type_delivery_send, "Mensajería a domicilio (Welobox)");
        choose(address, R.id.vd_address_locality, "HERMOSILLO");
        choose(address, R.id.vd_address_neighborhood, "PITIC");
        // The postal code is never typed here: the screen is expected to fill it from the
        // neighbourhood chosen above.
        assertEquals("83150", ((EditText) address.findViewById(R.id.vd_address_postalCode)).getText().toString());
        type(address, R.id.vd_address_street, "BLVD. KINO");
        type(address, R.id.vd_address_numOut, "1020");
        address.findViewById(R.id.vd_payment).performClick();
        AppRun.idleUntil(() -> true);
    }

    /** The payment method screen, showing the amount. */
    static void assertPaymentOf(Activity pay, String amount) {
        assertTrue(pay instanceof FragmentContainerInternalActivity);
        // FragmentContainerInternalActivity hosts several screens; the FRAGMENT_TYPE extra tells
        // which one it shows.
        assertEquals(FragmentType.SELECT_PAYMENT, pay.getIntent().getSerializableExtra("FRAGMENT_TYPE"));
        // Matching the amount between newlines keeps a longer figure that merely starts with it
        // from passing; the whole screen text is the failure message.
        assertTrue(AppRun.screenText(pay), AppRun.screenText(pay).contains("Total a pagar\n" + amount + "\n"));
    }

    /** The user's vehicle list from the dashboard, with the dialog of the plate open. */
    static Activity vehicleDialog(String rfc, String password, String plate) throws Exception {
        // Logging in before launching the main activity makes the dashboard show the user's
        // contracts, among them the vehicles row.
        AppRun.logIn(rfc, password);
        Activity dash = AppRun.launchMain();
        tapRow(dash.findViewById(R.id.az_contract_list), "Vehículos");
        Activity vehicles = AppRun.next(dash);
        tapRow(vehicles.findViewById(R.id.az_vehicle_contract_list), plate);
        return vehicles;
    }

    /** The debt screen, from the vehicle's dialog open on the list. */
    static Activity debitFrom(Activity vehicles) throws Exception {
        // The plate's dialog is the latest dialog because vehicleDialog's last step tapped the
        // plate's row.
        ShadowDialog.getLatestDialog().findViewById(R.id.az_dialog_history_debts).performClick();
        AppRun.idleUntil(() -> true);
        Activity debit = AppRun.next(vehicles);
        // The payment button only turns enabled once the debt has loaded, so it serves as the
        // readiness signal.
        assertTrue(AppRun.idleUntil(() -> debit.findViewById(R.id.vd_payment).isEnabled()));
        return debit;
    }

    static Activity debitScreen() throws Exception {
        return debitFrom(vehicleDialog("PEGJ800101AB1", "secreto1", "VSA1234"));
    }

    @Test
    public void payAVehicleDebt() throws Exception {
        Activity debit = debitScreen();
        // Without a folio the debt screen shows $2,185.50 and payment leads on through the address
        // screen.
        assertTrue(AppRun.screenText(debit).contains("Total a pagar\n$2,185.50\n"));
        debit.findViewById(R.id.vd_payment).performClick();
        AppRun.idleUntil(() -> true);
        Activity address = AppRun.next(debit);
        giveAddress(address);
        // The terms dialog is looked up by its fragment tag on the address screen, where it opens
        // after giveAddress continues.
        Dialog terms = ((DialogFragment) address.getFragmentManager().findFragmentByTag("VehicularTermsDialog")).getDialog();
        ((CheckBox) terms.findViewById(R.id.vd_accept_terms)).setChecked(true);
        terms.findViewById(R.id.vd_continue).performClick();
        AppRun.idleUntil(() -> true);
        Activity contact = AppRun.next(address);
        // The contact screen repeats the holder's name, RFC and plate from the account.
        assertTrue(AppRun.screenText(contact).contains("JUAN PEREZ GARCIA\nPEGJ800101AB1\nVSA1234\n"));
        type(contact, R.id.vd_contact_phone, "6621234567");
        // Worked: $2,280.50 on the payment screen less the $2,185.50 debt leaves $95.00 of
        // delivery fee.
        contact.findViewById(R.id.vd_payment).performClick();
        AppRun.idleUntil(() -> true);
        // The debt and the state delivery fee.
        assertPaymentOf(AppRun.next(contact), "$2,280.50");
    }

    @Test
    public void vehicleWithAFolioGoesToItsCashPass() throws Exception {
        // The express search issues a folio for the vehicle's debt.
        new URL(System.getProperty("recaudacion.server") + "/api/v1-2/ExpressVehicular?folio=VSA1234&tipo=2").openStream().close();
        // The debt screen now shows the folio the request above issued.
        Activity debit = debitScreen();
        assertTrue(AppRun.screenText(debit).contains("Folio: 260100000000001"));
        debit.findViewById(R.id.vd_payment).performClick();
        // With a folio the payment button opens the payment screen directly, with no address step,
        // so the amount stays $2,185.50.
        Activity pay = started(debit);
        assertPaymentOf(pay, "$2,185.50");
        assertTrue(AppRun.screenText(pay).contains("Revalidación vehicular VSA1234"));
    }

    /** Ana's pickup has no national delivery fee; its cash pass is paid as it is. */
    @Test
    public void vehicleWithoutNationalDeliveryGoesToItsCashPass() throws Exception {
        new URL(System.getProperty("recaudacion.server") + "/api/v1-2/ExpressVehicular?folio=WBB5678&tipo=2").openStream().close();
        // Another account and plate; here too the payment screen shows the cash pass amount
        // unchanged, $1,210.00.
        Activity debit = debitFrom(vehicleDialog("LOMA750505XY2", "secreto2", "WBB5678"));
        debit.findViewById(R.id.vd_payment).performClick();
        assertPaymentOf(started(debit), "$1,210.00");
    }

    /** A cash pass issued since the holder chose home delivery: the address goes to the server first. */
    @Test
    public void accountHoldersAddressForItsCashPassIsSentFirst() throws Exception {
        Activity vehicles = vehicleDialog("LOMA750505XY2", "secreto2", "WBC9012");
        // The first visit opens the debt screen before any folio exists for this plate.
        debitFrom(vehicles);
        new URL(System.getProperty("recaudacion.server") + "/api/v1-2/ExpressVehicular?folio=WBC9012&tipo=2").openStream().close();
        // vehicles is still the list activity, so tapping the plate again opens its dialog anew,
        // now after the folio was issued.
        tapRow(vehicles.findViewById(R.id.az_vehicle_contract_list), "WBC9012");
        Activity debit = debitFrom(vehicles);
        assertTrue(AppRun.screenText(debit).contains("Folio: 260100000000001"));
        debit.findViewById(R.id.vd_payment).performClick();
        AppRun.idleUntil(() -> true);
        Activity address = AppRun.next(debit);
        giveAddress(address);
        // The terms show once the server has taken the address.
        assertTrue(AppRun.idleUntil(() -> address.getFragmentManager().findFragmentByTag("VehicularTermsDialog") != null));
        assertTrue(((DialogFragment) address.getFragmentManager().findFragmentByTag("VehicularTermsDialog")).getDialog().isShowing());
        // No loading indicator is left once the terms show.
        assertFalse(AppRun.loading());
    }

    @Test
    public void paymentHistory() throws Exception {
        Activity vehicles = vehicleDialog("PEGJ800101AB1", "secreto1", "VSA1234");
        ShadowDialog.getLatestDialog().findViewById(R.id.az_dialog_history_payments).performClick();
        AppRun.idleUntil(() -> true);
        Activity history = AppRun.next(vehicles);
        RecyclerView list = history.findViewById(R.id.az_history_vehicle_list);
        // The row with this receipt number only appears once the history has loaded.
        assertTrue(AppRun.idleUntil(() -> rowWith(list, "RO2400001234") != null));
        assertTrue(AppRun.screenText(history).contains("18/03/2024\nImporte\n$930.00\n"));
    }

    @Test
    public void debtBreakdown() throws Exception {
        Activity debit = debitScreen();
        debit.findViewById(R.id.vd_details).performClick();
        AppRun.idleUntil(() -> true);
        Activity details = AppRun.next(debit);
        RecyclerView list = details.findViewById(R.id.az_history_vehicle_list);
        // Waiting for this row means the breakdown list is filled before its text is read.
        assertTrue(AppRun.idleUntil(() -> rowWith(list, "Recargos 2025") != null));
        assertTrue(AppRun.screenText(details).contains("2025\nConcepto\nDerechos de revalidación vehicular 2025\nImporte\n$980.00\n"));
    }

    /** The vehicular express screen from the dashboard, nobody logged in, once its setting came. */
    static Activity expressScreen() throws Exception {
        // No logIn call here: the express screen is reached from the dashboard of a user who is
        // not logged in.
        Activity dash = AppRun.launchMain();
        tapRow(dash.findViewById(R.id.az_contract_list), "Pago Vehicular Express");
        Activity express = AppRun.next(dash);
        // The plate-photo button turns visible once the screen's setting has arrived; the tests
        // use it as the sign the screen is ready.
        assertTrue(AppRun.idleUntil(() -> express.findViewById(R.id.imbplate).getVisibility() == View.VISIBLE));
        return express;
    }

    static void search(Activity express, String text) {
        type(express, R.id.fp_folio_number, text);
        express.findViewById(R.id.pf_search).performClick();
        AppRun.idleUntil(() -> true);
    }

    @Test
    public void vehicularExpressPayment() throws Exception {
        Activity express = expressScreen();
        // A plate is typed on the keyboard's letters, in capitals.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS,
                ((EditText) express.findViewById(R.id.fp_folio_number)).getInputType());
        search(express, "VSA1234");
        // A matching search lists the vehicle by make and model; tapping the row opens the address
        // screen.
        tapRow(express.findViewById(R.id.az_folio_list), "NISSAN VERSA");
        Activity address = AppRun.next(express);
        AppRun.click(address.findViewById(R.id.vd_payment));
        assertPaymentOf(AppRun.next(address), "$2,185.50");
    }

    @Test
    public void vehicularExpressSearchWithoutMatchShowsTheServersMessage() throws Exception {
        Activity express = expressScreen();
        // A plate the server does not know; the screen shows the server's own message for it.
        search(express, "XXX0000");
        assertTrue(AppRun.idleUntil(() -> AppRun.screenText(express).contains("No se encontró el vehículo XXX0000.")));
    }

    /** Under the start command's rendering, where the photo is really decoded. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void plateFromAPhotoWithoutAPlateRead() throws Exception {
        Activity express = expressScreen();
        express.findViewById(R.id.imbplate).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(express).getNextStartedActivityForResult();
        // The camera writes its picture into the file the app handed it.
        File[] files = express.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        try (FileOutputStream out = new FileOutputStream(files[0])) {
            // A blank 64 by 32 image at JPEG quality 90: a picture that decodes but holds no
            // plate.
            Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Null result data, since the picture is in the file the app chose rather than in the
        // result.
        shadowOf(express).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The recognition stand-in reads no plate.
        assertTrue(AppRun.idleUntil(() -> AppRun.screenText(express).contains("No se encontró la placa en la imagen")));
    }

    @Test
    public void scannedCodeRunsTheSearch() throws Exception {
        Activity express = expressScreen();
        express.findViewById(R.id.imbscan).performClick();
        AppRun.idleUntil(() -> true);
        ShadowActivity.IntentForResult scan = shadowOf(express).getNextStartedActivityForResult();
        assertNotNull(scan);
        // The scanner's answer comes back in the SCAN_RESULT extra; nothing is typed, yet the
        // search runs on VSA1234.
        shadowOf(express).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "VSA1234"));
        RecyclerView list = express.findViewById(R.id.az_folio_list);
        assertTrue(AppRun.idleUntil(() -> rowWith(list, "NISSAN VERSA") != null));
        // The row found by model also shows the debt, $2,185.50, as on the debt screen.
        assertTrue(has(list, "$2,185.50"));
    }
}
