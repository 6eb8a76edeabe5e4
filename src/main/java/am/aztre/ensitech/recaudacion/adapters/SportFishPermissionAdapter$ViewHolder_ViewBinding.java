/*
 * Connects the three views of a permission row to SportFishPermissionAdapter.ViewHolder and later
 * releases them. The constructor looks up each view by id in the row's layout and stores it in the
 * holder. unbind drops those references and can succeed only once per binding object.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SportFishPermissionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SportFishPermissionAdapter.ViewHolder target;

  public SportFishPermissionAdapter$ViewHolder_ViewBinding(SportFishPermissionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not in the row or the view has another type; the quoted
    // field name goes into that error message.
    target.permissionIdTextView = Utils.findRequiredViewAsType(source, R.id.sf_permission_id, "field 'permissionIdTextView'", TextView.class);
    target.permissionNameTextView = Utils.findRequiredViewAsType(source, R.id.sf_permission_name, "field 'permissionNameTextView'", TextView.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.sf_btn_send_email, "field 'sendButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    SportFishPermissionAdapter.ViewHolder target = this.target;
    // target is cleared before the holder's fields, so a second unbind sees null here and throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.permissionIdTextView = null;
    target.permissionNameTextView = null;
    target.sendButton = null;
  }
}
