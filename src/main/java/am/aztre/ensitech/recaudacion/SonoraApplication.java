/*
 * Sets up process-wide state when the app starts and exposes it through static members that any
 * screen can read. onCreate stores the instance, gets the analytics singleton, registers the
 * optional-email validation rule, initializes the user and digital-pass helpers, starts the
 * downloader and captures the display metrics. The static getters return null until onCreate has
 * run. Static constants hold service endpoints, validation patterns and preference key names. The
 * current credential lives only in a static field, so it is lost whenever the process ends.
 */
package am.aztre.ensitech.recaudacion;

import am.aztre.ensitech.recaudacion.helpers.CurrentUserHelper;
import am.aztre.ensitech.recaudacion.helpers.DigitalPassHelper;
import am.aztre.ensitech.recaudacion.helpers.SharedPreferencesHelper;
import am.aztre.ensitech.recaudacion.models.Credential;
import am.aztre.ensitech.recaudacion.utils.OptionalEmail;

import android.app.Application;
import android.util.DisplayMetrics;

import com.downloader.PRDownloader;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.mobsandgeeks.saripaar.Validator;

public class SonoraApplication extends Application {
    /**
     * Set once in onCreate; getDefaultTracker dereferences it, so trackers can only be built after
     * the application has been created.
     */
    private static GoogleAnalytics mAnalytics;
    /**
     * Created lazily by getDefaultTracker and then reused for the life of the process.
     */
    private static Tracker mTracker;
    private static Application application;
    private static DisplayMetrics metrics;

    public static final String FILE_PROVIDER_NAME = "am.aztre.ensitech.recaudacion.provider";

    public static final String GROUP_ID = "YOUR_OPENPAY_MERCHANT_ID";

    public static final String GROUP_PUBLIC_KEY = "YOUR_OPENPAY_PUBLIC_KEY";

    public static final Boolean IS_OPENPAY_PRODUCTION = true;

    public static final String API_OPEN_URL = "https://payments-open.example/api/v1-2/";

    public static final String API_BASE_URL = "https://payments-main.example/api/v1-2/";

    public static final String CMSWEBAPI_URL = "https://content-host.example/umbraco/api/";

    public static final String WEBAPI_URL = "https://service-host.example/api/app/";

    public static final String BANK_ENDPOINT = "https://payments-main.example/Movil_Pagos/Solicitud_Pagos";

    public static final String DATE_FORMAT_yyyyMMdd = "yyyyMMdd";

    public static final String EMAIL_REGEX = "^([_a-zA-Z0-9-]+(\\.[_a-zA-Z0-9-]+)*@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*(\\.[a-zA-Z]{1,6}))?$";

    /**
     * Accepts three or four letters (A to Z, Ñ or &), two digits, a digit pair starting with 0 or
     * 1, a pair from 00 to 31, then up to three letters or digits, e.g. "ABCD850101XYZ"; the
     * whitespace-only branch lets blank input pass.
     */
    public static final String RFC_REGEX = "^([A-ZÑ&]{3,4}\\d{2}[01]\\d(([0-2]\\d)|(3[0-1]))[A-Z\\d]{0,3})|(\\s*)$";

    /**
     * Ten digits, e.g. "6621234567", or whitespace only, so an empty phone field passes.
     */
    public static final String PHONE_REGEX = "^(\\d{10})|(\\s*)$";

    /**
     * One or more characters, none of which is a hyphen or whitespace: "abc123" passes, "abc-123"
     * and the empty string fail.
     */
    public static final String PASSWORD_REGEX = "^([^\\-\\s]+)$";

    /**
     * Has no anchors, so whether extra characters around the five digits are allowed depends on
     * the matching call used.
     */
    public static final String ZIP_CODE_REGEX = "\\d{5}";

    /**
     * Kept only in memory; setCurrentCredential is the only writer and nothing here persists it.
     */
    private static Credential currentCredential;

    public static final String PREFS_NAME = "am.aztre.ensitech.recaudacion";
    public static final String TAG_NAME = "TAG_NAME";
    public static final String TAG_EMAIL = "TAG_EMAIL";
    public static final String TAG_PHONE = "TAG_PHONE";
    public static final String TAG_RFC = "TAG_RFC";
    public static final String TAG_DIGITAL_PASS = "TAG_DIGITAL_PASS";
    public static final String TAG_USER_ID = "TAG_USER_ID";
    public static final String TAG_API_KEY = "TAG_API_KEY";
    public static final String TAG_TIPOCONTRIBUYENTE = "TAG_TIPOCONTRIBUYENTE";


    public static Credential getCurrentCredential() {
        return currentCredential;
    }

    public static void setCurrentCredential(Credential currentCredential) {
        SonoraApplication.currentCredential = currentCredential;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        mAnalytics = GoogleAnalytics.getInstance(this);

        Validator.registerAnnotation(OptionalEmail.class);
        CurrentUserHelper.initializeHelper(this);
        DigitalPassHelper.initializeHelper(this);

        PRDownloader.initialize(getApplicationContext());
        metrics = getResources().getDisplayMetrics();
        // Runs on every process start, so "is_first" is true again after each launch, whatever was
        // stored before.
        SharedPreferencesHelper.saveAttributeBoolean("is_first", true);
    }

    public static DisplayMetrics getDisplayMetrics() {
        return metrics;
    }

    /**
     * Synchronized so that two threads calling it at the same time cannot each create a tracker;
     * the first caller creates it and every later caller gets the same instance.
     */
    public synchronized Tracker getDefaultTracker() {

        if (mTracker == null) {
            mTracker = mAnalytics.newTracker(R.xml.global_tracker);
        }
        return mTracker;
    }

    public static Application getApplication() {
        return SonoraApplication.application;
    }
}
