/*
 * Wires VmixSyncFragment's layout to the fragment. Three TextViews and the sync button are bound
 * to fields, and eleven views get click listeners that call fragment methods. Each listener is a
 * DebouncingOnClickListener, which drops a click arriving before a previous click has been let
 * through on the main thread. Every view with a listener is kept in a field of this class, so
 * unbind can detach the listeners; the fragment itself keeps only btn_vmix_sync. unbind must be
 * called at most once.
 */
package com.sydevex.cricdemo.fragment;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydevex.cricdemo.R;

public class VmixSyncFragment_ViewBinding implements Unbinder {
  private VmixSyncFragment target;

  /**
   * These fields exist only so unbind can reach the clicked views again; nothing else reads them.
   */
  private View vmixSyncView;
  private View animateDefaultView;
  private View batsmansView;
  private View bowlersView;
  private View selectMatchView;
  private View animateTeamNamesView;
  private View animateRequiredRunsView;
  private View animateInningsInfoView;
  private View animateBatsmanView;
  private View animateBowlerView;
  private View vmixConfigView;

  public VmixSyncFragment_ViewBinding(final VmixSyncFragment target, View source) {
    this.target = target;

    View view;
    target.tv_selected_match = Utils.findRequiredViewAsType(source, R.id.tv_selected_match, "field 'tv_selected_match'", TextView.class);
    target.tv_selected_batsman = Utils.findRequiredViewAsType(source, R.id.tv_selected_batsman, "field 'tv_selected_batsman'", TextView.class);
    target.tv_selected_bowler = Utils.findRequiredViewAsType(source, R.id.tv_selected_bowler, "field 'tv_selected_bowler'", TextView.class);
    // The sync button is both a field and a click target, so it is found once and then cast to
    // AppCompatButton. The same view goes into the field and gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_vmix_sync, "field 'btn_vmix_sync' and method 'initiateVmixSync'");
    target.btn_vmix_sync = Utils.castView(view, R.id.btn_vmix_sync, "field 'btn_vmix_sync'", AppCompatButton.class);
    vmixSyncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initiateVmixSync();
      }
    });
    // From here on the views are only click targets, so no fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.btn_animate_default, "method 'resetScoreBoard'");
    animateDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetScoreBoard();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_batsmans, "method 'showBatsmansList'");
    batsmansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBatsmansList();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bowlers, "method 'showBowlersList'");
    bowlersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBowlersList();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_match, "method 'showLiveMatchesList'");
    selectMatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam hands the clicked view to showLiveMatchesList as a Button, failing if the view
        // is of another type.
        target.showLiveMatchesList((Button) Utils.castParam(p0, "doClick", 0, "showLiveMatchesList", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_animate_team_names, "method 'animateTeamNames'");
    animateTeamNamesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.animateTeamNames();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_animate_required_runs, "method 'animateRequiredRuns'");
    animateRequiredRunsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.animateRequiredRuns();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_animate_match_details, "method 'animateInningsInfo'");
    animateInningsInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.animateInningsInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_animate_batsman, "method 'animateBatsman'");
    animateBatsmanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.animateBatsman();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_animate_bowler_info, "method 'animateBowler'");
    animateBowlerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.animateBowler();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_vmix_config, "method 'showVmixConfigAlertDialog'");
    vmixConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // As with the match selector, the clicked view itself is passed in, cast to Button.
        target.showVmixConfigAlertDialog((Button) Utils.castParam(p0, "doClick", 0, "showVmixConfigAlertDialog", 0));
      }
    });
  }

  /**
   * The fragment fields are cleared first, then each listener is removed and its view reference
   * dropped.
   */
  @Override
  public void unbind() {
    VmixSyncFragment target = this.target;
    // The target is nulled before the fields, so a repeated unbind fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_selected_match = null;
    target.tv_selected_batsman = null;
    target.tv_selected_bowler = null;
    target.btn_vmix_sync = null;

    // Each listener captures the final target, so until it is removed the view keeps the fragment
    // reachable and would still call into it on a click.
    vmixSyncView.setOnClickListener(null);
    vmixSyncView = null;
    animateDefaultView.setOnClickListener(null);
    animateDefaultView = null;
    batsmansView.setOnClickListener(null);
    batsmansView = null;
    bowlersView.setOnClickListener(null);
    bowlersView = null;
    selectMatchView.setOnClickListener(null);
    selectMatchView = null;
    animateTeamNamesView.setOnClickListener(null);
    animateTeamNamesView = null;
    animateRequiredRunsView.setOnClickListener(null);
    animateRequiredRunsView = null;
    animateInningsInfoView.setOnClickListener(null);
    animateInningsInfoView = null;
    animateBatsmanView.setOnClickListener(null);
    animateBatsmanView = null;
    animateBowlerView.setOnClickListener(null);
    animateBowlerView = null;
    vmixConfigView.setOnClickListener(null);
    vmixConfigView = null;
  }
}
