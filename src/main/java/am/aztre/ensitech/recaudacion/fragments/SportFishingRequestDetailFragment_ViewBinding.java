/*
 * Connects the detail fragment's fields to views found in the given root and routes their clicks
 * and focus changes to its methods, and unbind undoes all of it. Every view that gets a listener
 * is also held in a private field so unbind can detach it later. The start-date field gets both a
 * click and a focus listener, end date and cost only focus, and the event and add buttons only
 * clicks. Clicks pass through DebouncingOnClickListener, which ignores a click that arrives before
 * the previous one has been handled.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.satsuware.usefulviews.LabelledSpinner;

public class SportFishingRequestDetailFragment_ViewBinding implements Unbinder {
  private SportFishingRequestDetailFragment target;

  private View view7f0902fa;

  private View view7f0902f9;

  private View view7f090305;

  private View view7f090303;

  private View view7f090301;

  public SportFishingRequestDetailFragment_ViewBinding(SportFishingRequestDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the string names the field and methods for that
    // error message.
    view = Utils.findRequiredView(source, R.id.sp_detail_date_start, "field 'dateStart', method 'startDateCalendar', and method 'onFocus'");
    target.dateStart = Utils.castView(view, R.id.sp_detail_date_start, "field 'dateStart'", EditText.class);
    view7f0902fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startDateCalendar(p0);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p01) {
        target.onFocus(p0, p01);
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_detail_date_end, "field 'dateEnd' and method 'onFocus'");
    target.dateEnd = Utils.castView(view, R.id.sp_detail_date_end, "field 'dateEnd'", EditText.class);
    view7f0902f9 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p01) {
        target.onFocus(p0, p01);
      }
    });
    view = Utils.findRequiredView(source, R.id.sps_cost, "field 'cost' and method 'onFocus'");
    target.cost = Utils.castView(view, R.id.sps_cost, "field 'cost'", EditText.class);
    view7f090305 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p01) {
        target.onFocus(p0, p01);
      }
    });
    // The spinners get no listeners here, so they are not kept for unbind.
    target.events = Utils.findRequiredViewAsType(source, R.id.sps_event_to_participate, "field 'events'", LabelledSpinner.class);
    target.destinations = Utils.findRequiredViewAsType(source, R.id.sps_fishing_location, "field 'destinations'", LabelledSpinner.class);
    target.concepts = Utils.findRequiredViewAsType(source, R.id.sps_concept, "field 'concepts'", LabelledSpinner.class);
    view = Utils.findRequiredView(source, R.id.sps_click_event, "method 'selectEvent'");
    view7f090303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sps_add, "method 'addSolicitation'");
    view7f090301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addSolicitation(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SportFishingRequestDetailFragment target = this.target;
    // Clearing target first makes a second unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateStart = null;
    target.dateEnd = null;
    target.cost = null;
    target.events = null;
    target.destinations = null;
    target.concepts = null;

    // Removing listeners stops the views from calling into the fragment after unbind.
    view7f0902fa.setOnClickListener(null);
    view7f0902fa.setOnFocusChangeListener(null);
    view7f0902fa = null;
    view7f0902f9.setOnFocusChangeListener(null);
    view7f0902f9 = null;
    view7f090305.setOnFocusChangeListener(null);
    view7f090305 = null;
    view7f090303.setOnClickListener(null);
    view7f090303 = null;
    view7f090301.setOnClickListener(null);
    view7f090301 = null;
  }
}
