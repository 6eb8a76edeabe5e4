/*
 * Connects the five text views of a contact row (title, address, contact, email and phone) to
 * SportFishingContactsAdapter.ViewHolder and releases them on unbind. The constructor fills the
 * fields one by one from the row view.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SportFishingContactsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SportFishingContactsAdapter.ViewHolder target;

  public SportFishingContactsAdapter$ViewHolder_ViewBinding(SportFishingContactsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or is not a TextView, naming the field in the
    // message.
    target.sfiTitle = Utils.findRequiredViewAsType(source, R.id.sfi_title, "field 'sfiTitle'", TextView.class);
    target.sfiAddress = Utils.findRequiredViewAsType(source, R.id.sfi_address, "field 'sfiAddress'", TextView.class);
    target.sfiContact = Utils.findRequiredViewAsType(source, R.id.sfi_contact, "field 'sfiContact'", TextView.class);
    target.sfiEmail = Utils.findRequiredViewAsType(source, R.id.sfi_email, "field 'sfiEmail'", TextView.class);
    target.sfiPhone = Utils.findRequiredViewAsType(source, R.id.sfi_phone, "field 'sfiPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    SportFishingContactsAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so any later unbind on the same object throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sfiTitle = null;
    target.sfiAddress = null;
    target.sfiContact = null;
    target.sfiEmail = null;
    target.sfiPhone = null;
  }
}
