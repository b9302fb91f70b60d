/*
 * Shows a match as a FastAdapter list item built from two innings objects. Callers set innings1
 * and innings2. The adapter inflates row_recent_match and wraps it through getViewHolder, and
 * bindView then copies team names, scores, overs and the result into the holder's TextViews. Team
 * A is the side batting in innings1 and team B is the side bowling in it. Every team-B value and
 * the result are read from innings2, with fallback text when that read throws.
 */
package com.sydevex.cricdemo.model;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydevex.cricdemo.R;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class RecentMatch extends AbstractItem<RecentMatch, RecentMatch.ViewHolder> {

    /**
     * Must be set before the row is bound, because bindView calls its getters without a guard.
     */
    private Inings1 innings1;
    /**
     * May be null; bindView then shows placeholder text for the team B score, the team B overs and
     * the match result.
     */
    private Inings2 innings2;

    public RecentMatch() {
    }

    public boolean isDraggable() {
        return false;
    }

    public RecentMatch withIsDraggable(boolean draggable) {
        return this;
    }

    @Override
    public int getType() {
        return 0;
    }

    /**
     * The row layout that the adapter inflates and passes to getViewHolder.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.row_recent_match;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(ViewHolder viewHolder, List<Object> payloads) {
        super.bindView(viewHolder, payloads);
        //get the context
        Context ctx = viewHolder.itemView.getContext();

        //set the data
        viewHolder.tv_team_a.setText(innings1.getBt_team_short_name());
        viewHolder.tv_team_b.setText(innings1.getBl_team_short_name());
        viewHolder.team_names.setText(innings1.getBt_team_short_name() + " VS " + innings1.getBl_team_short_name());
        // Team A score
        viewHolder.tv_team_a_score.setText(innings1.getInn_score_wicket());
        // When innings2 is null, each of the three guarded reads throws, and the row shows "Yet to
        // play", "--" and "Match result not available" instead.
        try {
            // Try setting team b scores, would result in crash if coming in future matches
            viewHolder.tv_team_b_score.setText(innings2.getInn_score_wicket());
        } catch (Exception e) {
            viewHolder.tv_team_b_score.setText("Yet to play");
        }
        try {
            // Try setting team b overs, would result in crash if coming in future matches
            viewHolder.tv_team_b_over.setText("Overs: " + innings2.getInn_over());
        } catch (Exception e) {
            viewHolder.tv_team_b_over.setText("--");
        }
        // Read without a guard, like the other innings1 values above.
        viewHolder.tv_team_a_over.setText("Overs: " + innings1.getInn_over());
        try {
            // Try setting match result, would crash when no data is available
            viewHolder.tv_match_result.setText(innings2.getMatch_result());
        } catch (Exception e) {
            viewHolder.tv_match_result.setText("Match result not available");
        }
    }

    public Inings1 getInnings1() {
        return innings1;
    }

    public void setInnings1(Inings1 innings1) {
        this.innings1 = innings1;
    }

    public Inings2 getInnings2() {
        return innings2;
    }

    public void setInnings2(Inings2 innings2) {
        this.innings2 = innings2;
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        protected View view;

        @BindView(R.id.tv_team_a_over)
        TextView tv_team_a_over;

        @BindView(R.id.tv_team_a_score)
        TextView tv_team_a_score;

        @BindView(R.id.tv_team_b_over)
        TextView tv_team_b_over;

        @BindView(R.id.tv_team_a)
        TextView tv_team_a;

        @BindView(R.id.tv_team_b)
        TextView tv_team_b;

        @BindView(R.id.tv_team_b_score)
        TextView tv_team_b_score;

        @BindView(R.id.team_names)
        TextView team_names;

        @BindView(R.id.tv_match_result)
        TextView tv_match_result;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            this.view = view;
        }
    }
}
