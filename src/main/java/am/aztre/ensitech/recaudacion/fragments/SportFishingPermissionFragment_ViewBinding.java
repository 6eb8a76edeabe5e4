/*
 * Connects SportFishingPermissionFragment to its inflated layout. The constructor looks up each
 * required view in source, stores it into the fragment's fields, and routes the three text fields'
 * focus changes to onFocus and the two buttons' clicks to search and generate. unbind reverses
 * this by nulling the fragment's fields and detaching every listener. It keeps the views that
 * carry listeners in its own fields for that purpose.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class SportFishingPermissionFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, and it also serves as the guard against a second
   * unbind.
   */
  private SportFishingPermissionFragment target;

  /**
   * This and the next four fields hold the views given a listener, so unbind can remove each
   * listener.
   */
  private View view7f0902e0;

  private View view7f0902df;

  private View view7f0902de;

  private View view7f0902d7;

  private View view7f0902d4;

  public SportFishingPermissionFragment_ViewBinding(final SportFishingPermissionFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, with the quoted description in its
    // message; castView then checks that the view is an EditText.
    view = Utils.findRequiredView(source, R.id.sf_search_name, "field 'searchNameEditText' and method 'onFocus'");
    target.searchNameEditText = Utils.castView(view, R.id.sf_search_name, "field 'searchNameEditText'", EditText.class);
    view7f0902e0 = view;
    // Both gains and losses of focus are forwarded; onFocus ignores losses.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocus(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.sf_search_id_permission, "field 'idPermissionEditText' and method 'onFocus'");
    target.idPermissionEditText = Utils.castView(view, R.id.sf_search_id_permission, "field 'idPermissionEditText'", EditText.class);
    view7f0902df = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocus(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.sf_search_folio_pc, "field 'folioPcEditText' and method 'onFocus'");
    target.folioPcEditText = Utils.castView(view, R.id.sf_search_folio_pc, "field 'folioPcEditText'", EditText.class);
    view7f0902de = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocus(v, hasFocus);
      }
    });
    // Views without listeners are assigned straight to the fragment and are not kept here, since
    // unbind has nothing to detach from them.
    target.titleListTextView = Utils.findRequiredViewAsType(source, R.id.sf_title_list, "field 'titleListTextView'", TextView.class);
    target.permissionRecyclerView = Utils.findRequiredViewAsType(source, R.id.sf_permission_recyclerview, "field 'permissionRecyclerView'", RecyclerView.class);
    target.permissionTabLayout = Utils.findRequiredViewAsType(source, R.id.sf_tab_permission, "field 'permissionTabLayout'", TabLayout.class);
    target.permissionSearchSection = Utils.findRequiredViewAsType(source, R.id.sf_section_search, "field 'permissionSearchSection'", LinearLayout.class);
    target.permissionGenerateSection = Utils.findRequiredViewAsType(source, R.id.sf_section_generate, "field 'permissionGenerateSection'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sf_btn_search, "method 'search'");
    view7f0902d7 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap on search leads
    // to a single call to target.search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sf_btn_generate, "method 'generate'");
    view7f0902d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.generate(v);
      }
    });
  }

  @Override
  public void unbind() {
    SportFishingPermissionFragment target = this.target;
    // A second call throws here instead of failing later on the already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null, so its handlers must not run on them
    // until it binds again.
    target.searchNameEditText = null;
    target.idPermissionEditText = null;
    target.folioPcEditText = null;
    target.titleListTextView = null;
    target.permissionRecyclerView = null;
    target.permissionTabLayout = null;
    target.permissionSearchSection = null;
    target.permissionGenerateSection = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the fragment.
    view7f0902e0.setOnFocusChangeListener(null);
    view7f0902e0 = null;
    view7f0902df.setOnFocusChangeListener(null);
    view7f0902df = null;
    view7f0902de.setOnFocusChangeListener(null);
    view7f0902de = null;
    view7f0902d7.setOnClickListener(null);
    view7f0902d7 = null;
    view7f0902d4.setOnClickListener(null);
    view7f0902d4 = null;
  }
}
