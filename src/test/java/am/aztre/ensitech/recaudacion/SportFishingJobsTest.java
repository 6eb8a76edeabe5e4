/*
 * Drives the sport fishing screens under Robolectric against the stub server, starting from the
 * dashboard's other-services list. openFishing, applicant and addRequest build a request step by
 * step, each returning the screen the next step needs. From there the tests search permits, list
 * and total the requests, or pay by card. Card payment walks the 3-D Secure and check web views
 * with follow, and the generated permit is then looked up again from the fishing screen opened at
 * the start. Only paidRequestGivesItsPermits sets the test token and card approval.
 */
package am.aztre.ensitech.recaudacion;

import static am.aztre.ensitech.recaudacion.AppRun.others;
import static am.aztre.ensitech.recaudacion.AppRun.shows;
import static am.aztre.ensitech.recaudacion.AppRun.started;
import static am.aztre.ensitech.recaudacion.AppRun.type;
import static am.aztre.ensitech.recaudacion.FineCarrierJobsTest.click;
import static am.aztre.ensitech.recaudacion.FineCarrierJobsTest.rowWith;
import static am.aztre.ensitech.recaudacion.FineCarrierJobsTest.tap;
import static am.aztre.ensitech.recaudacion.FineCarrierJobsTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import am.aztre.ensitech.recaudacion.activities.SportFishingRequestInfoActivity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;
import com.satsuware.usefulviews.LabelledSpinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.util.Calendar;
import java.util.Scanner;

import mx.openpay.android.OpenpayTestToken;
import stubserver.StubServer;

/** Sport fishing, from the dashboard's "otros servicios" tab on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class SportFishingJobsTest {

    /**
     * Kept from setUp for card approval and the outbox.
     */
    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
    }

    /** The dashboard, the drawer's "otros servicios", then the fishing service. */
    static Activity openFishing() throws Exception {
        return tap(others(), R.id.az_contract_list, "Permisos de Pesca Deportiva");
    }

    /** Request button, then the applicant's data: the detail screen. */
    static Activity applicant(Activity fishing) throws Exception {
        // The request button must lead to the applicant info screen; the class check fails early
        // if a different screen opens.
        Activity info = AppRun.next(click(fishing, R.id.sf_btn_request));
        assertEquals(SportFishingRequestInfoActivity.class, info.getClass());
        type(info, R.id.sps_info_name, "Luis Ramos Soto");
        // The RFC is typed in lower case, and the request list later shows it in upper case.
        type(info, R.id.sps_info_rfc, "raso900202ab3");
        type(info, R.id.sps_info_email, "luis.ramos@correo.example.mx");
        return click(info, R.id.sps_info_continue);
    }

    /**
     * Fills the detail screen (destination, the event chosen in its dialog while the phone is
     * turned, concept, start in ten days) and adds it.
     */
    static Activity addRequest(Activity detail, int destination, String event, int concept) throws Exception {
        LabelledSpinner places = detail.findViewById(R.id.sps_fishing_location);
        // Destinations load after the screen opens, so the wait for spinner entries comes before
        // selecting by index.
        AppRun.idleUntil(() -> places.getSpinner().getCount() > 0);
        places.setSelection(destination);
        detail.findViewById(R.id.sps_click_event).performClick();
        AppRun.idleUntil(() -> true);
        // Recreating returns a new activity. The event dialog that is still open receives the tap,
        // and the rest of the form is filled on the new instance.
        detail = AppRun.recreate(detail);
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.select_concept_list), event);
        ((LabelledSpinner) detail.findViewById(R.id.sps_concept)).setSelection(concept);
        detail.findViewById(R.id.sp_detail_date_start).performClick();
        // The latest dialog is the date picker that the click just opened.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls the month and year over. DatePickerDialog takes the same zero-based
        // month that Calendar returns.
        day.add(Calendar.DAY_OF_MONTH, 10);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idleUntil(() -> true);
        // click returns the request list screen shown after adding.
        return click(detail, R.id.sps_add);
    }

    @Test
    public void eventsByMonthAndContacts() throws Exception {
        Activity fishing = openFishing();
        // The assert message is the full screen text, so a failed shows check prints what was
        // there.
        assertTrue(AppRun.screenText(fishing), shows(fishing,
                "Marzo\n14\nTorneo de pesca de orilla en Bahía de Kino\nAbril\n10 al 12\nTorneo internacional de pesca en Puerto Peñasco\nJulio"));
        Activity contacts = click(fishing, R.id.sf_btn_contacts);
        assertTrue(AppRun.screenText(contacts), shows(contacts, "Módulo de Pesca Deportiva Puerto Peñasco"));
    }

    @Test
    public void permitFoundByItsFolioIsSentByMail() throws Exception {
        Activity permits = click(openFishing(), R.id.sf_btn_permission);
        type(permits, R.id.sf_search_id_permission, "PD26000001");
        click(permits, R.id.sf_btn_search);
        assertTrue(AppRun.screenText(permits), shows(permits, "PD26000001\nANA LOPEZ MARTINEZ"));
        click(permits, R.id.sf_btn_send_email);
        assertTrue(AppRun.screenText(permits), shows(permits, "Permiso PD26000001 enviado a ana.lopez@correo.example."));
        // The outbox records the recipient the server used for the permit.
        assertEquals("ana.lopez@correo.example", server.outbox().get(0).to);
    }

    @Test
    public void requestsAreListedDeletedAndPaidTogether() throws Exception {
        Activity list = addRequest(applicant(openFishing()), 1, "Torneo de pesca de dorado en San Carlos", 1);
        // Each request row shows the applicant's data, the concept and its cost, here $450.00 for
        // the monthly permit.
        assertTrue(AppRun.screenText(list), shows(list, "Luis Ramos Soto\nRASO900202AB3\nluis.ramos@correo.example.mx\n"
                + "Permiso de pesca deportiva mensual\nCosto: \n$450.00"));
        // Another permit for the same applicant.
        list.findViewById(R.id.sps_new).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idleUntil(() -> true);
        // The positive answer keeps the same applicant; the second request uses destination 0 and
        // concept 0 with the "Otro" event.
        list = addRequest(AppRun.next(list), 0, "Otro", 0);
        // $450.00 for the monthly permit plus $120.00 for the second request gives $570.00.
        assertTrue(AppRun.screenText(list), shows(list, "Total: $570.00"));
        // The delete button is taken from the monthly permit's own row, so only that request is
        // removed.
        rowWith(list.findViewById(R.id.sps_request_list), "Permiso de pesca deportiva mensual").findViewById(R.id.sps_delete).performClick();
        // After the deletion, $570.00 minus $450.00 leaves $120.00, which is the amount the
        // payment screen must ask for.
        assertTrue(AppRun.screenText(list), shows(list, "Total: $120.00"));
        Activity pay = click(list, R.id.sps_pay);
        assertTrue(AppRun.screenText(pay), shows(pay, "Permiso de Pesca\nTotal a pagar\n$120.00"));
    }

    /** Follows the link of the 3-D Secure page the web view shows, as the bank's page would. */
    static void follow(WebView web, String linkId) throws Exception {
        // A Scanner with the \A delimiter reads the whole stream as one token, which is the page
        // HTML.
        String page = new Scanner(new URL(shadowOf(web).getLastLoadedUrl()).openStream(), "UTF-8").useDelimiter("\\A").next();
        // The href of the element with that id is cut out as in PaymentJobsTest.followLink and
        // handed to the client as a tap.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, page.replaceAll("(?s).*id=\"" + linkId + "\" href=\"([^\"]+)\".*", "$1"));
        AppRun.idleUntil(() -> true);
    }

    @Test
    public void paidRequestGivesItsPermits() throws Exception {
        Activity fishing = openFishing();
        Activity select = click(addRequest(applicant(fishing), 2, "Otro", 0), R.id.sps_pay);
        // The token and the approval are set before the card is submitted, and the finally clears
        // the token even if a step throws.
        OpenpayTestToken.set("tok_prueba");
        server.approveCardCharges(true);
        Activity form;
        try {
            tapRow(select.findViewById(R.id.sp_type_list), "Tarjeta de Crédito o Débito");
            form = started(select);
            type(form, R.id.op_email, "luis.ramos@correo.example.mx");
            type(form, R.id.op_num_tarjeta, "4111111111111111");
            type(form, R.id.op_titular, "Luis Ramos Soto");
            type(form, R.id.op_expiration, String.format("12/%02d", Calendar.getInstance().get(Calendar.YEAR) % 100 + 2));
            type(form, R.id.op_cvv_tarjeta, "123");
            type(form, R.id.op_phone, "6621234567");
            form.findViewById(R.id.op_btn_pay).performClick();
            // card is the same form, referred to from the lambdas below.
            Activity card = form;
            AppRun.idleUntil(() -> card.findViewById(R.id.wbThreeD) != null);
            follow(form.findViewById(R.id.wbThreeD), "continuar");
            // The check web view appears only after the 3-D Secure link has been followed, so the
            // test waits for it.
            AppRun.idleUntil(() -> card.findViewById(R.id.wbCheck) != null);
            follow(form.findViewById(R.id.wbCheck), "resultado");
        } finally {
            OpenpayTestToken.set(null);
        }
        Activity confirm = AppRun.next(form);
        assertTrue(AppRun.screenText(confirm), shows(confirm, "Permiso de Pesca (1)"));
        // The permits are generated while the loader shows.
        AppRun.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Once the loader is closed, the permit button starts an activity with the download URL,
        // whose folio parameter names the new permit.
        confirm.findViewById(R.id.confirm_permission).performClick();
        AppRun.idleUntil(() -> true);
        String pdf = shadowOf(confirm).getNextStartedActivity().getDataString();
        assertTrue(pdf, pdf.contains("/pesca/permisos/descargar?folio=PD"));
        // The generate tab finds them by the cash pass's folio (the first one the fresh server issues).
        Activity permits = click(fishing, R.id.sf_btn_permission);
        ((TabLayout) permits.findViewById(R.id.sf_tab_permission)).getTabAt(1).select();
        type(permits, R.id.sf_search_folio_pc, "260100000000001");
        click(permits, R.id.sf_btn_generate);
        // The permit folio is everything after "folio=", which is six characters long. For
        // example, a URL ending in folio=PD26X gives PD26X, and that is expected under GENERADOS
        // with the holder's name.
        assertTrue(AppRun.screenText(permits), shows(permits, "GENERADOS\n" + pdf.substring(pdf.indexOf("folio=") + 6) + "\nLUIS RAMOS SOTO"));
    }
}
