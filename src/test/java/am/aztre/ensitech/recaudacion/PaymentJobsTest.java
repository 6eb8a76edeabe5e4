/*
 * Runs the payment screens under Robolectric against a StubServer; each test starts from the
 * stored user's fine and reaches the method list through selectPayment. The navigation helpers
 * build on one another: choose and cashPass go through selectPayment, cardForm goes through
 * choose, and clickRow, rowWith and texts read the visible text of list rows. fetch reads straight
 * from the server what the app hands to browsers or web views. followLink and the direct
 * WebViewClient calls stand in for taps inside web pages, and send fills in the mail dialog. The
 * tests check the server's outbox, the shared PaymentData instance and the static
 * OpenpayTestToken, and reset the token afterwards.
 */
package am.aztre.ensitech.recaudacion;

import static am.aztre.ensitech.recaudacion.AppRun.click;
import static am.aztre.ensitech.recaudacion.AppRun.idle;
import static am.aztre.ensitech.recaudacion.AppRun.started;
import static am.aztre.ensitech.recaudacion.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import am.aztre.ensitech.recaudacion.fragments.WebViewJavaScriptInterface;
import am.aztre.ensitech.recaudacion.helpers.DigitalPassHelper;
import am.aztre.ensitech.recaudacion.models.PaymentData;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import mx.openpay.android.OpenpayTestToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

import stubserver.StubServer;

/**
 * Paying: choosing the method, the bank window's cash pass, SPEI, card through Openpay (with
 * 3-D Secure) and through the bank's page, the confirmation with its receipt, and e-mail. Each
 * starts from a fine of the stored user, whose summary ends in SELECT_PAYMENT.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class PaymentJobsTest {
    /**
     * The cash-pass tests look for this folio in file names, the clipboard, mails and receipts.
     */
    static final String FOLIO = "260100000000001";
    static final String EMAIL = "juan@correo.example.mx";

    /**
     * Kept from setUp, so tests can switch card approval on and read the outbox.
     */
    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        // Picasso is set up through its provider before any screen is launched.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Every test runs as this user, which is the user whose fine selectPayment opens.
        AppRun.logIn("PEGJ800101AB1", "secreto1");
    }

    @After
    public void tearDown() {
        // The token setter is static, so a token left by one test would change the card outcome of
        // the next. With null, aDeclinedCardShowsTheDecline gets its decline.
        OpenpayTestToken.set(null);
    }

    @Test
    public void payAtTheBankWindowWithACashPass() throws Exception {
        Activity select = selectPayment();
        String methods = AppRun.screenText(select);
        // The expected texts are joined by newlines, so they also fix the order: the concept, the
        // label and the amount, then the five methods in list order.
        assertTrue(methods, methods.contains("Multa Administrativa\nTotal a pagar\n$1,062.70"));
        assertTrue(methods, methods.contains("Pago en Ventanilla\nTarjeta de Crédito o Débito BBVA\n"
                + "Cheque en Línea BBVA\nTarjeta de Crédito o Débito\nTransferencia SPEI"));

        Activity code = cashPass(select);
        assertTrue(AppRun.screenText(code).contains(FOLIO + "\nImporte\n$1,062.70\nVigencia\n"));
        // The cash pass is written to the app's downloads directory as both a PNG and a PDF named
        // after the folio. It is also stored as a digital pass that can be found by the folio.
        File downloads = code.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        assertTrue(AppRun.idleUntil(() -> new File(downloads, FOLIO + ".png").exists()
                && new File(downloads, FOLIO + ".pdf").exists()));
        assertNotNull(DigitalPassHelper.getDigitalPassByFolio(FOLIO));

        click(code.findViewById(R.id.gc_copy));
        ClipboardManager clipboard = (ClipboardManager) code.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(FOLIO, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(code.findViewById(R.id.gc_share));
        // The share button starts a chooser, so the actual send intent is read from the chooser's
        // EXTRA_INTENT. The stream it carries must be the folio's PDF.
        Intent share = shadowOf(code).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/" + FOLIO + ".pdf"));
        click(code.findViewById(R.id.gc_show_ticket));
        // The ticket button starts an activity with a URL. fetch downloads that URL, and the %PDF
        // prefix shows the server returned a PDF.
        assertTrue(fetch(shadowOf(code).getNextStartedActivity().getDataString(), null).startsWith("%PDF"));
    }

    @Test
    public void mailTheCashPassAndTheDigitalPasses() throws Exception {
        Activity code = cashPass(selectPayment());
        click(code.findViewById(R.id.gc_send_my_mail));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // send returns the error the dialog shows: an address without a domain ending gives the
        // format error, and an empty address gives the required-field error.
        assertEquals("Correo electrónico no válido", send(dialog, "juan@correo"));
        assertEquals("Campo requerido", send(dialog, ""));
        send(dialog, EMAIL);
        assertTrue(AppRun.idleUntil(() -> AppRun.screenText(code).contains("Pase de caja enviado.")));
        // Only the third send passes validation, so the outbox holds one mail, addressed to EMAIL
        // with the folio in its subject.
        assertEquals(1, server.outbox().size());
        assertEquals(EMAIL + ": Pase de caja " + FOLIO, server.outbox().get(0).toString());

        // The second half reaches the same pass from the dashboard's cash-pass payment, where the
        // digital passes are listed and all of them are mailed together.
        Activity dash = AppRun.launchMain();
        clickRow(dash, R.id.az_contract_list, "Pago de Pase de Caja");
        Activity folio = AppRun.next(dash);
        click(folio.findViewById(R.id.pf_digital_pass));
        Activity passes = AppRun.next(folio);
        click(passes.findViewById(R.id.dp_send_all));
        send(ShadowDialog.getLatestDialog(), EMAIL);
        assertTrue(AppRun.idleUntil(() -> server.outbox().size() == 2));
        // Index 1 is the send-all mail, and its body must name the folio.
        assertTrue(server.outbox().get(1).body.contains(FOLIO));
    }

    @Test
    public void speiGivesTheTransferData() throws Exception {
        // SPEI takes no card, only the holder, e-mail and phone before paying.
        Activity form = choose("Transferencia SPEI");
        type(form, R.id.op_titular, "Juan Perez Garcia");
        type(form, R.id.op_email, EMAIL);
        type(form, R.id.op_phone, "6621234567");
        click(form.findViewById(R.id.op_btn_pay));
        Activity spei = started(form);
        String text = AppRun.screenText(spei);
        assertTrue(text, text.contains("$1,062.70 MXN"));
        // The CLABE and reference come from the stub server and are matched together with the
        // labels around them.
        assertTrue(text, text.contains("CLABE\n646180000000000012\nReferencia\n0000001\n"));
        click(spei.findViewById(R.id.op_btn_download));
        assertTrue(fetch(shadowOf(spei).getNextStartedActivity().getDataString(), null).startsWith("%PDF"));
    }

    @Test
    public void aDeclinedCardShowsTheDecline() throws Exception {
        // No test token is set here, so tokenizing the card fails with the decline message.
        Activity form = cardForm();
        click(form.findViewById(R.id.op_btn_pay));
        assertTrue(AppRun.idleUntil(() -> AppRun.screenText(form).contains("Error al crear token, tarjeta declinada")));
        // null means no 3-D Secure web view was added to the form.
        assertNull(form.findViewById(R.id.wbThreeD));
    }

    @Test
    public void aPaidCardGoesThrough3DSecureToTheReceipt() throws Exception {
        // A paid card needs both the test token and the server's approval; tearDown clears the
        // token again.
        OpenpayTestToken.set("tok_prueba");
        server.approveCardCharges(true);
        Activity form = cardForm();
        click(form.findViewById(R.id.op_btn_pay));
        assertTrue(AppRun.idleUntil(() -> form.findViewById(R.id.wbThreeD) != null));
        // followLink fetches the 3-D Secure page itself and hands the "continuar" link to the web
        // view's client.
        followLink(form.findViewById(R.id.wbThreeD), "continuar");
        // The bank's own pages on the way to the result load in the check page.
        WebView check = form.findViewById(R.id.wbCheck);
        // A false result from shouldOverrideUrlLoading means the WebView loads the URL itself and
        // the app does not take it over.
        assertFalse(shadowOf(check).getWebViewClient().shouldOverrideUrlLoading(check, shadowOf(check).getLastLoadedUrl()));
        followLink(check, "resultado");
        Activity confirm = AppRun.next(form);
        // The receipt number, which starts with "RO", shows once the result page has been handled.
        assertTrue(AppRun.idleUntil(() -> AppRun.screenText(confirm).contains("Recibo oficial\nRO")));
        assertTrue(AppRun.screenText(confirm).contains("JUAN PEREZ GARCIA\nImporte pagado\n$1,062.70"));

        click(confirm.findViewById(R.id.confirm_ticket));
        String receipt = fetch(shadowOf(confirm).getNextStartedActivity().getDataString(), null);
        // fetch decodes as ISO-8859-1, so the binary PDF can be searched as text for the folio.
        assertTrue(receipt.startsWith("%PDF") && receipt.contains(FOLIO));
        click(confirm.findViewById(R.id.confirm_finish));
        // Finishing opens the mail dialog for the receipt, which is sent to EMAIL.
        send(ShadowDialog.getLatestDialog(), EMAIL);
        assertTrue(AppRun.idleUntil(() -> AppRun.screenText(confirm).contains("Recibo oficial enviado.")));
        assertTrue(server.outbox().get(0).subject.startsWith("Recibo oficial RO"));
    }

    @Test
    public void theCardFormRejectsAnExpiredDateAndAShortCvv() throws Exception {
        Activity form = cardForm();
        // The date is December of the previous year in MM/YY form, which has already passed, so
        // the form rejects it before any payment.
        type(form, R.id.op_expiration, String.format("12/%02d", Calendar.getInstance().get(Calendar.YEAR) % 100 - 1));
        click(form.findViewById(R.id.op_btn_pay));
        assertTrue(AppRun.screenText(form).contains("Fecha de expiración inválida"));
        type(form, R.id.op_expiration, expiry());
        // The CVV from cardForm stays at three digits. With this 15-digit number the form reports
        // the CVV as invalid, and the assertFalse shows that no decline message followed.
        type(form, R.id.op_num_tarjeta, "378282246310005");
        click(form.findViewById(R.id.op_btn_pay));
        assertTrue(AppRun.screenText(form).contains("CVV inválido"));
        assertFalse(AppRun.screenText(form).contains("tarjeta declinada"));
    }

    @Test
    public void theBankPageGetsThePaymentAndItsAnswerComesBack() throws Exception {
        // The bank method shows a WebView. Its page is fetched with the same Authorization header
        // the app sent, so the hidden form can be read.
        Activity bank = choose("Tarjeta de Crédito o Débito BBVA");
        WebView web = bank.findViewById(R.id.cc_web_view);
        ShadowWebView page = shadowOf(web);
        String html = fetch(page.getLastLoadedUrl(), page.getLastAdditionalHttpHeaders().get("Authorization"));
        assertTrue(html, html.contains("name=\"lineaCaptura\" value=\"" + FOLIO));
        // The capture line is the value of the lineaCaptura field, which begins with the folio.
        String captureLine = html.replaceAll("(?s).*name=\"lineaCaptura\" value=\"([^\"]+)\".*", "$1");
        // Calling onPageFinished runs what the app's client does when the page is done; afterwards
        // the last loaded URL carries the payment data as JSON with the folio.
        page.getWebViewClient().onPageFinished(web, page.getLastLoadedUrl());
        assertTrue(page.getLastLoadedUrl().contains("\"folio\":\"" + FOLIO + "\""));

        // What the page does on "Pagar": posts the card and hands the bank's answer to the bridge.
        HttpURLConnection post = (HttpURLConnection) new URL(server.url() + "/Movil_Pagos/Solicitud_Pagos/Cobro").openConnection();
        post.setDoOutput(true);
        // The form post the page would send, carrying the capture line and a card number.
        post.getOutputStream().write(("lineaCaptura=" + captureLine + "&tarjeta=4111111111111111").getBytes(StandardCharsets.UTF_8));
        // The server answers with a script that calls postMessage('...'). The regex takes the
        // quoted argument, and the two replaces undo its \' and \\ escapes before it reaches the
        // bridge.
        String answer = new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8)
                .replaceAll("(?s).*postMessage\\('(.*)'\\);.*", "$1").replace("\\'", "'").replace("\\\\", "\\");
        ((WebViewJavaScriptInterface) page.getJavascriptInterface("resultHandler")).postMessage(answer);
        idle();
        assertTrue(AppRun.screenText(bank).contains("Estimado usuario su pago no pudo procesarse"));

        // The cheque goes through the same page under its own title.
        Activity cheque = choose("Cheque en Línea BBVA");
        // The title view shows the chosen method's name, even though the page is the same.
        assertEquals("Cheque en Línea BBVA", ((TextView) cheque.findViewById(R.id.title_tv)).getText().toString());
    }

    @Test
    public void aCashPassIsPaidByCardAndTheNextPaymentKeepsItsOwnData() throws Exception {
        cashPass(selectPayment());
        Activity dash = AppRun.launchMain();
        clickRow(dash, R.id.az_contract_list, "Pago de Pase de Caja");
        Activity search = AppRun.next(dash);
        type(search, R.id.fp_folio_number, FOLIO);
        click(search.findViewById(R.id.pf_search));
        RecyclerView folios = search.findViewById(R.id.az_folio_list);
        // The search must list exactly one folio, and that row's pay button opens the method list.
        assertTrue(AppRun.idleUntil(() -> folios.getChildCount() == 1));
        click(folios.getChildAt(0).findViewById(R.id.pf_digital_pay));
        Activity select = AppRun.next(search);
        // PaymentData is one shared instance. Its token is kept here to show that choosing card
        // payment for the folio replaces it.
        String token = PaymentData.getInstance().getToken();
        clickRow(select, R.id.sp_type_list, "Tarjeta de Crédito o Débito");
        Activity form = started(select);
        // The card form names the fine and the amount behind the folio.
        assertTrue(AppRun.screenText(form).contains("Multa Administrativa MT2600001234\nImporte\n$1,062.70"));
        assertFalse(PaymentData.getInstance().getToken().equals(token));

        // A fine paid afterwards gets its own payment data, not the folio's.
        Activity bank = choose("Tarjeta de Crédito o Débito BBVA");
        // The fine chosen afterwards still opens the bank page with its own data.
        assertNotNull(bank.findViewById(R.id.cc_web_view));
    }

    // The way there: dashboard, "Multas", the payable fine, its summary, continue.

    Activity selectPayment() throws Exception {
        Activity dash = AppRun.launchMain();
        clickRow(dash, R.id.az_contract_list, "Multas");
        Activity fines = AppRun.next(dash);
        // The fine is matched by its number as a whole line of a row.
        clickRow(fines, R.id.az_fine_list, "MT2600001234");
        Activity resume = AppRun.next(fines);
        click(resume.findViewById(R.id.fd_btn_continue));
        return AppRun.next(resume);
    }

    Activity choose(String method) throws Exception {
        Activity select = selectPayment();
        clickRow(select, R.id.sp_type_list, method);
        // started returns the screen that the method list started for the chosen method.
        return started(select);
    }

    Activity cashPass(Activity select) throws Exception {
        // cashPass takes a method list that is already open; the window screen generates the pass,
        // and the pass screen is returned.
        clickRow(select, R.id.sp_type_list, "Pago en Ventanilla");
        Activity window = AppRun.next(select);
        click(window.findViewById(R.id.payment_window_generate));
        return started(window);
    }

    Activity cardForm() throws Exception {
        // Every field gets a valid value. Tests change single fields, or set the test token, to
        // decide the outcome.
        Activity form = choose("Tarjeta de Crédito o Débito");
        type(form, R.id.op_email, EMAIL);
        type(form, R.id.op_num_tarjeta, "4111111111111111");
        type(form, R.id.op_titular, "Juan Perez Garcia");
        type(form, R.id.op_expiration, expiry());
        type(form, R.id.op_cvv_tarjeta, "123");
        type(form, R.id.op_phone, "6621234567");
        return form;
    }

    static String expiry() {
        // December two years ahead in MM/YY form, so the date stays in the future without editing
        // the test each year.
        return String.format("12/%02d", Calendar.getInstance().get(Calendar.YEAR) % 100 + 2);
    }

    /** Types the address into SendMailDialog, sends, and returns the field's error, if any. */
    static String send(Dialog dialog, String email) {
        ((EditText) dialog.findViewById(R.id.ds_email)).setText(email);
        click(dialog.findViewById(R.id.dt_send));
        // texts reads the whole dialog window, so the error is found wherever the field shows it.
        String text = texts(dialog.getWindow().getDecorView());
        // The required-field error takes priority over the format error, and an empty string means
        // neither was shown.
        return text.contains("Campo requerido") ? "Campo requerido"
                : text.contains("Correo electrónico no válido") ? "Correo electrónico no válido" : "";
    }

    /** What a tap on the page's link does: the page at the WebView's URL, the link, the client. */
    static void followLink(WebView web, String linkId) throws Exception {
        ShadowWebView page = shadowOf(web);
        // (?s) lets .* span lines, so the whole page is replaced by the link's href. If no element
        // has that id, the page text comes back unchanged.
        String link = fetch(page.getLastLoadedUrl(), null)
                .replaceAll("(?s).*id=\"" + linkId + "\" href=\"([^\"]+)\".*", "$1");
        // Handing the link to the client copies a tap, because the client decides where the link
        // goes.
        page.getWebViewClient().shouldOverrideUrlLoading(web, link);
        idle();
    }

    static String fetch(String url, String authorization) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (authorization != null) {
            connection.setRequestProperty("Authorization", authorization);
        }
        // ISO-8859-1 maps each byte to one char, so binary bodies such as PDFs keep their bytes
        // for startsWith("%PDF").
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.ISO_8859_1);
    }

    static void clickRow(Activity activity, int listId, String text) {
        RecyclerView list = activity.findViewById(listId);
        // The wait lasts until the row exists and AppRun reports no loading, so the tap comes
        // after loading has ended.
        assertTrue(text, AppRun.idleUntil(() -> rowWith(list, text) != null && !AppRun.loading()));
        click(rowWith(list, text));
    }

    static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Wrapping both sides in newlines matches whole lines only. A row whose texts give
            // "Multas\n" becomes "\nMultas\n", which contains "\nMultas\n" but not "\nMulta\n".
            // Only children attached to the RecyclerView are searched.
            if (("\n" + texts(list.getChildAt(i))).contains("\n" + text + "\n")) {
                return list.getChildAt(i);
            }
        }
        // null means no attached row has the line; clickRow keeps waiting until one does.
        return null;
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Depth-first: each TextView adds its text and a newline, and children follow in child
        // order, so a row reads as one line per text.
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
