/*
 * Represents a tournament as a FastAdapter list item. Callers fill its fields through setters, the
 * adapter inflates row_tournament and wraps it through getViewHolder, and bindView writes the name
 * and description into the row. Place, short name and match ids are kept for callers and never
 * drawn.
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

import java.util.ArrayList;
import java.util.List;

public class Tournament extends AbstractItem<Tournament, Tournament.ViewHolder> {

    private String name;
    private String place;
    private String short_name;
    private String description;
    /**
     * Starts as an empty list, so getMatch_ids returns a list rather than null until setMatch_ids
     * is given null.
     */
    private ArrayList<String> match_ids = new ArrayList<>();

    public Tournament() {

    }

    public boolean isDraggable() {
        return false;
    }

    public Tournament withIsDraggable(boolean draggable) {
        return this;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.row_tournament;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(ViewHolder viewHolder, List<Object> payloads) {
        // Lets AbstractItem apply its base state to the row before the text is set.
        super.bindView(viewHolder, payloads);
        //get the context
        Context ctx = viewHolder.itemView.getContext();

        //set the data
        viewHolder.tv_tmt_name.setText(name);
        viewHolder.tv_tmt_desc.setText(description);
    }


    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ArrayList<String> getMatch_ids() {
        // Returns the stored list itself, so changes a caller makes to it change this tournament's
        // ids.
        return match_ids;
    }

    public void setMatch_ids(ArrayList<String> match_ids) {
        // Stores the given list itself, not a copy.
        this.match_ids = match_ids;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getShort_name() {
        return short_name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        protected View view;
        @BindView(R.id.tv_tmt_name)
        TextView tv_tmt_name;

        @BindView(R.id.tv_tmt_desc)
        TextView tv_tmt_desc;

        public ViewHolder(View view) {
            // ButterKnife.bind fills tv_tmt_name and tv_tmt_desc here, so both are ready for
            // bindView once the constructor returns.
            super(view);
            ButterKnife.bind(this, view);

            this.view = view;
        }
    }
}
