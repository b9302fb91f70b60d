/*
 * Binds RecentMatch's row holder to its views. The constructor looks up the eight TextViews by ID
 * in the inflated row and assigns each one to the matching holder field. Unbind sets them all back
 * to null, so the holder no longer refers to the row's views. This class runs when
 * ButterKnife.bind is called in the holder's constructor.
 */
package com.sydevex.cricdemo.model;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydevex.cricdemo.R;

public class RecentMatch$ViewHolder_ViewBinding implements Unbinder {
  private RecentMatch.ViewHolder target;

  public RecentMatch$ViewHolder_ViewBinding(RecentMatch.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the row has no view with that ID or
    // the view is not a TextView, so the layout must contain all eight.
    target.tv_team_a_over = Utils.findRequiredViewAsType(source, R.id.tv_team_a_over, "field 'tv_team_a_over'", TextView.class);
    target.tv_team_a_score = Utils.findRequiredViewAsType(source, R.id.tv_team_a_score, "field 'tv_team_a_score'", TextView.class);
    target.tv_team_b_over = Utils.findRequiredViewAsType(source, R.id.tv_team_b_over, "field 'tv_team_b_over'", TextView.class);
    target.tv_team_a = Utils.findRequiredViewAsType(source, R.id.tv_team_a, "field 'tv_team_a'", TextView.class);
    target.tv_team_b = Utils.findRequiredViewAsType(source, R.id.tv_team_b, "field 'tv_team_b'", TextView.class);
    target.tv_team_b_score = Utils.findRequiredViewAsType(source, R.id.tv_team_b_score, "field 'tv_team_b_score'", TextView.class);
    target.team_names = Utils.findRequiredViewAsType(source, R.id.team_names, "field 'team_names'", TextView.class);
    target.tv_match_result = Utils.findRequiredViewAsType(source, R.id.tv_match_result, "field 'tv_match_result'", TextView.class);
  }

  @Override
  public void unbind() {
    RecentMatch.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_team_a_over = null;
    target.tv_team_a_score = null;
    target.tv_team_b_over = null;
    target.tv_team_a = null;
    target.tv_team_b = null;
    target.tv_team_b_score = null;
    target.team_names = null;
    target.tv_match_result = null;
  }
}
