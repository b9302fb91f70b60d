/*
 * Shows a scorecard read from the static Inings1.innings1. The score line, overs and extras appear
 * in labelled text views, along with the two team short names; batting players go in recyclerView
 * and bowlers in recyclerView2. Everything is filled once in onCreateView, after ButterKnife.bind
 * has set the view fields, so the screen shows the values present when the view was created.
 * setUserVisibleHint records in isViewReady whether a view existed when the hint arrived.
 */
package com.sydevex.cricdemo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydevex.cricdemo.R;
import com.sydevex.cricdemo.model.BattingPlayer;
import com.sydevex.cricdemo.model.BowlerPlayer;
import com.sydevex.cricdemo.model.Inings1;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.HeaderAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

/**
 * A simple {@link Fragment} subclass.
 */
public class TeamAScoreCardFragment extends Fragment {
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.rv2)
    RecyclerView recyclerView2;
    @BindView(R.id.tv_byes)
    TextView tv_byes;
    @BindView(R.id.tv_leg_byes)
    TextView tv_leg_byes;
    @BindView(R.id.tv_noballs)
    TextView tv_noballs;
    @BindView(R.id.tv_wides)
    TextView tv_wides;
    @BindView(R.id.tv_extras)
    TextView tv_extras;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_over)
    TextView tv_over;
    @BindView(R.id.tv_bowling_box)
    TextView tv_bowling_box;
    @BindView(R.id.tv_batting_box)
    TextView tv_batting_box;

    /**
     * Wrapped by battingHeaderAdapter to drive recyclerView; it is created with the fragment, so
     * it outlives each view.
     */
    FastItemAdapter<IItem> fastItemAdapter = new FastItemAdapter<>();

    HeaderAdapter<BattingPlayer> battingHeaderAdapter = new HeaderAdapter<>();
    private FastAdapter<BattingPlayer> battingAdapter;
    private ItemAdapter<BattingPlayer> battingItemAdapter;

    private FastAdapter<BowlerPlayer> bowlingAdapter;
    private ItemAdapter<BowlerPlayer> bowlingItemAdapter;

    /**
     * False until a visibility hint arrives while a view exists.
     */
    private boolean isViewReady = false;

    private String firstArgument;
    private String secondArgument;

    public TeamAScoreCardFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These stay null unless arguments under "param1" and "param2" were set.
        if (getArguments() != null) {
            firstArgument = getArguments().getString("param1");
            secondArgument = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_team_ascore_card, container, false);

        // Must come before the setText calls, which would otherwise hit null fields.
        ButterKnife.bind(this, view);

        // Inings1.innings1 must be set before this view is created; a null there makes this first
        // getter call throw.
        tv_score.setText(Inings1.innings1.getInn_score_wicket());
        // Each label is a prefix plus the getter's value, so an overs value of 12.3 shows as
        // "Over: 12.3".
        tv_over.setText("Over: "+Inings1.innings1.getInn_over());
        tv_byes.setText("Byes: "+Inings1.innings1.getInn_byes());
        tv_leg_byes.setText("LB: "+Inings1.innings1.getInn_l_byes());
        tv_wides.setText("Wides: "+Inings1.innings1.getInn_wd());
        tv_noballs.setText("NBs: "+Inings1.innings1.getInn_nb());
        tv_extras.setText("Extras: "+Inings1.innings1.getInn_extras());

        tv_bowling_box.setText(Inings1.innings1.getBl_team_short_name());
        tv_batting_box.setText(Inings1.innings1.getBt_team_short_name());

        battingAdapter=new com.mikepenz.fastadapter.FastAdapter<>();
        battingAdapter.withSelectable(false);
        battingAdapter.withMultiSelect(false);
        battingAdapter.withSelectOnLongClick(false);
        battingItemAdapter=new com.mikepenz.fastadapter.adapters.ItemAdapter<>();


        bowlingAdapter=new com.mikepenz.fastadapter.FastAdapter<>();
        bowlingAdapter.withSelectable(false);
        bowlingAdapter.withMultiSelect(false);
        bowlingItemAdapter=new com.mikepenz.fastadapter.adapters.ItemAdapter<>();



        // Add and remove animations run for 500 milliseconds on both lists.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // battingHeaderAdapter.wrap(fastItemAdapter) is the adapter this list shows, so batting
        // rows go through battingHeaderAdapter.
        recyclerView.setAdapter(battingHeaderAdapter.wrap(fastItemAdapter));
        recyclerView.getItemAnimator().setAddDuration(500);
        recyclerView.getItemAnimator().setRemoveDuration(500);

        // Rows are set once from the current innings data; later changes to it do not reach the
        // list from this class.
        battingHeaderAdapter.set(Inings1.innings1.getBatting_players());

        recyclerView2.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The bowling list uses bowlingItemAdapter wrapped around bowlingAdapter, which is
        // configured above without selection.
        recyclerView2.setAdapter(bowlingItemAdapter.wrap(bowlingAdapter));
        recyclerView2.getItemAnimator().setAddDuration(500);
        recyclerView2.getItemAnimator().setRemoveDuration(500);

        bowlingItemAdapter.set(Inings1.innings1.getBl_players());

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getView() != null) {
            isViewReady = true;
        } else {
            isViewReady = false;
        }

    }
}
