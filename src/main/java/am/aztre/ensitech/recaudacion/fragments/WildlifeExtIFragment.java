/*
 * Collects applicant data for a wildlife licence request and sends the user on to payment
 * selection. The payment button triggers Saripaar validation of the annotated fields. On success,
 * loadData copies the text fields into the WildlifeReq singleton, which is then installed as the
 * current payment entity. On failure, errors are shown inline on each field's TextInputLayout, and
 * focusing a field that shows an error clears it again.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.models.Person;
import am.aztre.ensitech.recaudacion.models.WildlifeReq;
import am.aztre.ensitech.recaudacion.models.instances.PaymentEntityInstance;
import am.aztre.ensitech.recaudacion.utils.FragmentType;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.android.material.textfield.TextInputLayout;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Pattern;

import java.util.List;

public class WildlifeExtIFragment extends Fragment implements  Validator.ValidationListener {

  View view;
  /**
   * Created in onCreate and created again in onCreateOptionsMenu, with this fragment as listener
   * both times; it must exist before payment_to runs.
   */
  Validator validator;

  @NotEmpty(messageResId = R.string.az_error_field_required)
  @BindView(R.id.wl_lr_lastname)
  EditText lastName;
  @NotEmpty(messageResId = R.string.az_error_field_required)
  @BindView(R.id.wl_lr_mothersurname)
  EditText mothersurName;

  /**
   * These two fields carry no validation annotations, so the UMA name and registry are passed on
   * as typed, even when empty.
   */
  @BindView(R.id.wl_lr_name_uma)
  EditText nameUMA;
  @BindView(R.id.wl_lr_registry_uma)
  EditText registryUMA;

  /**
   * Accepts 3 or 4 characters from A-Z, Ñ or &, then two digits, a month-like pair 00-19, a day
   * 00-31 and up to three letters or digits, as in ABCD850312XY1; the whitespace-only alternative
   * lets the field be left blank.
   */
  @Pattern(
    regex ="^([A-ZÑ&]{3,4}\\d{2}[01]\\d(([0-2]\\d)|(3[0-1]))[A-Z\\d]{0,3})|(\\s*)$",
    messageResId = R.string.az_error_rfc_field
  )
  @BindView(R.id.wl_lr_rfc)
  EditText rfc;

  @NotEmpty(messageResId = R.string.az_error_field_required)
  @BindView(R.id.wl_lr_name)
  EditText name;

  public static WildlifeExtIFragment newInstance() {
    WildlifeExtIFragment fragment = new WildlifeExtIFragment();
    return fragment;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu , MenuInflater menuInflater ) {
    super.onCreateOptionsMenu(menu, menuInflater);
    validator = new Validator(this);
    validator.setValidationListener(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    validator = new Validator(this);
    validator.setValidationListener(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    view = inflater.inflate(R.layout.fragment_wild_life_lisence, container, false);
    ButterKnife.bind(this, view);

    fillUI();
    return view;
  }

  public void fillUI() {

  }

  @OnClick(R.id.wl_payment_to)
  public void payment_to(final View view) {
    // Runs the annotation rules and reports back through onValidationSucceeded or
    // onValidationFailed.
    validator.validate();
  }

  @Override
  public void onValidationSucceeded() {
    // loadData must run before WildlifeReq is installed as the payment entity, so that it already
    // carries the entered person and UMA data.
    loadData();
    // Clears any previous payment entity before WildlifeReq is set.
    PaymentEntityInstance.getInstance().reset();
    PaymentEntityInstance.getInstance().setPaymentEntity(WildlifeReq.getInstance());
    ActivityHelper.launchNewFragmentInternalContainerActivity(getActivity(),
      FragmentType.SELECT_PAYMENT, false);
  }

  @Override
  public void onValidationFailed(List<ValidationError> errors) {
    for (ValidationError error : errors) {
      View view = error.getView();
      String message = error.getCollatedErrorMessage(getView().getContext());

      // Display error messages
      if (view instanceof EditText) {
        ((EditText) view).clearFocus();
        // Assumes the EditText sits two levels under its TextInputLayout, as inside a Material
        // text field; any other layout makes this cast throw.
        TextInputLayout textInputLayout = ((TextInputLayout) view.getParent().getParent());
        textInputLayout.setErrorEnabled(true);
        textInputLayout.setError(message);
        // The hint stays hidden while the error shows, and onFocus turns it back on.
        textInputLayout.setHintEnabled(false);
      } else {
        // Errors on views that are not EditText fall back to a long Toast.
        Toast.makeText(this.view.getContext(), message, Toast.LENGTH_LONG).show();
      }
    }
  }

  @OnFocusChange({R.id.wl_lr_rfc, R.id.wl_lr_name, R.id.wl_lr_lastname,
    R.id.wl_lr_mothersurname})
  public void onFocus(View view, boolean hasFocus) {
    if (hasFocus) {
      if (view instanceof EditText) {
        TextInputLayout textInputLayout = ((TextInputLayout) view.getParent().getParent());
        // Only layouts that currently show an error are changed, so focusing a field with no error
        // does nothing.
        if (textInputLayout.isErrorEnabled()) {
          textInputLayout.setErrorEnabled(false);
          textInputLayout.setHintEnabled(true);
        }
      }
    }
  }

  public void loadData() {
    Person persona = new Person();
    // Values are copied as raw text without trimming, so an empty field gives an empty string.
    persona.setRfc(rfc.getText().toString());
    persona.setName(name.getText().toString());
    persona.setLastName(lastName.getText().toString());
    persona.setMotherSurname(mothersurName.getText().toString());

    WildlifeReq.getInstance().setPerson(persona);
    WildlifeReq.getInstance().setUmaCode(registryUMA.getText().toString());
    WildlifeReq.getInstance().setUmaName(nameUMA.getText().toString());
  }
}
