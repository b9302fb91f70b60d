/*
 * Fills the seven TextView fields of a BowlerPlayer row holder from its row view and nulls them on
 * unbind. Lookups all happen in the constructor, and unbind is allowed only once.
 */
package com.sydevex.cricdemo.model;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydevex.cricdemo.R;

public class BowlerPlayer$ViewHolder_ViewBinding implements Unbinder {
  private BowlerPlayer.ViewHolder target;

  /**
   * Each lookup finds a view by id under source and casts it to TextView, and it fails with the
   * quoted field name if the id is absent from the layout or the view is not a TextView. Here
   * every field name matches its id.
   */
  public BowlerPlayer$ViewHolder_ViewBinding(BowlerPlayer.ViewHolder target, View source) {
    this.target = target;

    target.tv_bowler_runs = Utils.findRequiredViewAsType(source, R.id.tv_bowler_runs, "field 'tv_bowler_runs'", TextView.class);
    target.tv_bowler_name = Utils.findRequiredViewAsType(source, R.id.tv_bowler_name, "field 'tv_bowler_name'", TextView.class);
    target.tv_bowler_noballs = Utils.findRequiredViewAsType(source, R.id.tv_bowler_noballs, "field 'tv_bowler_noballs'", TextView.class);
    target.tv_bowler_wides = Utils.findRequiredViewAsType(source, R.id.tv_bowler_wides, "field 'tv_bowler_wides'", TextView.class);
    target.tv_bowler_overs = Utils.findRequiredViewAsType(source, R.id.tv_bowler_overs, "field 'tv_bowler_overs'", TextView.class);
    target.tv_bowler_wickets = Utils.findRequiredViewAsType(source, R.id.tv_bowler_wickets, "field 'tv_bowler_wickets'", TextView.class);
    target.tv_bowler_economy = Utils.findRequiredViewAsType(source, R.id.tv_bowler_economy, "field 'tv_bowler_economy'", TextView.class);
  }

  @Override
  public void unbind() {
    BowlerPlayer.ViewHolder target = this.target;
    // A null target marks bindings already cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference first, and the local copy then clears the holder's seven
    // views.
    this.target = null;

    target.tv_bowler_runs = null;
    target.tv_bowler_name = null;
    target.tv_bowler_noballs = null;
    target.tv_bowler_wides = null;
    target.tv_bowler_overs = null;
    target.tv_bowler_wickets = null;
    target.tv_bowler_economy = null;
  }
}
