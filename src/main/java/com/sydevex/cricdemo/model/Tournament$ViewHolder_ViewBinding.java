/*
 * Binds Tournament's row holder to its name and description TextViews by ID when ButterKnife.bind
 * runs in the holder's constructor. Unbind nulls both fields, and a second unbind throws because
 * target is already cleared.
 */
package com.sydevex.cricdemo.model;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydevex.cricdemo.R;

public class Tournament$ViewHolder_ViewBinding implements Unbinder {
  private Tournament.ViewHolder target;

  public Tournament$ViewHolder_ViewBinding(Tournament.ViewHolder target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the row lacks this view.
    target.tv_tmt_name = Utils.findRequiredViewAsType(source, R.id.tv_tmt_name, "field 'tv_tmt_name'", TextView.class);
    target.tv_tmt_desc = Utils.findRequiredViewAsType(source, R.id.tv_tmt_desc, "field 'tv_tmt_desc'", TextView.class);
  }

  @Override
  public void unbind() {
    Tournament.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tmt_name = null;
    target.tv_tmt_desc = null;
  }
}
