/*
 * Lets the user order a quantity of the wildlife concept currently held by
 * WildlifeConceptInstance, showing its description and unit cost and updating a computed total as
 * the quantity is typed. On accept, Saripaar checks that the three fields are not empty. On
 * success, the quantity and the total parsed back from the displayed text are written into the
 * concept, the dialog closes and the owning WildLifeFragment refreshes through updateData.
 * Validation errors appear on the TextInputLayout around each field and are cleared when that
 * field regains focus.
 */
package am.aztre.ensitech.recaudacion.fragments.dialogs;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.fragments.WildLifeFragment;
import am.aztre.ensitech.recaudacion.helpers.StringHelper;
import am.aztre.ensitech.recaudacion.models.WildLifeConcept;
import am.aztre.ensitech.recaudacion.models.instances.WildlifeConceptInstance;

import android.app.DialogFragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.android.material.textfield.TextInputLayout;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;

public class WildLifeRequestDialog extends DialogFragment implements Validator.ValidationListener {

    /**
     * Set through getNewInstance; onValidationSucceeded calls updateData on it. It is null when
     * the system recreates the dialog.
     */
    WildLifeFragment wildLifeFragment;
    View view;

    @BindView(R.id.wl_description_request)      TextView  detailDescription;
    @BindView(R.id.wl_amount_request)
    @NotEmpty(messageResId = R.string.az_error_field_required)             EditText  detailAmount;
    @BindView(R.id.wl_cost_request)
    @NotEmpty(messageResId = R.string.az_error_field_required)             EditText  detailCost;
    @BindView(R.id.wl_quantity_request)
    @NotEmpty(messageResId = R.string.az_error_field_required)             EditText detailRequest;

    /**
     * Concept read in onCreateView; fillUI reads from it, and onValidationSucceeded writes amount
     * and total into it.
     */
    WildLifeConcept instance;
    Validator validator;

    public static WildLifeRequestDialog getNewInstance(WildLifeFragment wildLifeFragment){
        WildLifeRequestDialog instance = new WildLifeRequestDialog();
        instance.setFragment(wildLifeFragment);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_wild_life_request, null);
        ButterKnife.bind(this, view);

        validator = new Validator(this);
        validator.setValidationListener(this);

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.layout_square);
        // Touching outside does not close it; only the cancel and accept paths dismiss.
        getDialog().setCanceledOnTouchOutside(false);

        // Must be read before fillUI, which dereferences it.
        instance = WildlifeConceptInstance.getInstance().getEntity();

        fillUI();

        return view;
    }

    public void fillUI(){
        detailDescription.setText(instance.getDescription());
        // The amount field shows the unit cost, formatted by StringHelper.doubleFormat.
        detailAmount.setText(StringHelper.doubleFormat(instance.getCost()));

        detailRequest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty quantity shows the currency-zero string instead of parsing.
                if (!detailRequest.getText().toString().equals("")) {
                    // Multiplies the unit cost by the typed quantity, e.g. a cost of 612.50 and a
                    // quantity of 3 give 1837.50, which is then shown formatted in the cost field.
                    double cost = instance.getCost() * Integer.valueOf(detailRequest.getText().toString()).intValue();
                    detailCost.setText(String.valueOf(StringHelper.doubleFormat(Double.valueOf(cost))));
                } else {
                    detailCost.setText(WildLifeRequestDialog.this.getResources().getString(R.string.currency_zero));
                }
            }
        });
    }

    @OnClick(R.id.wl_cancel)
    public void cancel(View view){
        dismiss();
    }

    @OnClick(R.id.wl_accept)
    public void setValues(View view){
        validator.validate();
    }

    @Override
    public void onValidationSucceeded() {
        // The quantity is parsed from the text again, and the total is taken from the displayed
        // cost rather than recomputed.
        instance.setAmount(Integer.valueOf(detailRequest.getText().toString()));
        // Strip currency symbol and separators; the remaining digits include two decimals
        String totalStr = detailCost.getText().toString().replaceAll("[$,.]", "");
        // e.g. a displayed "$1,234.50" becomes "123450" and then 1234.5.
        instance.setTotal(Double.parseDouble(totalStr) / 100);
        dismiss();
        // The concept already holds the new amount and total when updateData runs.
        if (wildLifeFragment != null) {
            wildLifeFragment.updateData();
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getView().getContext());

            if(view instanceof EditText){
                ((EditText)view).clearFocus();
                // Assumes each EditText sits two levels below a TextInputLayout; the hint is
                // hidden while the error shows.
                TextInputLayout inputLayout = (TextInputLayout) view.getParent().getParent();
                inputLayout.setErrorEnabled(true);
                inputLayout.setError(message);
                inputLayout.setHintEnabled(false);
            } else {
                Toast.makeText(this.view.getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Shared by all three fields; regaining focus removes a validation error and restores the
     * hint.
     */
    @OnFocusChange({R.id.wl_amount_request, R.id.wl_cost_request, R.id.wl_quantity_request})
    public void onFocus(View view, boolean hasFocus){
        if(hasFocus){
            if(view instanceof EditText){
                TextInputLayout inputLayout = (TextInputLayout) view.getParent().getParent();
                if(inputLayout.isErrorEnabled()){
                    inputLayout.setErrorEnabled(false);
                    inputLayout.setHintEnabled(true);
                }
            }
        }
    }

    public void setFragment(WildLifeFragment wildLifeFragment){
        this.wildLifeFragment = wildLifeFragment;
    }
}
