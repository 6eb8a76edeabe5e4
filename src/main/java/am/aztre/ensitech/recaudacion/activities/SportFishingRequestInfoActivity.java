package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.models.FishingSolicitation;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Applicant of a new sport fishing request: name, RFC and e-mail go into the FishingSolicitation
 * singleton, then the detail screen picks the permit. The form is a layout of its own in
 * fl_new_launch, not a fragment.
 */
public class SportFishingRequestInfoActivity extends DrawerActivity {

    static final String RFC_REGEX = "^([A-Z\u00d1&]{3,4}\\d{2}[01]\\d(([0-2]\\d)|(3[0-1]))[A-Z\\d]{0,3})$";
    static final String EMAIL_REGEX = "^[_a-zA-Z0-9-]+(\\.[_a-zA-Z0-9-]+)*@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*(\\.[a-zA-Z]{1,6})$";

    EditText nameEditText;
    EditText rfcEditText;
    EditText emailEditText;

    @Override
    protected String getActivityTitle() {
        return "Datos del solicitante";
    }

    @Override
    protected Fragment createFragment() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_sport_fishing_request_info, (ViewGroup) findViewById(R.id.fl_new_launch), true);
        nameEditText = findViewById(R.id.sps_info_name);
        rfcEditText = findViewById(R.id.sps_info_rfc);
        emailEditText = findViewById(R.id.sps_info_email);
        findViewById(R.id.sps_info_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onContinue();
            }
        });
    }

    /**
     * Every field is checked, so all errors show at once; the detail screen opens only when all
     * pass. The RFC is kept in upper case.
     */
    void onContinue() {
        String name = nameEditText.getText().toString().trim();
        String rfc = rfcEditText.getText().toString().trim().toUpperCase();
        String email = emailEditText.getText().toString().trim();
        boolean valid = validate(R.id.sps_info_name_layout, name, null, 0);
        valid = validate(R.id.sps_info_rfc_layout, rfc, RFC_REGEX, R.string.az_error_rfc_field) && valid;
        valid = validate(R.id.sps_info_email_layout, email, EMAIL_REGEX, R.string.az_error_email_field) && valid;
        if (!valid) {
            return;
        }

        FishingSolicitation solicitation = FishingSolicitation.getInstance();
        solicitation.setName(name);
        solicitation.setRfc(rfc);
        solicitation.setEmail(email);
        ActivityHelper.launchNewActivity(this, SportFishingRequestDetailActivity.class, false);
    }

    /**
     * Shows the error on the field's TextInputLayout: empty text, or text not matching regex when
     * one is given.
     */
    boolean validate(int layoutId, String text, String regex, int messageId) {
        TextInputLayout layout = findViewById(layoutId);
        String error = null;
        if (text.isEmpty()) {
            error = getString(R.string.az_error_field_required);
        } else if (regex != null && !text.matches(regex)) {
            error = getString(messageId);
        }
        layout.setErrorEnabled(error != null);
        layout.setError(error);
        return error == null;
    }
}
