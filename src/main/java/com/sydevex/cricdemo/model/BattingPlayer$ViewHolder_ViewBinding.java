/*
 * Fills the seven TextView fields of a BattingPlayer row holder from its row view, and clears them
 * again on unbind. The constructor does every lookup at once; after that, unbind may be called
 * only once.
 */
package com.sydevex.cricdemo.model;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydevex.cricdemo.R;

public class BattingPlayer$ViewHolder_ViewBinding implements Unbinder {
  private BattingPlayer.ViewHolder target;

  /**
   * Each lookup finds a view by id under source and casts it to TextView, and it fails with the
   * quoted field name if the id is absent or the view has another type. The fours and sixes fields
   * read the ids tv_batsman_4s and tv_batsman_6s.
   */
  public BattingPlayer$ViewHolder_ViewBinding(BattingPlayer.ViewHolder target, View source) {
    this.target = target;

    target.tv_batsman_run = Utils.findRequiredViewAsType(source, R.id.tv_batsman_run, "field 'tv_batsman_run'", TextView.class);
    target.tv_batsman_fours = Utils.findRequiredViewAsType(source, R.id.tv_batsman_4s, "field 'tv_batsman_fours'", TextView.class);
    target.tv_batsman_name = Utils.findRequiredViewAsType(source, R.id.tv_batsman_name, "field 'tv_batsman_name'", TextView.class);
    target.tv_batsman_sixes = Utils.findRequiredViewAsType(source, R.id.tv_batsman_6s, "field 'tv_batsman_sixes'", TextView.class);
    target.tv_batsman_balls = Utils.findRequiredViewAsType(source, R.id.tv_batsman_balls, "field 'tv_batsman_balls'", TextView.class);
    target.tv_batsman_srs = Utils.findRequiredViewAsType(source, R.id.tv_batsman_srs, "field 'tv_batsman_srs'", TextView.class);
    target.tv_out_status = Utils.findRequiredViewAsType(source, R.id.tv_out_status, "field 'tv_out_status'", TextView.class);
  }

  @Override
  public void unbind() {
    BattingPlayer.ViewHolder target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of quietly nulling a
    // holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, and the local copy is then used to clear all
    // seven views on the holder.
    this.target = null;

    target.tv_batsman_run = null;
    target.tv_batsman_fours = null;
    target.tv_batsman_name = null;
    target.tv_batsman_sixes = null;
    target.tv_batsman_balls = null;
    target.tv_batsman_srs = null;
    target.tv_out_status = null;
  }
}
