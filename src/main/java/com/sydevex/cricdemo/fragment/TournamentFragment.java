/*
 * Shows a list of tournaments that arrives through event-bus posts, and opens a matches screen for
 * a tapped tournament. onCreateView binds the views, calls FirebaseRealTimeDB.init() and builds
 * the adapter pair and its click listener. The RecyclerView only gets its layout manager and
 * adapter once a TournamentEvent with a non-null list arrives. Events are received only between
 * onStart and onStop. A null list with no earlier data hides the spinner and shows the title view
 * as an empty state.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydevex.cricdemo.FirebaseEvents.FirebaseRealTimeDB;
import com.sydevex.cricdemo.FirebaseEvents.TournamentEvent;
import com.sydevex.cricdemo.R;
import com.sydevex.cricdemo.activity.TournamentMatchesActivity;
import com.sydevex.cricdemo.model.Tournament;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TournamentFragment extends Fragment {
    private String param1;
    private String param2;
    private FastAdapter<Tournament> fastAdapter;
    private ItemAdapter<Tournament> itemAdapter;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Holds the last list delivered; it starts empty so that the null-event branch can tell
     * whether anything has been shown yet.
     */
    ArrayList<Tournament> tournaments = new ArrayList<>();

    /**
     * The two strings go into the arguments bundle, which the framework keeps when it recreates
     * the fragment; onCreate reads them back under the same keys.
     */
    public static TournamentFragment newInstance(String param1, String param2) {
        TournamentFragment fragment = new TournamentFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the constructor rather than
        // newInstance.
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tournament, container, false);
        // Binding must happen before the event handler touches progressBar, tv_title or
        // recyclerView.
        ButterKnife.bind(this, view);

        FirebaseRealTimeDB.init();

        fastAdapter = new FastAdapter<>();
        // Rows are selectable, several at once, but a long press does not select; navigation is
        // driven by the click listener below.
        fastAdapter.withSelectable(true);
        fastAdapter.withMultiSelect(true);
        fastAdapter.withSelectOnLongClick(false);

        itemAdapter = new ItemAdapter<>();

        // A tap passes the tournament's match id list and name as extras to
        // TournamentMatchesActivity; returning true marks the click as consumed.
        fastAdapter.withOnClickListener(new FastAdapter.OnClickListener<Tournament>() {
            @Override
            public boolean onClick(View v, IAdapter<Tournament> adapter, Tournament item, int position) {
                Intent intent = new Intent(getActivity(), TournamentMatchesActivity.class);
                intent.putStringArrayListExtra("tournament_match_ids",item.getMatch_ids());
                intent.putExtra("tournament_name",item.getName());
                startActivity(intent);
                return true;
            }
        });


        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the pair balanced, since
        // EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery runs the handler on the UI thread, which the view changes below require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTournamentEvent(TournamentEvent event) {

        if (event.tournaments != null) {
            progressBar.setVisibility(View.INVISIBLE);
            tv_title.setVisibility(View.INVISIBLE);
            tournaments = event.tournaments;

            // This wiring is repeated on every non-null event; itemAdapter.set then replaces the
            // whole item list rather than appending.
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(itemAdapter.wrap(fastAdapter));
            recyclerView.getItemAnimator().setAddDuration(500);
            recyclerView.getItemAnimator().setRemoveDuration(500);

            itemAdapter.set(tournaments);
        } else {
            // For example, a first event with a null list leaves tournaments empty, so the title
            // appears; after a list has been shown, a null event changes nothing.
            if (tournaments.size() == 0) {
                progressBar.setVisibility(View.INVISIBLE);
                tv_title.setVisibility(View.VISIBLE);
            }
        }


    }
}
