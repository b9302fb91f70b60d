/*
 * Lists a tournament's recent matches from TournamentEvent posts and opens a score card for a
 * tapped match. Unlike TournamentFragment, the RecyclerView is fully wired in onCreateView, so
 * each event only swaps the items. The click handler turns the innings objects into JSON strings
 * with Gson and passes them as extras. The both_innings_active flag tells ScoreCardActivity how
 * many innings to expect.
 */
package com.sydevex.cricdemo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydevex.cricdemo.FirebaseEvents.TournamentEvent;
import com.sydevex.cricdemo.R;
import com.sydevex.cricdemo.activity.ScoreCardActivity;
import com.sydevex.cricdemo.model.RecentMatch;
import com.google.gson.Gson;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TournamentMatchListFragment extends Fragment {
    private String param1;
    private String param2;
    private FastAdapter<RecentMatch> fastAdapter;
    private ItemAdapter<RecentMatch> itemAdapter;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    /**
     * Holds the match list from the most recent event.
     */
    ArrayList<RecentMatch> matches = new ArrayList<>();

    public static TournamentMatchListFragment newInstance(String param1, String param2) {
        TournamentMatchListFragment fragment = new TournamentMatchListFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tournament_match_list, container, false);
        ButterKnife.bind(this, view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        fastAdapter = new FastAdapter<>();
        fastAdapter.withSelectable(true);
        fastAdapter.withMultiSelect(true);
        fastAdapter.withSelectOnLongClick(false);

        itemAdapter = new ItemAdapter<>();

        // The adapter is attached before any event arrives, so itemAdapter.set in the handler
        // shows results at once.
        recyclerView.setAdapter(itemAdapter.wrap(fastAdapter));
        recyclerView.getItemAnimator().setAddDuration(500);
        recyclerView.getItemAnimator().setRemoveDuration(500);

        // Cases: both innings present send both JSON extras with the flag true; only innings1
        // sends one extra with the flag false. If innings1 is null, nothing starts, even when
        // innings2 exists. The click is reported as consumed in every case.
        fastAdapter.withOnClickListener(new FastAdapter.OnClickListener<RecentMatch>() {
            @Override
            public boolean onClick(View v, IAdapter<RecentMatch> adapter, RecentMatch item, int position) {
                Intent intent = new Intent(getActivity(), ScoreCardActivity.class);
                Gson gson = new Gson();

                if (item.getInnings2() != null) {
                    if (item.getInnings1() != null) {
                        intent.putExtra("innings1", gson.toJson(item.getInnings1()));
                        intent.putExtra("innings2", gson.toJson(item.getInnings2()));
                        intent.putExtra("both_innings_active", true);
                        startActivity(intent);
                    }
                } else {
                    if (item.getInnings1() != null) {
                        intent.putExtra("innings1", gson.toJson(item.getInnings1()));
                        intent.putExtra("both_innings_active", false);
                        startActivity(intent);
                    }
                }

                return true;

            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribed only while started; the unregister in onStop balances this call.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTournamentEvent(TournamentEvent event) {
        // Each event replaces the whole list with its recentMatches.
        matches = event.recentMatches;

        itemAdapter.set(matches);

    }
}
