/*
 * Drives the civil-registry, criminal-record, non-public-servant, tender, other-tax and wildlife
 * flows against a fresh stub server. Each flow opens from the dashboard or the other-services tab,
 * then fills its forms and steps on with buttons or the toolbar's next item. Most flows end on the
 * SELECT_PAYMENT screen, where selectPayment serializes the shared payment entity so the test can
 * check the fields that would be sent. click and nextTo wait for the loader and build whatever was
 * started. waitForItems waits for a spinner's entries, and pickDate drives the date dialog. The
 * PaymentEntityInstance and OtherConceptInstance singletons carry state that the app fills as each
 * flow runs.
 */
package am.aztre.ensitech.recaudacion;

import static am.aztre.ensitech.recaudacion.AppRun.others;
import static am.aztre.ensitech.recaudacion.AppRun.shows;
import static am.aztre.ensitech.recaudacion.AppRun.started;
import static am.aztre.ensitech.recaudacion.AppRun.tap;
import static am.aztre.ensitech.recaudacion.AppRun.tapRow;
import static am.aztre.ensitech.recaudacion.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import am.aztre.ensitech.recaudacion.activities.FragmentContainerInternalActivity;
import am.aztre.ensitech.recaudacion.models.OtherConcept;
import am.aztre.ensitech.recaudacion.models.PaymentInterface;
import am.aztre.ensitech.recaudacion.models.instances.OtherConceptInstance;
import am.aztre.ensitech.recaudacion.models.instances.PaymentEntityInstance;
import am.aztre.ensitech.recaudacion.utils.FragmentType;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.satsuware.usefulviews.LabelledSpinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** Civil registry, criminal record, non-public servant, tender, other taxes, wildlife. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CivilAndTaxJobsTest {

    /**
     * Each test gets fresh stub data and the statics that AppRun resets.
     */
    @Before
    public void setUp() {
        AppRun.startServer();
    }

    /** Clicks the view once the loader has gone and builds the activity it opens once the answers are back. */
    static Activity click(Activity a, int id) throws Exception {
        // No idle runs between the tap and started. started itself idles until an activity is
        // started, for up to twenty seconds, and then builds it or gives null.
        AppRun.loaded();
        a.findViewById(id).performClick();
        return started(a);
    }

    /** The toolbar's next_to item. */
    static Activity nextTo(Activity a) throws Exception {
        // Same wait-and-build as click, triggered through the toolbar's next item instead of a
        // view.
        AppRun.loaded();
        shadowOf(a).clickMenuItem(R.id.next_to);
        return started(a);
    }

    /** Waits for the spinner's items and for the form to finish loading (its loader gone). */
    static void waitForItems(Activity a, int spinnerId) {
        // The count check waits for the spinner's entries. loaded then waits for the loader, which
        // can still show after the entries arrive.
        AppRun.idleUntil(() -> ((LabelledSpinner) a.findViewById(spinnerId)).getSpinner().getCount() > 0);
        AppRun.loaded();
    }

    static void pickDate(Activity a, int id, int year, int month, int day) {
        // checkedPerformClick throws when the view is not visible or enabled, so a hidden date
        // field fails here instead of silently doing nothing.
        shadowOf((View) a.findViewById(id)).checkedPerformClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based: month 4 ends up written as 05 in the request bodies checked
        // below.
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idleUntil(() -> true);
    }

    /** SELECT_PAYMENT showing the amount; gives the body the entity would send. */
    static String selectPayment(Activity pay, String amount) {
        // Checks the exact class, not a subclass, and the fragment the intent asks for.
        assertEquals(FragmentContainerInternalActivity.class, pay.getClass());
        assertEquals(FragmentType.SELECT_PAYMENT, pay.getIntent().getSerializableExtra("FRAGMENT_TYPE"));
        assertTrue(AppRun.screenText(pay), shows(pay, amount));
        // The body comes from the shared payment entity that the finished form filled, serialized
        // with Gson.
        return new Gson().toJson(entity().toPaymentReqJSON(false));
    }

    static PaymentInterface entity() {
        // Whichever flow last prepared a payment set this entity.
        return PaymentEntityInstance.getInstance().getPaymentEntity();
    }

    static Activity searchCertificate(Activity dash, int type, String year, String... names) throws Exception {
        Activity search = tap(dash, R.id.az_contract_list, "Actas del Registro Civil");
        ((LabelledSpinner) search.findViewById(R.id.cv_type_record)).setSelection(type);
        // Idles once so the selection's handler runs before any field is typed into.
        AppRun.idleUntil(() -> true);
        // Each row lists the year field first, then the name fields in the order the names are
        // passed. Type 2 takes six names, three for each contracting party.
        int[][] fields = {{R.id.cvb_marriege_year, R.id.cvb_name, R.id.cvb_lastname, R.id.cvb_mother_surname},
                {R.id.cvd_marriege_year, R.id.cvd_name, R.id.cvd_lastname, R.id.cvd_mother_surname},
                {R.id.cvm_marriege_year, R.id.cv_contract1_name, R.id.cv_contract1_lastname, R.id.cv_contract1_surname,
                        R.id.cv_contract2_name, R.id.cv_contract2_lastname, R.id.cv_contract2_surname}};
        type(search, fields[type][0], year);
        for (int i = 0; i < names.length; i++) {
            type(search, fields[type][i + 1], names[i]);
        }
        // The search button opens the results list.
        return click(search, R.id.cv_search);
    }

    @Test
    public void civilRegistryCertificate() throws Exception {
        Activity found = searchCertificate(AppRun.launchMain(), 0, "1980", "JUAN", "PEREZ", "GARCIA");
        Activity details = tap(found, R.id.cvtr_result_list, "JUAN PEREZ GARCIA");
        assertTrue(shows(details, "PEGJ800101HSRRRN09"));
        Activity request = click(details, R.id.cv_detail_topayment);
        // The certificate costs 200.00 less a 20.00 discount, a total of 180.00.
        assertTrue(shows(request, "$200.00\nDescuento\n$20.00\nTotal\n$180.00"));
        ((LabelledSpinner) request.findViewById(R.id.cv_request_format)).setSelection(1);
        type(request, R.id.cv_request_field_email, "juan.perez@correo.mx");
        String sent = selectPayment(click(request, R.id.cv_request_btn_next), "$180.00");
        assertTrue(sent, sent.contains("\"id_detalle\":7001") && sent.contains("\"formato_acta\":1")
                && sent.contains("\"correo_electronico\":\"juan.perez@correo.mx\""));
    }

    @Test
    public void civilRegistrySearchWithoutMatchSaysSo() throws Exception {
        // The search is run signed in and matches nothing.
        AppRun.logIn("PEGJ800101AB1", "secreto1");
        Activity found = searchCertificate(AppRun.launchMain(), 0, "1980", "PEDRO", "PEREZ", "GARCIA");
        assertTrue(shows(found, "No se encontraron actas con los datos proporcionados."));
    }

    /** Death and marriage details show their own fields (civil status, registry year). */
    @Test
    public void certificateDetailsShowTheirRecordsFields() throws Exception {
        // A death record is found by its year and three names.
        Activity death = searchCertificate(AppRun.launchMain(), 1, "2015", "ROBERTO", "SANCHEZ", "MORA");
        assertTrue(shows(tap(death, R.id.cvtr_result_list, "ROBERTO"), "Estado Civil\nCASADO"));
        // A marriage search passes both parties' names.
        Activity marriage = searchCertificate(AppRun.launchMain(), 2, "2005", "JUAN", "PEREZ", "GARCIA", "LAURA", "MENDEZ", "SOTO");
        assertTrue(shows(tap(marriage, R.id.cvtr_result_list, "LAURA"), "Año de Registro\n2005"));
    }

    @Test
    public void criminalRecordByLicence() throws Exception {
        // others opens the other-services tab, and tap picks the service's row from its list.
        Activity form = tap(others(), R.id.az_contract_list, "Carta de No Antecedentes Penales");
        waitForItems(form, R.id.cr_cities);
        type(form, R.id.cr_number_license, "26A00012345678");
        // Searching by licence number leads straight to payment.
        String sent = selectPayment(click(form, R.id.cr_search), "$215.00");
        assertTrue(sent, sent.contains("\"numero_licencia\":\"26A00012345678\""));
        assertEquals("Carta de no antecedentes penales JUAN PEREZ GARCIA", entity().getPaymentDescription());
    }

    @Test
    public void criminalRecordBySections() throws Exception {
        Activity form = tap(others(), R.id.az_contract_list, "Carta de No Antecedentes Penales");
        waitForItems(form, R.id.cr_cities);
        ((LabelledSpinner) form.findViewById(R.id.cr_type_request)).setSelection(1);
        AppRun.idleUntil(() -> true);
        type(form, R.id.cr_name, "MARIO");
        type(form, R.id.cr_last_name, "RUIZ");
        type(form, R.id.cr_last_surname, "SOTO");
        // The name search leads to a birth-data step before the address steps.
        Activity birth = click(form, R.id.cr_search);
        waitForItems(birth, R.id.cr_birth_state);
        // Month index 4 with day 20 is sent as 20/05, as the body check confirms.
        pickDate(birth, R.id.cr_birth_day, 1985, 4, 20);
        type(birth, R.id.cr_birth_municipality, "HERMOSILLO");
        Activity address = nextTo(birth);
        type(address, R.id.cr_address_street, "REFORMA");
        type(address, R.id.cr_address_num_ouside, "12");
        type(address, R.id.cr_address_colony, "CENTRO");
        type(address, R.id.cr_address_cp, "83000");
        Activity delivery = nextTo(address);
        waitForItems(delivery, R.id.cr_address_delivery_city);
        type(delivery, R.id.cr_address_municipality, "HERMOSILLO");
        // The final step's send button leads to payment for the same amount as the licence search.
        String sent = selectPayment(click(delivery, R.id.cr_address_send_data), "$215.00");
        assertTrue(sent, sent.contains("\"fecha_nacimiento\":\"20/05/1985\"") && sent.contains("\"codigo_postal\":\"83000\""));
    }

    @Test
    public void nonPublicServantCertificate() throws Exception {
        Activity form = tap(others(), R.id.az_contract_list, "Constancia de No Servidor Público");
        // The certificate's price shows before any field is filled.
        assertTrue(AppRun.screenText(form), shows(form, "$180.00"));
        type(form, R.id.nps_field_name_et, "MARIO");
        type(form, R.id.nps_field_last_name_et, "RUIZ");
        type(form, R.id.nps_field_mother_surname_et, "SOTO");
        type(form, R.id.nps_field_email_et, "mario.ruiz@correo.mx");
        pickDate(form, R.id.nps_field_birthday_date_et, 1985, 4, 20);
        String sent = selectPayment(nextTo(form), "$180.00");
        assertTrue(sent, sent.contains("\"fecha_nacimiento\":\"20/05/1985\""));
    }

    /** The tender's applicant step, filled; gives the company step. */
    static Activity tenderCompany() throws Exception {
        // Fills the applicant's fields on the tender letter's first step, then moves to the
        // company step.
        Activity form = tap(others(), R.id.az_contract_list, "Carta para Licitaciones");
        type(form, R.id.t_name, "MARIO");
        type(form, R.id.t_lastname, "RUIZ");
        type(form, R.id.t_mother_surname, "SOTO");
        type(form, R.id.t_email, "mario.ruiz@correo.mx");
        type(form, R.id.t_phone, "6621112233");
        Activity company = nextTo(form);
        type(company, R.id.t_company_municipality, "HERMOSILLO");
        type(company, R.id.t_company_locality, "HERMOSILLO");
        return company;
    }

    @Test
    public void tenderLetter() throws Exception {
        Activity company = tenderCompany();
        // The company step's state spinner must have its entries before the form is used.
        waitForItems(company, R.id.t_company_state);
        type(company, R.id.t_company_email, "compras@empresa.mx");
        type(company, R.id.t_company_quantity, "2");
        // Month index 0 with day 15 is shown in the field with month 01.
        pickDate(company, R.id.t_company_date_request, 2027, 0, 15);
        assertEquals("15/01/2027", ((TextView) company.findViewById(R.id.t_company_date_request)).getText().toString());
        selectPayment(click(company, R.id.t_pay), "$700.00");
        // The applicant keeps their e-mail; the company's goes beside it.
        Map<String, Object> sent = entity().toPaymentReqJSON(false);
        // The applicant's e-mail goes under the nested representante_legal map.
        assertEquals("mario.ruiz@correo.mx", ((Map<?, ?>) sent.get("representante_legal")).get("correo_electronico"));
        assertEquals("compras@empresa.mx", sent.get("correo_electronico"));
        // The petitioner is the three name parts joined by spaces.
        assertEquals("MARIO RUIZ SOTO", entity().getPaymentPetitioner());
    }

    @Test
    public void tenderQuantityAboveTenIsRefused() throws Exception {
        Activity company = tenderCompany();
        // Eleven copies is one over the limit.
        type(company, R.id.t_company_quantity, "11");
        // AppRun.click rather than this class's click, since a refused quantity starts nothing to
        // wait for.
        AppRun.click(company.findViewById(R.id.t_pay));
        assertTrue(shows(company, "La cantidad máxima es 10"));
    }

    /**
     * Opens the type's screen and picks a concept once the type's concepts are loaded; the phone
     * is turned while the concept list shows.
     */
    static Activity otherTaxConcept(String service, String type, String concept) throws Exception {
        Activity form = tap(others(), R.id.az_contract_list, service);
        // Waits until the loaded concepts start with the type's code prefix. The singleton can
        // still hold the previous type's concepts when several types are opened in one test.
        AppRun.idleUntil(() -> {
            List<OtherConcept> concepts = OtherConceptInstance.getInstance().getEntities();
            return concepts != null && !concepts.isEmpty() && concepts.get(0).getCode().startsWith(type);
        });
        AppRun.click(form.findViewById(R.id.cp_select_concept_item_tv));
        // After recreation the original form is stale, so the rest of the flow uses the recreated
        // activity.
        Activity turned = AppRun.recreate(form);
        // The concept list is read from the latest dialog, the one shown after the recreation.
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.select_concept_list), concept);
        return turned;
    }

    @Test
    public void otherTax() throws Exception {
        // The chosen concept costs 320.00, so three of it is 960.00.
        Activity form = otherTaxConcept("Protección Civil", "PC", "Capacitación");
        type(form, R.id.cp_field_quantity_et, "3");
        // The menu click comes without loaded, and shows then waits for the computed total.
        shadowOf(form).clickMenuItem(R.id.next_to);
        assertTrue(shows(form, "$960.00"));
        // Moves the clock two seconds so the delayed step to the person form runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity person = AppRun.next(form);
        type(person, R.id.cp_field_name_et, "MARIO");
        type(person, R.id.cp_field_last_name_et, "RUIZ");
        type(person, R.id.cp_field_mother_surname_et, "SOTO");
        type(person, R.id.cp_field_email_et, "mario.ruiz@correo.mx");
        Activity address = nextTo(person);
        type(address, R.id.cp_field_municipality_et, "HERMOSILLO");
        type(address, R.id.cp_field_last_colony_et, "CENTRO");
        type(address, R.id.cp_field_num_ext_et, "10");
        type(address, R.id.cp_field_zip_code_et, "83000");
        String sent = selectPayment(click(address, R.id.cp_button_continue_bnt), "$960.00");
        // The body carries the concept's code and the quantity typed.
        assertTrue(sent, sent.contains("\"codigo\":\"PC002\"") && sent.contains("\"cantidad\":3"));
        assertEquals("3 x Capacitación en protección civil por persona", entity().getPaymentDescription());
    }

    /** Each of the five types lists its own concepts. */
    @Test
    public void otherTaxTypesListTheirConcepts() throws Exception {
        // Each row gives the service's screen name, its code prefix and one of its concepts.
        String[][] types = {{"Protección Civil", "PC", "Dictamen de protección civil"},
                {"Secretaría de Educación y Cultura", "SE", "Revalidación de estudios"},
                {"Secretaría de Salud", "SS", "Licencia sanitaria"},
                {"CEDES", "CD", "Autorización de impacto ambiental"},
                {"Situación Fiscal. Licitaciones", "LE", "Constancia de situación fiscal"}};
        for (String[] t : types) {
            Activity form = otherTaxConcept(t[0], t[1], t[2]);
            // The screen must show a code made of the type's prefix followed by 00.
            assertTrue(t[1], shows(form, t[1] + "00"));
        }
    }

    @Test
    public void otherTaxQuantityZeroIsRefused() throws Exception {
        Activity form = otherTaxConcept("Secretaría de Salud", "SS", "Certificado médico");
        // A zero quantity is refused before the flow moves on.
        type(form, R.id.cp_field_quantity_et, "0");
        shadowOf(form).clickMenuItem(R.id.next_to);
        assertTrue(shows(form, "La cantidad no puede ser 0"));
    }

    @Test
    public void wildlifeLicence() throws Exception {
        Activity form = tap(others(), R.id.az_contract_list, "Licencia de Vida Silvestre");
        // Waits for the loader before pressing next with no permit chosen.
        AppRun.loaded();
        shadowOf(form).clickMenuItem(R.id.next_to);
        // Pressing next with nothing chosen shows the prompt to pick permits.
        assertTrue(shows(form, "Seleccionar los permisos requeridos"));
        tapRow(form.findViewById(R.id.wl_request_list), "paloma");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.wl_quantity_request)).setText("2");
        dialog.findViewById(R.id.wl_dialog_done).performClick();
        assertTrue(shows(form, "Total\n$840.00"));
        // A permit with cents keeps them in every total: 612.50 x 3.
        tapRow(form.findViewById(R.id.wl_request_list), "codorniz");
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.wl_quantity_request)).setText("3");
        // The dialog shows the line cost as the quantity is typed, before done is pressed.
        assertEquals("$1,837.50", ((TextView) dialog.findViewById(R.id.wl_cost_request)).getText().toString());
        dialog.findViewById(R.id.wl_dialog_done).performClick();
        // 840.00 plus 1,837.50 gives 2,677.50.
        assertTrue(shows(form, "Total\n$2,677.50"));
        // The licence step asks for the holder and the wildlife unit's name and registry.
        Activity licence = nextTo(form);
        type(licence, R.id.wl_lr_name, "MARIO");
        type(licence, R.id.wl_lr_lastname, "RUIZ");
        type(licence, R.id.wl_lr_mothersurname, "SOTO");
        type(licence, R.id.wl_lr_name_uma, "RANCHO EL ALAMO");
        type(licence, R.id.wl_lr_registry_uma, "UMA-SON-001");
        String sent = selectPayment(click(licence, R.id.wl_payment_to), "$2,677.50");
        // Both permits appear in the body with their own quantities.
        assertTrue(sent, sent.contains("\"codigo\":\"VS002\"") && sent.contains("\"cantidad\":2") && sent.contains("\"cantidad\":3")
                && sent.contains("\"registro_uma\":\"UMA-SON-001\""));
    }

    @Test
    public void criminalRecordUnknownLicenceIsReported() throws Exception {
        Activity form = tap(others(), R.id.az_contract_list, "Carta de No Antecedentes Penales");
        waitForItems(form, R.id.cr_cities);
        type(form, R.id.cr_number_license, "26A99999999999");
        // AppRun.click again, since an unknown licence starts no screen.
        AppRun.click(form.findViewById(R.id.cr_search));
        assertTrue(shows(form, "No se encontró la licencia 26A99999999999."));
    }
}
