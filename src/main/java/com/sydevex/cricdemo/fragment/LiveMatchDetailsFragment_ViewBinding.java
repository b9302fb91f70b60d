/*
 * Connects LiveMatchDetailsFragment's annotated fields to the views of an inflated layout and
 * attaches the statistics-button click handler, then undoes all of it in unbind. Every text field
 * is looked up as optional, so a missing id leaves that field null. The statistics button is
 * looked up as required, so binding fails if it is absent. Clicks pass through a debouncing
 * listener and a cast to Button before reaching switchToScoreCardActivity. unbind may run only
 * once, because it clears its own target reference first.
 */
package com.sydevex.cricdemo.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydevex.cricdemo.R;

public class LiveMatchDetailsFragment_ViewBinding implements Unbinder {
  private LiveMatchDetailsFragment target;

  /**
   * Kept apart from the target's field so that unbind can still remove the click listener after
   * that field has been nulled.
   */
  private View matchStatisticsView;

  public LiveMatchDetailsFragment_ViewBinding(final LiveMatchDetailsFragment target, View source) {
    this.target = target;

    View view;
    // Optional lookups leave a field null when the layout lacks the id instead of failing here.
    // Any later call on that field then throws NullPointerException.
    target.tv_previous_inings = Utils.findOptionalViewAsType(source, R.id.tv_previous_inings, "field 'tv_previous_inings'", TextView.class);
    target.tv_opponents = Utils.findOptionalViewAsType(source, R.id.tv_opponents, "field 'tv_opponents'", TextView.class);
    target.tv_strike_score = Utils.findOptionalViewAsType(source, R.id.tv_strike_score, "field 'tv_strike_score'", TextView.class);
    target.tv_non_strike_score = Utils.findOptionalViewAsType(source, R.id.tv_non_strike_score, "field 'tv_non_strike_score'", TextView.class);
    target.tv_bowler_display = Utils.findOptionalViewAsType(source, R.id.tv_bowler_display, "field 'tv_bowler_display'", TextView.class);
    target.tv_team_a = Utils.findOptionalViewAsType(source, R.id.tv_team_a, "field 'tv_team_a'", TextView.class);
    target.tv_team_b = Utils.findOptionalViewAsType(source, R.id.tv_team_b, "field 'tv_team_b'", TextView.class);
    target.toss = Utils.findOptionalViewAsType(source, R.id.toss, "field 'toss'", TextView.class);
    target.tv_batting_team = Utils.findOptionalViewAsType(source, R.id.tv_batting_team, "field 'tv_batting_team'", TextView.class);
    target.tv_crr = Utils.findOptionalViewAsType(source, R.id.tv_crr, "field 'tv_crr'", TextView.class);
    target.tv_rrr = Utils.findOptionalViewAsType(source, R.id.tv_rrr, "field 'tv_rrr'", TextView.class);
    target.tv_over = Utils.findOptionalViewAsType(source, R.id.tv_over, "field 'tv_over'", TextView.class);
    target.tv_required_runs = Utils.findOptionalViewAsType(source, R.id.tv_required_runs, "field 'tv_required_runs'", TextView.class);
    target.tv_strike = Utils.findOptionalViewAsType(source, R.id.tv_strike, "field 'tv_strike'", TextView.class);
    target.tv_non_strike = Utils.findOptionalViewAsType(source, R.id.tv_non_strike, "field 'tv_non_strike'", TextView.class);
    target.tv_bowler = Utils.findOptionalViewAsType(source, R.id.tv_bowler, "field 'tv_bowler'", TextView.class);
    target.tv_this_over = Utils.findOptionalViewAsType(source, R.id.tv_this_over, "field 'tv_this_over'", TextView.class);
    target.tv_prev_over = Utils.findOptionalViewAsType(source, R.id.tv_prev_over, "field 'tv_prev_over'", TextView.class);
    target.tv_six = Utils.findOptionalViewAsType(source, R.id.tv_sixes, "field 'tv_six'", TextView.class);
    target.tv_noballs = Utils.findOptionalViewAsType(source, R.id.tv_noballs, "field 'tv_noballs'", TextView.class);
    target.tv_four = Utils.findOptionalViewAsType(source, R.id.tv_fours, "field 'tv_four'", TextView.class);
    target.tv_wides = Utils.findOptionalViewAsType(source, R.id.tv_wides, "field 'tv_wides'", TextView.class);
    target.tv_extras = Utils.findOptionalViewAsType(source, R.id.tv_extras, "field 'tv_extras'", TextView.class);
    target.tv_score = Utils.findOptionalViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_byes = Utils.findOptionalViewAsType(source, R.id.tv_byes, "field 'tv_byes'", TextView.class);
    target.tv_leg_byes = Utils.findOptionalViewAsType(source, R.id.tv_leg_byes, "field 'tv_leg_byes'", TextView.class);
    // A required lookup, because the click method needs this view; binding throws if the layout
    // has no btn_match_statistics. The same view is then cast to TextView for the field, and since
    // Button extends TextView a Button satisfies both.
    view = Utils.findRequiredView(source, R.id.btn_match_statistics, "method 'switchToScoreCardActivity'");
    target.btn_match_statistics = Utils.castView(view, R.id.btn_match_statistics, "field 'btn_match_statistics'", TextView.class);
    matchStatisticsView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap starts ScoreCardActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view must be a Button for this cast to succeed. A plain TextView at this id
        // would bind, but fail here at click time.
        target.switchToScoreCardActivity(Utils.<Button>castParam(v, "doClick", 0, "switchToScoreCardActivity", 0));
      }
    });
  }

  /**
   * Clearing the target reference first makes a second call throw IllegalStateException instead of
   * running again. Nulling every field afterwards leaves the fragment holding no view references
   * from this layout.
   */
  @Override
  public void unbind() {
    LiveMatchDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_previous_inings = null;
    target.tv_opponents = null;
    target.tv_strike_score = null;
    target.tv_non_strike_score = null;
    target.tv_bowler_display = null;
    target.tv_team_a = null;
    target.tv_team_b = null;
    target.toss = null;
    target.tv_batting_team = null;
    target.tv_crr = null;
    target.tv_rrr = null;
    target.tv_over = null;
    target.tv_required_runs = null;
    target.tv_strike = null;
    target.tv_non_strike = null;
    target.tv_bowler = null;
    target.tv_this_over = null;
    target.tv_prev_over = null;
    target.tv_six = null;
    target.tv_noballs = null;
    target.tv_four = null;
    target.tv_wides = null;
    target.tv_extras = null;
    target.tv_score = null;
    target.tv_byes = null;
    target.tv_leg_byes = null;
    target.btn_match_statistics = null;

    // The anonymous listener captured the final target parameter. Removing it from the view cuts
    // the view's last link back to the fragment.
    matchStatisticsView.setOnClickListener(null);
    matchStatisticsView = null;
  }
}
