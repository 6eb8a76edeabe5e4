/*
 * Connects a CertificateSearchFragment to its inflated layout: the constructor looks up each
 * required view by id, stores it in the fragment's field and, for the button and the fifteen form
 * fields, attaches a listener that forwards to search or onFocus. Views that carry a listener are
 * also kept here in private fields. unbind reverses both steps once, nulling the fragment's fields
 * and detaching those listeners.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.satsuware.usefulviews.LabelledSpinner;

/**
 * Returned to callers as an Unbinder so the binding can be released when the fragment's view is
 * torn down.
 */
public class CertificateSearchFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private CertificateSearchFragment target;

  /**
   * The search button, kept only so unbind can remove its click listener.
   */
  private View view7f090139;

  /**
   * This and the fields below hold the form EditTexts, kept so unbind can remove the focus
   * listeners attached to them.
   */
  private View view7f090143;

  private View view7f090121;

  private View view7f090123;

  private View view7f090122;

  private View view7f090124;

  private View view7f090126;

  private View view7f090125;

  private View view7f09013c;

  private View view7f09013b;

  private View view7f09013d;

  private View view7f09013e;

  private View view7f090140;

  private View view7f09013f;

  private View view7f090141;

  private View view7f090142;

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws
   * IllegalStateException carrying the quoted description, so the layout must contain all these
   * ids.
   */
  public CertificateSearchFragment_ViewBinding(final CertificateSearchFragment target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field assignment and a listener, so the view is
    // looked up only once.
    View view;
    // The spinner gets no listener here, so no extra reference is kept for it.
    target.typeRecord = Utils.findRequiredViewAsType(source, R.id.cv_type_record, "field 'typeRecord'", LabelledSpinner.class);
    view = Utils.findRequiredView(source, R.id.cv_search, "field 'btnSearch' and method 'search'");
    // castView checks the view found above against Button before the assignment.
    target.btnSearch = Utils.castView(view, R.id.cv_search, "field 'btnSearch'", Button.class);
    view7f090139 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so quick repeated taps do not each trigger search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search(v);
      }
    });
    // The form containers have no listeners; the fragment only toggles their visibility.
    target.layoutMarriage = Utils.findRequiredViewAsType(source, R.id.cvr_marriage, "field 'layoutMarriage'", LinearLayout.class);
    target.layoutBirthday = Utils.findRequiredViewAsType(source, R.id.cvr_birthday, "field 'layoutBirthday'", LinearLayout.class);
    target.layoutDeath = Utils.findRequiredViewAsType(source, R.id.cvr_death, "field 'layoutDeath'", LinearLayout.class);
    // Field marriageYear comes from id cvm_marriege_year; the same find, cast, store and listen
    // pattern repeats for every form field below.
    view = Utils.findRequiredView(source, R.id.cvm_marriege_year, "field 'marriageYear' and method 'onFocus'");
    target.marriageYear = Utils.castView(view, R.id.cvm_marriege_year, "field 'marriageYear'", EditText.class);
    view7f090143 = view;
    // Forwards the view and focus flag unchanged, so one onFocus method in the fragment serves all
    // fifteen fields.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocus(v, hasFocus);
      }
    });
    // The three fields for the first contracting party of the marriage form follow.
    view = Utils.findRequiredView(source, R.id.cv_contract1_lastname, "field 'cvmContract1Lastname' and method 'onFocus'");
    target.cvmContract1Lastname = Utils.castView(view, R.id.cv_contract1_lastname, "field 'cvmContract1Lastname'", EditText.class);
    view7f090121 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocus(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_contract1_surname, "field 'cvmContract1Surname' and method 'onFocus'");
    target.cvmContract1Surname = Utils.castView(view, R.id.cv_contract1_surname, "field 'cvmContract1Surname'", EditText.class);
    view7f090123 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocus(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_contract1_name, "field 'cvmContract1Name' and method 'onFocus'");
    target.cvmContract1Name = Utils.castView(view, R.id.cv_contract1_name, "field 'cvmContract1Name'", EditText.class);
    view7f090122 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocus(v, hasFocus);
      }
    });
    // The three fields for the second contracting party, which loadData copies into person2.
    view = Utils.findRequiredView(source, R.id.cv_contract2_lastname, "field 'cvmContract2Lastname' and method 'onFocus'");
    target.cvmContract2Lastname = Utils.castView(view, R.id.cv_contract2_lastname, "field 'cvmContract2Lastname'", EditText.class);
    view7f090124 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocus(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_contract2_surname, "field 'cvmContract2Surname' and method 'onFocus'");
    target.cvmContract2Surname = Utils.castView(view, R.id.cv_contract2_surname, "field 'cvmContract2Surname'", EditText.class);
    view7f090126 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocus(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_contract2_name, "field 'cvmContract2Name' and method 'onFocus'");
    target.cvmContract2Name = Utils.castView(view, R.id.cv_contract2_name, "field 'cvmContract2Name'", EditText.class);
    view7f090125 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocus(v, hasFocus);
      }
    });
    // Field birthdayYear is bound to id cvb_marriege_year as written.
    view = Utils.findRequiredView(source, R.id.cvb_marriege_year, "field 'birthdayYear' and method 'onFocus'");
    target.birthdayYear = Utils.castView(view, R.id.cvb_marriege_year, "field 'birthdayYear'", EditText.class);
    view7f09013c = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocus(v, hasFocus);
      }
    });
    // The birth form's name fields.
    view = Utils.findRequiredView(source, R.id.cvb_lastname, "field 'cvbLastname' and method 'onFocus'");
    target.cvbLastname = Utils.castView(view, R.id.cvb_lastname, "field 'cvbLastname'", EditText.class);
    view7f09013b = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocus(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvb_mother_surname, "field 'cvbMotherSurname' and method 'onFocus'");
    target.cvbMotherSurname = Utils.castView(view, R.id.cvb_mother_surname, "field 'cvbMotherSurname'", EditText.class);
    view7f09013d = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocus(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvb_name, "field 'cvbName' and method 'onFocus'");
    target.cvbName = Utils.castView(view, R.id.cvb_name, "field 'cvbName'", EditText.class);
    view7f09013e = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocus(v, hasFocus);
      }
    });
    // Field deathYear is bound to id cvd_marriege_year; the death form's name fields follow.
    view = Utils.findRequiredView(source, R.id.cvd_marriege_year, "field 'deathYear' and method 'onFocus'");
    target.deathYear = Utils.castView(view, R.id.cvd_marriege_year, "field 'deathYear'", EditText.class);
    view7f090140 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocus(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvd_lastname, "field 'cvDeathLastname' and method 'onFocus'");
    target.cvDeathLastname = Utils.castView(view, R.id.cvd_lastname, "field 'cvDeathLastname'", EditText.class);
    view7f09013f = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocus(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvd_mother_surname, "field 'cvDeathMotherSurname' and method 'onFocus'");
    target.cvDeathMotherSurname = Utils.castView(view, R.id.cvd_mother_surname, "field 'cvDeathMotherSurname'", EditText.class);
    view7f090141 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocus(v, hasFocus);
      }
    });
    // Last form field; after this, every annotated field in the fragment holds a view.
    view = Utils.findRequiredView(source, R.id.cvd_name, "field 'cvDeathName' and method 'onFocus'");
    target.cvDeathName = Utils.castView(view, R.id.cvd_name, "field 'cvDeathName'", EditText.class);
    view7f090142 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocus(v, hasFocus);
      }
    });
  }

  /**
   * Call once when the fragment's view goes away, so neither side keeps the other's views or
   * listeners alive.
   */
  @Override
  public void unbind() {
    CertificateSearchFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling below, so this binding no longer refers to the fragment
    // afterwards.
    this.target = null;

    // Nulling the fragment's fields stops it from holding on to the discarded view hierarchy.
    target.typeRecord = null;
    target.btnSearch = null;
    target.layoutMarriage = null;
    target.layoutBirthday = null;
    target.layoutDeath = null;
    target.marriageYear = null;
    target.cvmContract1Lastname = null;
    target.cvmContract1Surname = null;
    target.cvmContract1Name = null;
    target.cvmContract2Lastname = null;
    target.cvmContract2Surname = null;
    target.cvmContract2Name = null;
    target.birthdayYear = null;
    target.cvbLastname = null;
    target.cvbMotherSurname = null;
    target.cvbName = null;
    target.deathYear = null;
    target.cvDeathLastname = null;
    target.cvDeathMotherSurname = null;
    target.cvDeathName = null;

    // Each anonymous listener captures target, so removing them keeps views from holding the
    // fragment; each stored reference is then dropped.
    view7f090139.setOnClickListener(null);
    view7f090139 = null;
    view7f090143.setOnFocusChangeListener(null);
    view7f090143 = null;
    view7f090121.setOnFocusChangeListener(null);
    view7f090121 = null;
    view7f090123.setOnFocusChangeListener(null);
    view7f090123 = null;
    view7f090122.setOnFocusChangeListener(null);
    view7f090122 = null;
    view7f090124.setOnFocusChangeListener(null);
    view7f090124 = null;
    view7f090126.setOnFocusChangeListener(null);
    view7f090126 = null;
    view7f090125.setOnFocusChangeListener(null);
    view7f090125 = null;
    view7f09013c.setOnFocusChangeListener(null);
    view7f09013c = null;
    view7f09013b.setOnFocusChangeListener(null);
    view7f09013b = null;
    view7f09013d.setOnFocusChangeListener(null);
    view7f09013d = null;
    view7f09013e.setOnFocusChangeListener(null);
    view7f09013e = null;
    view7f090140.setOnFocusChangeListener(null);
    view7f090140 = null;
    view7f09013f.setOnFocusChangeListener(null);
    view7f09013f = null;
    view7f090141.setOnFocusChangeListener(null);
    view7f090141 = null;
    view7f090142.setOnFocusChangeListener(null);
    // After this the binding holds no views and no fragment, and only the state check above
    // remains in force.
    view7f090142 = null;
  }
}
