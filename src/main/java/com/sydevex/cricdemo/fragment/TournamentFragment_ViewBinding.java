/*
 * Connects TournamentFragment's three view fields to views in its inflated layout by id, and
 * clears them again. The constructor looks up rv, tv_title and progressBar as required views of
 * the stated types, so a missing or mistyped view fails at bind time. unbind detaches the target
 * and nulls the fields.
 */
package com.sydevex.cricdemo.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydevex.cricdemo.R;

public class TournamentFragment_ViewBinding implements Unbinder {
  private TournamentFragment target;

  public TournamentFragment_ViewBinding(TournamentFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TournamentFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_title = null;
    target.progressBar = null;
  }
}
