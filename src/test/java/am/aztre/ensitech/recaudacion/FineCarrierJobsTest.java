/*
 * Robolectric tests that drive the app from a logged-in dashboard through fines, carrier and
 * alcohol or portage licences, and payment agreements, then check the amounts each screen shows.
 * Each step taps a list row or button, lets the app run, and takes the next started activity. The
 * tap helper finds the row with rowWith, which scrolls the list a little on each poll. The debts
 * helper works on the dialog that a row tap leaves open, so it must follow that tap. Results are
 * read from the whole screen's text, which is also the failure message.
 */
package am.aztre.ensitech.recaudacion;

import static am.aztre.ensitech.recaudacion.AppRun.shows;
import static am.aztre.ensitech.recaudacion.AppRun.type;
import static am.aztre.ensitech.recaudacion.AppRun.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


/** Fines, carriers, alcohol and portage, agreements, from the dashboard of a logged-in user on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class FineCarrierJobsTest {

    /**
     * Runs before each test: it starts the stub server and then logs in with a fixed taxpayer code
     * and password, so every test begins on that user's dashboard.
     */
    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
        AppRun.logIn("PEGJ800101AB1", "secreto1");
    }

    /** Waits for the list row with a text that reads exactly so, taps it and builds what it opened (null for none). */
    static Activity tap(Activity from, int listId, String text) throws Exception {
        tapRow(from.findViewById(listId), text);
        return AppRun.next(from);
    }

    /**
     * The one-element array lets the lambda keep the row it found, because lambdas can only
     * capture effectively final locals. The assertion message is the searched text, so a row that
     * never appears names itself. The idleUntil call with an always-true condition follows the
     * click, as it does in debts and click.
     */
    static void tapRow(RecyclerView list, String text) {
        View[] row = new View[1];
        assertTrue(text, AppRun.idleUntil(() -> (row[0] = rowWith(list, text)) != null));
        row[0].performClick();
        AppRun.idleUntil(() -> true);
    }

    /**
     * Returns null when the list has no adapter, no children, or no laid-out child that holds the
     * text. This covers rows far down the list, because idleUntil calls it repeatedly and each
     * call scrolls one row further.
     */
    static View rowWith(RecyclerView list, String text) {
        if (list.getAdapter() != null && list.getChildCount() > 0) {
            // Rows below the screen are laid out only once scrolled to.
            int last = list.getChildAdapterPosition(list.getChildAt(list.getChildCount() - 1));
            // Example: children show positions 0 to 4 of 12 items, so the list scrolls to 5. At
            // the end, with last 11 and 12 items, min(12, 11) keeps it at 11 and stays in range.
            list.scrollToPosition(Math.min(last + 1, list.getAdapter().getItemCount() - 1));
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only children currently laid out are checked. The row's root child is returned, not
            // the inner view that withText matched, so performClick reaches the row.
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the history dialog's "debts" button and builds what it opened. */
    static Activity debts(Activity from) throws Exception {
        // Uses the latest dialog shown, so a row tap that opens the history dialog instead of an
        // activity must come just before this.
        ShadowDialog.getLatestDialog().findViewById(R.id.az_dialog_history_debts).performClick();
        AppRun.idleUntil(() -> true);
        return AppRun.next(from);
    }

    /**
     * AppRun.loaded is called before the tap. The result is the activity the click started, or
     * null when it started none, and fineInClarificationCannotBePaid relies on that null.
     */
    static Activity click(Activity on, int id) throws Exception {
        AppRun.loaded();
        on.findViewById(id).performClick();
        AppRun.idleUntil(() -> true);
        return AppRun.next(on);
    }

    @Test
    public void fineIsPaid() throws Exception {
        Activity fines = tap(AppRun.launchMain(), R.id.az_contract_list, "Multas");
        Activity resume = tap(fines, R.id.az_fine_list, "MT2600001234");
        assertTrue(AppRun.screenText(resume).contains("Presentación extemporánea de declaración"));
        Activity pay = click(resume, R.id.fd_btn_continue);
        assertTrue(AppRun.screenText(pay), shows(pay, "Multa Administrativa\nTotal a pagar\n$1,062.70"));
    }

    @Test
    public void fineInClarificationCannotBePaid() throws Exception {
        Activity fines = tap(AppRun.launchMain(), R.id.az_contract_list, "Multas");
        Activity resume = tap(fines, R.id.az_fine_list, "MT2600005678");
        // A fine in clarification starts nothing on continue, so the refusal message is read from
        // the same resume screen.
        assertEquals(null, click(resume, R.id.fd_btn_continue));
        assertTrue(AppRun.screenText(resume), shows(resume, "La multa no se puede pagar. Estatus: En aclaración"));
    }

    @Test
    public void carrierConceptsArePaidWithTheMandatoryOnes() throws Exception {
        Activity carriers = tap(AppRun.launchMain(), R.id.az_contract_list, "Transportistas");
        // A carrier row opens the history dialog rather than an activity, which is why tap returns
        // null here and debts follows.
        assertEquals(null, tap(carriers, R.id.az_carrier_list, "TC-HMO-0457"));
        Activity concepts = debts(carriers);
        // The yearly fee and the overdue September are mandatory: 2,350 + 310.
        assertTrue(AppRun.screenText(concepts), shows(concepts, "Importe Total: $2,660.00"));
        // November picks September (mandatory, counted once), October and November: 2,660 + 2 x 310.
        tapRow(concepts.findViewById(R.id.carrier_concepts_list), "NOVIEMBRE 2026");
        assertTrue(AppRun.screenText(concepts), shows(concepts, "Importe Total: $3,280.00"));
        Activity pay = click(concepts, R.id.cc_continue_btn);
        assertTrue(AppRun.screenText(pay), shows(pay, "$3,280.00"));
        // The server takes the selection, the mandatory month among it, and issues the cash pass.
        Activity window = tap(pay, R.id.sp_type_list, "Pago en Ventanilla");
        // The generated window pass is read from the activity that AppRun.started returns for the
        // window screen.
        AppRun.click(window.findViewById(R.id.payment_window_generate));
        Activity code = AppRun.started(window);
        assertTrue(AppRun.screenText(code), shows(code, "Importe\n$3,280.00"));
    }

    @Test
    public void clearingTheChoiceLeavesTheMandatoryConcepts() throws Exception {
        Activity carriers = tap(AppRun.launchMain(), R.id.az_contract_list, "Transportistas");
        tap(carriers, R.id.az_carrier_list, "TC-HMO-0457");
        Activity concepts = debts(carriers);
        tapRow(concepts.findViewById(R.id.carrier_concepts_list), "OCTUBRE 2026");
        // October adds one optional month to the mandatory 2,660: 2,660 + 310 = 2,970. Clearing
        // all removes only that month and leaves 2,660.
        assertTrue(AppRun.screenText(concepts), shows(concepts, "Importe Total: $2,970.00"));
        concepts.findViewById(R.id.cc_clean_all_btn).performClick();
        assertTrue(AppRun.screenText(concepts), shows(concepts, "Importe Total: $2,660.00"));
        Activity pay = click(concepts, R.id.cc_continue_btn);
        assertTrue(AppRun.screenText(pay), shows(pay, "$2,660.00"));
    }

    @Test
    public void alcoholLicenceIsPaid() throws Exception {
        Activity licences = tap(AppRun.launchMain(), R.id.az_contract_list, "Alcoholes");
        assertTrue(AppRun.screenText(licences), shows(licences, "Padrón de Alcoholes"));
        assertTrue(AppRun.screenText(licences), shows(licences, "Nombre: ABARROTES LA ESPERANZA"));
        // The alcohol row also opens the history dialog, so its return value is ignored and debts
        // reads the dialog.
        tap(licences, R.id.az_alcohol_list, "ALC-26-0012");
        Activity concepts = debts(licences);
        assertTrue(AppRun.screenText(concepts), shows(concepts, "Importe Total: $3,952.50"));
        Activity pay = click(concepts, R.id.alcohol_conp_continue_btn);
        assertTrue(AppRun.screenText(pay), shows(pay, "$3,952.50"));
    }

    @Test
    public void portageWithNothingOwedOpensTheTicket() throws Exception {
        Activity licences = tap(AppRun.launchMain(), R.id.az_contract_list, "Porteo");
        assertTrue(AppRun.screenText(licences), shows(licences, "Padrón de Porteo"));
        // Portage reuses the alcohol list id and, below, the alcohol concepts screen's continue
        // button.
        tap(licences, R.id.az_alcohol_list, "POR-26-0007");
        Activity concepts = debts(licences);
        assertTrue(AppRun.screenText(concepts), shows(concepts, "No tiene adeudos pendientes\nGenerar comprobante"));
        // With nothing owed, continue starts a VIEW intent for the receipt rather than a payment
        // screen. It is read straight from the shadow's started activities.
        concepts.findViewById(R.id.alcohol_conp_continue_btn).performClick();
        AppRun.idleUntil(() -> true);
        Intent pdf = shadowOf(concepts).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertTrue(pdf.getDataString(), pdf.getDataString().endsWith("ImprimirRecibo?ro=RO2600000456"));
    }

    @Test
    public void agreementInstalmentIsPaid() throws Exception {
        Activity agreement = tap(AppRun.launchMain(), R.id.az_contract_list, "Convenios de Pago");
        type(agreement, R.id.ag_agreement_number, "CV2600001234");
        agreement.findViewById(R.id.ag_search).performClick();
        // Agreement rows are found by their due date. The row for 30/11/2026 opens the payment of
        // instalment 2.
        Activity pay = tap(agreement, R.id.az_agreement_list, "30/11/2026");
        assertTrue(AppRun.screenText(pay), shows(pay, "Parcialidad: 2\nTotal a pagar\n$1,250.00"));
    }
}
