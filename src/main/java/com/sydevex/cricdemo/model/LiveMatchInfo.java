/*
 * Describes one live match as a FastAdapter list item. Setters fill the team names, id, time
 * stamp, live flag and venue. The adapter then inflates the row layout, wraps it through
 * getViewHolder and fills it in bindView. Only the two team names and the venue reach the screen;
 * the id, time stamp and live flag are kept for callers through getters. The venue setter turns
 * missing values into an empty string, so bindView can test the venue without a null check.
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

public class LiveMatchInfo extends AbstractItem<LiveMatchInfo, LiveMatchInfo.ViewHolder> {

    private String team_a;
    private String team_b;
    private String match_id;
    private String time_stamp;
    /**
     * Starts empty rather than null, so bindView's isEmpty check works even when setVenue is never
     * called.
     */
    private String venue = "";
    private boolean live;

    public LiveMatchInfo() {

    }

    public boolean isDraggable() {
        return false;
    }

    public LiveMatchInfo withIsDraggable(boolean draggable) {
        return this;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.theme_co_row_live_match;
    }

    @Override
    public void bindView(ViewHolder viewHolder, List<Object> payloads) {
        // Lets AbstractItem apply its base state to the row before the fields are filled.
        super.bindView(viewHolder, payloads);
        //get the context
        Context ctx = viewHolder.itemView.getContext();

        //set the data
        viewHolder.tv_team_a.setText(team_a);
        viewHolder.tv_team_b.setText(team_b);
        // venue is never null, since it starts as "" and setVenue maps null to "". An empty venue
        // clears the text a recycled row may still show.
        if (!venue.isEmpty()) {
            // For example, setVenue("Delhi") makes this row read "From Delhi".
            viewHolder.tv_venue.setText("From " + venue);
        } else {
            viewHolder.tv_venue.setText("");
        }


    }

    public String getTeam_a() {
        return team_a;
    }

    public void setTeam_a(String team_a) {
        this.team_a = team_a;
    }

    public String getTeam_b() {
        return team_b;
    }

    public void setTeam_b(String team_b) {
        this.team_b = team_b;
    }

    public String getMatch_id() {
        return match_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }

    public boolean getLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    @Override
    public String toString() {
        // Lists every field except venue.
        return "ClassPojo [team_a = " + team_a + ", team_b = " + team_b + ", match_id = " + match_id + ", time_stamp = " + time_stamp + ", live = " + live + "]";
    }

    public String getVenue() {
        return venue;
    }

    public void setVenue(String venue) {
        // Null, empty and the literal text "null" all become "". For example, setVenue("null")
        // leaves venue as "", so bindView blanks tv_venue instead of showing "From null".
        if (venue == null || venue.isEmpty() || venue.equals("null"))
            this.venue = "";
        else
            this.venue = venue;
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        protected View view;

        @BindView(R.id.tv_team_a)
        TextView tv_team_a;

        @BindView(R.id.tv_team_b)
        TextView tv_team_b;

        @BindView(R.id.tv_venue)
        TextView tv_venue;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

            this.view = view;
        }
    }

}
