/*
 * Looks up LiveMatchListFragment's three bound views in an inflated layout and clears them later;
 * ButterKnife.bind(this, view) in that fragment finds this class by name and calls the
 * constructor.
 */
package com.sydevex.cricdemo.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydevex.cricdemo.R;

public class LiveMatchListFragment_ViewBinding implements Unbinder {
  private LiveMatchListFragment target;

  public LiveMatchListFragment_ViewBinding(LiveMatchListFragment target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, when the id is missing or the view has another
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.iv_batsman = Utils.findRequiredViewAsType(source, R.id.iv_batsman, "field 'iv_batsman'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LiveMatchListFragment target = this.target;
    // unbind works once; the target is nulled first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.iv_batsman = null;
    target.progressBar = null;
  }
}
