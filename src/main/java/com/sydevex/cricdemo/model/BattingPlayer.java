/*
 * Holds one batsman's scorecard values as strings and shows them as a row in a FastAdapter list.
 * Setters fill the fields, and getLayoutRes names the row layout. getViewHolder wraps the row view
 * in a ViewHolder whose TextViews are looked up once through ButterKnife. bindView then copies
 * seven fields into those TextViews each time the row is shown. Values are kept and displayed
 * exactly as set, and nothing here parses or computes them.
 */
package com.sydevex.cricdemo.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydevex.cricdemo.R;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class BattingPlayer extends AbstractItem<BattingPlayer,  BattingPlayer.ViewHolder> implements Parcelable {

    /**
     * All values are text, so a score set as "45" or a strike rate set as "112.50" appears as
     * given and is never checked as a number.
     */
    private String sbt_full_name;
    private String sbt_sr;
    private String sbt_score;
    private String sbt_balls;
    private String sbt_4s;
    private String sbt_6s;
    private String sbt_nick_name;

    public String getSbt_sr() {
        return sbt_sr;
    }

    public void setSbt_sr(String sbt_sr) {
        this.sbt_sr = sbt_sr;
    }

    private String sbt_status;

    /**
     * These four accessors read and write sbt_4s and sbt_6s.
     */
    public String getfours() {
        return sbt_4s;
    }

    public String getsixes() {
        return sbt_6s;
    }

    public void setsixes(String sbt_6s) {
        this.sbt_6s = sbt_6s;
    }

    public void setfours(String sbt_4s) {
        this.sbt_4s = sbt_4s;
    }

    private String out_msg;

    public String getOut_msg() {
        return out_msg;
    }

    public void setOut_msg(String out_msg) {
        this.out_msg = out_msg;
    }

    private String display;

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getNick_name() {
        return sbt_nick_name;
    }

    public void setNick_name(String sbt_nick_name) {
        this.sbt_nick_name = sbt_nick_name;
    }

    public String getFull_name() {
        return sbt_full_name;
    }

    public void setFull_name(String sbt_full_name) {
        this.sbt_full_name = sbt_full_name;
    }

    public String getScore() {
        return sbt_score;
    }

    public void setScore(String sbt_score) {
        this.sbt_score = sbt_score;
    }

    public String getBalls() {
        return sbt_balls;
    }

    public void setBalls(String sbt_balls) {
        this.sbt_balls = sbt_balls;
    }

    public String getBt_status() {
        return sbt_status;
    }

    public void setBt_status(String sbt_status) {
        this.sbt_status = sbt_status;
    }

    @SuppressWarnings("unused")
    public BattingPlayer withIsDraggable(boolean draggable) {
        return null;
    }

    public boolean isDraggable() {
        return false;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    // layout resource used for each batting row
    public int getLayoutRes() {
        return R.layout.row_batting_score_card;
    }

    @Override
    @SuppressWarnings("unused")
    public ViewHolder getViewHolder(View v) {
        // The ViewHolder constructor does the view lookups, so each recycled holder pays for them
        // once and reuses them across many binds.
        return new ViewHolder(v);
    }

    @SuppressWarnings("unused")
    public void bindView(ViewHolder holder, List<Object> list) {
        // The base item's binding runs before this row's texts are set.
        super.bindView(holder, list);

        // Every displayed field is set on each bind because holders are reused between rows;
        // leaving one out would show another batsman's value. A null field shows as empty text.
        // sbt_nick_name, display and sbt_status are not shown in this row.
        holder.tv_batsman_name.setText(sbt_full_name);
        holder.tv_batsman_run.setText(sbt_score);
        holder.tv_batsman_balls.setText(sbt_balls);
        holder.tv_batsman_fours.setText(sbt_4s);
        holder.tv_batsman_sixes.setText(sbt_6s);
        holder.tv_out_status.setText(out_msg);
        holder.tv_batsman_srs.setText(sbt_sr);

    }

    @Override
    public String toString() {

        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }


    @SuppressWarnings("unused")
    public int describeContents() {
        return 0;
    }


    /**
     * Caches the seven TextViews of one batting row. The fours and sixes fields are bound to the
     * ids tv_batsman_4s and tv_batsman_6s.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_batsman_name)
        TextView tv_batsman_name;

        @BindView(R.id.tv_batsman_run)
        TextView tv_batsman_run;

        @BindView(R.id.tv_batsman_balls)
        TextView tv_batsman_balls;

        @BindView(R.id.tv_batsman_srs)
        TextView tv_batsman_srs;

        @BindView(R.id.tv_batsman_4s)
        TextView tv_batsman_fours;

        @BindView(R.id.tv_batsman_6s)
        TextView tv_batsman_sixes;

        @BindView(R.id.tv_out_status)
        TextView tv_out_status;


        protected View view;


        public ViewHolder(View view) {
            super(view);
            // This runs after super(view) and fills the @BindView fields through
            // BattingPlayer$ViewHolder_ViewBinding. It fails if any of the seven ids is missing
            // from the row layout.
            ButterKnife.bind(this, view);
            // This is the same view the base class keeps as itemView.
            this.view = view;
        }

    }
}
