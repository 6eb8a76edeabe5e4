/*
 * Robolectric tests for paying a cash pass by folio, digital passes, licence validation and
 * inspector QR validation, with no log-in step. Before each test, setUp starts the stub server,
 * sets up Picasso's content provider and issues a fresh folio through the payment API. Screens are
 * reached through openFromDashboard, which scrolls the dashboard list until a service row appears
 * and taps it; searchFolio then types a folio and waits for its row. Some steps reach past the UI:
 * rowMenu clicks items in the latest popup's list, and scan passes a fake QR result to the
 * fragment's private callback. The server state is checked through the same Retrofit API the app
 * uses.
 */
package am.aztre.ensitech.recaudacion;

import static am.aztre.ensitech.recaudacion.AppRun.click;
import static am.aztre.ensitech.recaudacion.AppRun.others;
import static am.aztre.ensitech.recaudacion.AppRun.type;
import static am.aztre.ensitech.recaudacion.AppRun.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import am.aztre.ensitech.recaudacion.activities.DigitalPassShowActivity;
import am.aztre.ensitech.recaudacion.activities.FragmentContainerInternalActivity;
import am.aztre.ensitech.recaudacion.helpers.DigitalPassHelper;
import am.aztre.ensitech.recaudacion.models.DigitalPass;
import am.aztre.ensitech.recaudacion.models.NonPublicServantReq;
import am.aztre.ensitech.recaudacion.services.APIFolioPayment;
import am.aztre.ensitech.recaudacion.services.APIPayment;
import am.aztre.ensitech.recaudacion.services.APIService;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.HashMap;
import java.util.Scanner;

/**
 * Paying a cash pass by folio, digital passes, licence validation and inspector validation, run
 * from the dashboard against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class FolioAndValidationJobsTest {

    /**
     * Holds the folio the server issued for MARIA in setUp. Tests search it, pay it or turn it
     * into a digital pass.
     */
    private String folio;

    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
        // Picasso's content provider is set up here so that image loads on the pass and inspector
        // screens find the context it supplies.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The folio is issued through the API directly, so each test starts with a payable pass
        // without going through the request screens.
        folio = issueFolio("MARIA");
    }

    @Test
    public void payCashPassByFolio() throws Exception {
        Activity folioScreen = searchFolio(folio);
        assertTrue(AppRun.screenText(folioScreen).contains("MARIA RUIZ\nConstancia de no servidor público\nActivo"));
        click(folioScreen.findViewById(R.id.pf_digital_pay));
        Activity select = AppRun.next(folioScreen);
        // The payment choice is hosted in FragmentContainerInternalActivity, and the certificate's
        // fee of $180.00 carries over to it.
        assertTrue(select instanceof FragmentContainerInternalActivity);
        assertTrue(AppRun.screenText(select).contains("Total a pagar\n$180.00\nElige cómo quieres pagar"));
    }

    @Test
    public void shortFolioIsRefusedAndUnknownFolioShowsTheServerMessage() throws Exception {
        Activity folioScreen = openFromDashboard(true, "Pago de Pase de Caja");
        TextView folioField = folioScreen.findViewById(R.id.fp_folio_number);
        // Seven characters are refused on the screen itself, with no server call, so the message
        // can be checked right after the click.
        folioField.setText("2601000");
        click(folioScreen.findViewById(R.id.pf_search));
        assertTrue(AppRun.screenText(folioScreen).contains("El folio debe tener 15 caracteres"));
        // Fifteen characters pass the length check. The not-found text comes back from the server
        // later, so idleUntil waits for it.
        folioField.setText("260100000009999");
        click(folioScreen.findViewById(R.id.pf_search));
        assertTrue(AppRun.idleUntil(() -> AppRun.screenText(folioScreen).contains("No se encontró el folio 260100000009999.")));
    }

    /** Under the start command's rendering, where the barcode and the logo are really decoded. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void digitalPassesAreGeneratedShownSynchronisedAndDeleted() throws Exception {
        // A second folio gives the list two passes, so one can be deleted while the other is
        // checked to remain.
        String second = issueFolio("PEDRO");
        Activity show = generatePass(searchFolio(folio));
        assertTrue(show instanceof DigitalPassShowActivity);
        ImageView barcode = show.findViewById(R.id.dps_barcode);
        ImageView logo = show.findViewById(R.id.dps_sonora_logo);
        // The stub server's barcode is 600 pixels wide.
        assertTrue(AppRun.idleUntil(() -> barcode.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) barcode.getDrawable()).getBitmap() != null
                && ((BitmapDrawable) barcode.getDrawable()).getBitmap().getWidth() == 600));
        // Picasso hands its images over in batches a moment apart: the time passes as the user waits.
        assertTrue(AppRun.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return logo.getDrawable() != null;
        }));
        assertTrue(AppRun.screenText(show).contains("Importe\n$180.00"));
        Activity folioScreen = searchFolio(second);
        generatePass(folioScreen);
        // A pass kept from an earlier session that the server no longer has
        DigitalPass stale = new DigitalPass();
        stale.setId(4999);
        stale.setFolio("260100000004999");
        stale.setContractType("NON_PUBLIC_SERVER");
        // The stale pass is saved only after both real passes exist. When the pass list opens, it
        // must drop this one and keep the other two.
        DigitalPassHelper.saveDigitalPass(stale);

        click(folioScreen.findViewById(R.id.pf_digital_pass));
        Activity passes = AppRun.next(folioScreen);
        ViewGroup list = passes.findViewById(R.id.dp_digital_list);
        // A size of 2 means the two generated passes remain and folio 260100000004999 was removed
        // from local storage as well as from the list.
        assertTrue(AppRun.idleUntil(() -> DigitalPassHelper.getCurrentDigitalPasses().size() == 2
                && withText(list, stale.getFolio()) == null && withText(list, folio) != null && withText(list, second) != null));

        // Row menu: share the first pass as an image that the chosen app can open
        rowMenu(list, folio, R.id.dp_share_menu);
        Activity shared = AppRun.next(passes);
        assertTrue(AppRun.idleUntil(() -> shadowOf(shared).peekNextStartedActivity() != null));
        // The started intent is a chooser: EXTRA_INTENT holds the inner send intent, and its
        // EXTRA_STREAM is the shared image's URI.
        Uri image = shadowOf(shared).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
        // Decoding the stream checks that the content URI serves a real image, not just a URI.
        assertTrue(BitmapFactory.decodeStream(shared.getContentResolver().openInputStream(image)).getWidth() > 0);

        // Row menu: delete the second pass, here and on the server
        rowMenu(list, second, R.id.dp_delete_menu);
        // The positive button confirms the deletion that the row menu asked about.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        APIFolioPayment api = APIService.getInstance().getPrivateRetrofit().create(APIFolioPayment.class);
        // The deletion reaches the server asynchronously, so the check polls until the deleted
        // folio gives 404. The kept folio must still give 200. code turns network failures into
        // -1, so polling continues through them.
        assertTrue(AppRun.idleUntil(() -> code(api.loadFolioPaymentDigitalPass(second)) == 404));
        assertNull(DigitalPassHelper.getDigitalPassByFolio(second));
        assertEquals(200, code(api.loadFolioPaymentDigitalPass(folio)));

        click(passes.findViewById(R.id.dp_delete_all));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // After delete all confirms, local storage is empty and the list shows its empty-state
        // text.
        assertTrue(DigitalPassHelper.getCurrentDigitalPasses().isEmpty());
        assertTrue(AppRun.screenText(passes).contains("No tienes pases digitales guardados."));
    }

    /** Picks the item of the row menu of the pass with the folio. */
    private static void rowMenu(ViewGroup list, String folio, int itemId) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), folio) != null) {
                // Opens the more-options menu of each row showing the folio. The popup read below
                // is the latest one opened.
                click(list.getChildAt(i).findViewById(R.id.dp_more_options));
            }
        }
        ListView menu = findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == itemId) {
                // The click passes the position and the adapter's item id with no view. The item
                // is matched by menu id, not by position.
                menu.performItemClick(null, i, menu.getAdapter().getItemId(i));
            }
        }
    }

    @Test
    public void licenceValidationOpensTheConfiguredPage() throws Exception {
        // Licence validation is found under "otros servicios", so openFromDashboard(false) goes
        // through others().
        Activity screen = openFromDashboard(false, "Validación de Licencias");
        View validate = screen.findViewById(R.id.pf_validation);
        // The validate button starts out disabled, so the test waits until it is enabled before
        // tapping.
        assertTrue(AppRun.idleUntil(() -> validate.isEnabled()));
        click(validate);
        // An empty field shows "Campo requerido" and starts no activity.
        assertTrue(AppRun.screenText(screen).contains("Campo requerido"));
        assertNull(shadowOf(screen).peekNextStartedActivity());
        ((TextView) screen.findViewById(R.id.fp_folio_number)).setText(" 26A00012345678 ");
        click(validate);
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The spaces around the typed licence are absent from the URL. The base comes from the
        // recaudacion.server system property.
        assertEquals(System.getProperty("recaudacion.server") + "/api/v1-2/ValidacionLicencia/Consulta?folio=26A00012345678",
                page.getDataString());
        // The \A delimiter makes Scanner return the whole page in one token, so the stub server's
        // HTML can be searched.
        String shown = new Scanner(new URL(page.getDataString()).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(shown, shown.contains("Licencia: 26A00012345678</p><p>Tipo: AUTOMOVILISTA</p><p>Titular: JUAN PEREZ GARCIA"));
    }

    @Test
    public void inspectorValidationShowsTheCardAndPhotoOfAnActiveInspector() throws Exception {
        Activity screen = openInspectorScanner();
        scan(screen, "10234");
        assertTrue(AppRun.idleUntil(() -> screen.findViewById(R.id.info_inspector_ll).getVisibility() == View.VISIBLE));
        // Number 10234 is an active inspector on the stub server. The card lists name, employee
        // number and position.
        assertTrue(AppRun.screenText(screen).contains("CARLOS IBARRA SOTO\nNúmero de empleado\n10234\nPuesto\nInspector fiscal"));
        ImageView photo = screen.findViewById(R.id.iv_scan);
        assertTrue(AppRun.idleUntil(() -> {
            // Picasso hands its results over in batches 200 ms apart
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The photo counts as loaded only when its bitmap is 240 pixels wide, which tells it
            // apart from any placeholder drawable.
            return photo.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == 240;
        }));
    }

    @Test
    public void unknownInspectorAndNonNumericCodeShowTheirMessages() throws Exception {
        Activity screen = openInspectorScanner();
        // A number unknown to the server gives the not-found message, waited for because it
        // arrives asynchronously.
        scan(screen, "99999");
        assertTrue(AppRun.idleUntil(() -> AppRun.screenText(screen).contains("No se encontró el folio del inspector.")));
        // Tapping Escanear again starts a new scan before the non-numeric code is passed in.
        click(screen.findViewById(R.id.fab_other_scan));
        scan(screen, "https://otro.example/qr");
        assertTrue(AppRun.screenText(screen).contains("Error al escanear QR"));
        // The loader shown before the number was read is gone again
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // After the error, the photo view is visible again.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_scan).getVisibility());
    }

    /** Opens inspector validation on a device with a camera the app may use, and taps Escanear. */
    private static Activity openInspectorScanner() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The camera permission and a camera feature are both set so the inspector screen can
        // start its scanner.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        Activity screen = openFromDashboard(false, "Validación de Inspectores");
        click(screen.findViewById(R.id.fab_other_scan));
        return screen;
    }

    /** Hands a scanned text to the callback the screen gave the camera's barcode view. */
    private static void scan(Activity screen, String text) throws Exception {
        // The fragment in fl_new_launch comes from the platform fragment manager. Its private
        // callback field is read by reflection, so renaming that field breaks this helper.
        Object fragment = screen.getFragmentManager().findFragmentById(R.id.fl_new_launch);
        Field callback = fragment.getClass().getDeclaredField("callback");
        callback.setAccessible(true);
        ((BarcodeCallback) callback.get(fragment)).barcodeResult(
                new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
    }

    /** Taps "Pase digital" on the folio's row and returns the screen it opens. */
    private static Activity generatePass(Activity folioScreen) throws Exception {
        click(folioScreen.findViewById(R.id.pf_digital_generate));
        // Pass generation starts the show screen asynchronously, so the helper waits for a started
        // activity before taking it.
        assertTrue(AppRun.idleUntil(() -> shadowOf(folioScreen).peekNextStartedActivity() != null));
        return AppRun.next(folioScreen);
    }

    private static Activity searchFolio(String folioNumber) throws Exception {
        Activity folioScreen = openFromDashboard(true, "Pago de Pase de Caja");
        type(folioScreen, R.id.fp_folio_number, folioNumber);
        click(folioScreen.findViewById(R.id.pf_search));
        View list = folioScreen.findViewById(R.id.az_folio_list);
        // The search counts as done only when the result list is visible and a row reads "Activo".
        assertTrue(AppRun.idleUntil(() -> list.getVisibility() == View.VISIBLE && withText(list, "Activo") != null));
        return folioScreen;
    }

    /** Issues a cash pass: a non-public-servant certificate to be paid at the bank window. */
    private static String issueFolio(String name) throws Exception {
        HashMap<String, Object> person = new HashMap<>();
        person.put("nombre", name);
        person.put("apellido_paterno", "RUIZ");
        person.put("correo_electronico", "ruiz@correo.example");
        HashMap<String, Object> body = new HashMap<>();
        // The request has the applicant's name, surname and email, plus tipo_pago 0, posted to the
        // non-public-servant endpoint.
        body.put("tipo_pago", 0);
        body.put("datos_solicitante", person);
        return APIService.getInstance().getPrivateRetrofit().create(APIPayment.class)
                .loadPaymentData(NonPublicServantReq.getInstance().paymentEndpoint(), body).execute().body().getFolio();
    }

    /** Opens the dashboard (main tab, or "otros servicios" from the drawer) and taps the service. */
    private static Activity openFromDashboard(boolean main, String service) throws Exception {
        Activity dash = main ? AppRun.launchMain() : others();
        RecyclerView list = dash.findViewById(R.id.az_contract_list);
        assertTrue(AppRun.idleUntil(() -> {
            // The list scrolls 200 pixels per poll until the service text appears, then stops
            // scrolling.
            list.scrollBy(0, withText(list, service) == null ? 200 : 0);
            return withText(list, service) != null;
        }));
        View row = withText(list, service);
        // The walk climbs from the matched text view to the list's direct child, so the click
        // lands on the row itself.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        click(row);
        return AppRun.next(dash);
    }

    /**
     * Returns the HTTP status, or -1 when the call fails with an IOException, so callers can
     * compare codes without handling exceptions.
     */
    private static int code(retrofit2.Call<?> call) {
        try {
            return call.execute().code();
        } catch (java.io.IOException e) {
            return -1;
        }
    }

    /**
     * A depth-first search that returns the first ListView found, or null. A view that is not a
     * ViewGroup runs the loop zero times.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
