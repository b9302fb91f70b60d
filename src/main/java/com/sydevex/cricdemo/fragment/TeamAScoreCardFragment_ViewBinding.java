/*
 * Fills TeamAScoreCardFragment's eleven bound view fields from an inflated layout and nulls them
 * again on unbind, which lets the fragment drop its view references. ButterKnife.bind(this, view)
 * in that fragment locates this class by name and runs the constructor, so the field names here
 * must match the fragment's.
 */
package com.sydevex.cricdemo.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydevex.cricdemo.R;

public class TeamAScoreCardFragment_ViewBinding implements Unbinder {
  private TeamAScoreCardFragment target;

  /**
   * Every lookup is required: a missing id or a view of another type throws and names the quoted
   * field, so the layout must hold all eleven ids.
   */
  public TeamAScoreCardFragment_ViewBinding(TeamAScoreCardFragment target, View source) {
    this.target = target;

    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.tv_byes = Utils.findRequiredViewAsType(source, R.id.tv_byes, "field 'tv_byes'", TextView.class);
    target.tv_leg_byes = Utils.findRequiredViewAsType(source, R.id.tv_leg_byes, "field 'tv_leg_byes'", TextView.class);
    target.tv_noballs = Utils.findRequiredViewAsType(source, R.id.tv_noballs, "field 'tv_noballs'", TextView.class);
    target.tv_wides = Utils.findRequiredViewAsType(source, R.id.tv_wides, "field 'tv_wides'", TextView.class);
    target.tv_extras = Utils.findRequiredViewAsType(source, R.id.tv_extras, "field 'tv_extras'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_over = Utils.findRequiredViewAsType(source, R.id.tv_over, "field 'tv_over'", TextView.class);
    target.tv_bowling_box = Utils.findRequiredViewAsType(source, R.id.tv_bowling_box, "field 'tv_bowling_box'", TextView.class);
    target.tv_batting_box = Utils.findRequiredViewAsType(source, R.id.tv_batting_box, "field 'tv_batting_box'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamAScoreCardFragment target = this.target;
    // Guards against a second unbind; target is cleared before the fields, so the check trips on
    // any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so code that reads them must run only while
    // the views are bound.
    target.recyclerView2 = null;
    target.recyclerView = null;
    target.tv_byes = null;
    target.tv_leg_byes = null;
    target.tv_noballs = null;
    target.tv_wides = null;
    target.tv_extras = null;
    target.tv_score = null;
    target.tv_over = null;
    target.tv_bowling_box = null;
    target.tv_batting_box = null;
  }
}
