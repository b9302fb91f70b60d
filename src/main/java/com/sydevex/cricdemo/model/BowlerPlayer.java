/*
 * Holds one bowler's figures as strings and shows them as a row in a FastAdapter list, in the same
 * way BattingPlayer does for batsmen. Setters fill the fields, and getLayoutRes picks the bowling
 * row layout. getViewHolder wraps the row in a holder whose TextViews ButterKnife finds once.
 * bindView writes seven of the values into those views on every display. No value is parsed or
 * derived; economy, overs and runs are shown as the text that was set.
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

public class BowlerPlayer extends AbstractItem<BowlerPlayer, BowlerPlayer.ViewHolder> implements Parcelable {


    /**
     * The bowling figures use the sbl_ prefix, while fours and sixes below have plain names and
     * are read only through their own accessors.
     */
    private String sbl_full_name;
    private String sbl_score;
    private String sbl_overs;
    private String sbl_nick_name;
    private String sbl_extras_d;
    private String sbl_balls;
    private String sbl_eco;
    private String sbl_w;
    private String sbl_wd;
    private String sbl_nb;

    /**
     * This reads sbl_eco, the economy text shown in tv_bowler_economy; its setter is further down.
     */
    public String getSbl_eco() {
        return sbl_eco;
    }

    private String fours;
    private String sixes;

    public String getFull_name() {
        return sbl_full_name;
    }

    public void setFull_name(String sbl_full_name) {
        this.sbl_full_name = sbl_full_name;
    }

    public String getsbl_score() {
        return sbl_score;
    }

    public void setsbl_score(String sbl_score) {
        this.sbl_score = sbl_score;
    }

    public String getSbl_overs() {
        return sbl_overs;
    }

    public void setSbl_overs(String sbl_overs) {
        this.sbl_overs = sbl_overs;
    }

    public String getsbl_nick_name() {
        return sbl_nick_name;
    }

    public void setsbl_nick_name(String sbl_nick_name) {
        this.sbl_nick_name = sbl_nick_name;
    }

    public String getfours() {
        return fours;
    }

    public void setfours(String fours) {
        this.fours = fours;
    }

    public String getsixes() {
        return sixes;
    }

    public void setsixes(String sixes) {
        this.sixes = sixes;
    }

    /**
     * Extras, balls, fours and sixes can be stored and read but are not written to the row by
     * bindView.
     */
    public String getExtras_d() {
        return sbl_extras_d;
    }

    public void setExtras_d(String sbl_extras_d) {
        this.sbl_extras_d = sbl_extras_d;
    }

    public String getBalls() {
        return sbl_balls;
    }

    public void setBalls(String sbl_balls) {
        this.sbl_balls = sbl_balls;
    }

    public String getW() {
        return sbl_w;
    }

    public void setW(String sbl_w) {
        this.sbl_w = sbl_w;
    }

    public String getWd() {
        return sbl_wd;
    }

    public void setWd(String sbl_wd) {
        this.sbl_wd = sbl_wd;
    }

    public String getNb() {
        return sbl_nb;
    }

    public void setNb(String sbl_nb) {
        this.sbl_nb = sbl_nb;
    }

    public void setSbl_eco(String sbl_eco) {
        this.sbl_eco = sbl_eco;
    }



    public boolean isDraggable() {
        return false;
    }

    @SuppressWarnings("unused")
    public BowlerPlayer withIsDraggable(boolean draggable) {
        return null;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    // layout resource used for each bowling row
    public int getLayoutRes() {
        // getViewHolder receives a row built from this layout, which must contain all seven
        // bowling ids.
        return R.layout.row_bowling_score_card;
    }

    @Override
    @SuppressWarnings("unused")
    public ViewHolder getViewHolder(View v) {
        // Lookups happen once in the ViewHolder constructor, so later binds only set text.
        return new ViewHolder(v);
    }


    public void bindView(ViewHolder holder, List<Object> list) {
        // The base item's binding runs before the row's texts are written.
        super.bindView(holder, list);

        // The name column shows sbl_nick_name rather than sbl_full_name, while the batting row
        // shows the full name. Each shown field is set on every bind, because holders are reused
        // and would otherwise keep another bowler's text. A null value shows as empty.
        holder.tv_bowler_name.setText(sbl_nick_name);
        holder.tv_bowler_economy.setText(sbl_eco);
        holder.tv_bowler_noballs.setText(sbl_nb);
        holder.tv_bowler_wides.setText(sbl_wd);
        holder.tv_bowler_wickets.setText(sbl_w);
        holder.tv_bowler_overs.setText(sbl_overs);
        holder.tv_bowler_runs.setText(sbl_score);

    }

    @Override
    public String toString() {

        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public int describeContents() {
        return 0;
    }


    /**
     * Caches the seven TextViews of one bowling row; every field name matches its view id.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_bowler_name)
        TextView tv_bowler_name;
        @BindView(R.id.tv_bowler_overs)
        TextView tv_bowler_overs;
        @BindView(R.id.tv_bowler_wickets)
        TextView tv_bowler_wickets;
        @BindView(R.id.tv_bowler_runs)
        TextView tv_bowler_runs;
        @BindView(R.id.tv_bowler_noballs)
        TextView tv_bowler_noballs;
        @BindView(R.id.tv_bowler_wides)
        TextView tv_bowler_wides;
        @BindView(R.id.tv_bowler_economy)
        TextView tv_bowler_economy;

        protected View view;

        public ViewHolder(View view) {

            super(view);
            // This must follow super(view); it fills the @BindView fields through
            // BowlerPlayer$ViewHolder_ViewBinding and fails if the layout lacks any of the ids.
            ButterKnife.bind(this, view);
            // This is the same view the base class holds as itemView.
            this.view = view;
        }

    }
}
