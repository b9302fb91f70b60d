/*
 * Binds LiveMatchInfo's row holder to its views. The constructor looks up the three TextViews by
 * ID in the inflated row, and unbind clears them. ButterKnife.bind in the holder's constructor
 * finds this class by the holder's binary name plus "_ViewBinding".
 */
package com.sydevex.cricdemo.model;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydevex.cricdemo.R;

public class LiveMatchInfo$ViewHolder_ViewBinding implements Unbinder {
  private LiveMatchInfo.ViewHolder target;

  public LiveMatchInfo$ViewHolder_ViewBinding(LiveMatchInfo.ViewHolder target, View source) {
    this.target = target;

    target.tv_team_a = Utils.findRequiredViewAsType(source, R.id.tv_team_a, "field 'tv_team_a'", TextView.class);
    target.tv_team_b = Utils.findRequiredViewAsType(source, R.id.tv_team_b, "field 'tv_team_b'", TextView.class);
    target.tv_venue = Utils.findRequiredViewAsType(source, R.id.tv_venue, "field 'tv_venue'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveMatchInfo.ViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_team_a = null;
    target.tv_team_b = null;
    target.tv_venue = null;
  }
}
