/*
 * Binds TournamentMatchListFragment's recyclerView field to the required view with id rv, and
 * clears it on unbind. A second unbind throws, because the target is nulled the first time.
 */
package com.sydevex.cricdemo.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydevex.cricdemo.R;

public class TournamentMatchListFragment_ViewBinding implements Unbinder {
  private TournamentMatchListFragment target;

  public TournamentMatchListFragment_ViewBinding(TournamentMatchListFragment target,
      View source) {
    this.target = target;

    // A view that is missing or not a RecyclerView fails here, at bind time, rather than later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TournamentMatchListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
