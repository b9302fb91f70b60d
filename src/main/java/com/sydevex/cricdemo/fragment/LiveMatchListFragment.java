/*
 * Lists live matches from the reference that database.a("live") returns, and opens
 * LiveMatchDetailsActivity for a tapped match. newInstance fills the shared statics and the
 * arguments. onCreateView hands a ValueEventListener to that reference through loadMatches, binds
 * the views and builds the adapters that the callback later fills. Each onDataChange serializes
 * the snapshot with Gson, parses it with Utility.parseLiveMatches and sets the result on
 * matchItemAdapter, and onDestroyView removes the listener.
 */
package com.sydevex.cricdemo.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydevex.cricdemo.R;
import com.sydevex.cricdemo.activity.LiveMatchDetailsActivity;
import com.sydevex.cricdemo.model.LiveMatchInfo;
import com.sydevex.cricdemo.utility.Utility;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.tapadoo.alerter.Alerter;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link LiveMatchListFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link LiveMatchListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class LiveMatchListFragment extends Fragment {
    @BindView(R.id.rv)
    RecyclerView recyclerView;

    @BindView(R.id.iv_batsman)
    ImageView iv_batsman;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Static and shared by every instance; newInstance is their only assignment, so onCreateView
     * and onDestroyView need it to have run at least once.
     */
    private static FirebaseDatabase database;
    private static DatabaseReference liveMatchesReference;
    /**
     * Held so that onDestroyView can remove this exact listener.
     */
    private ValueEventListener liveMatchesListener;

    private FastAdapter<LiveMatchInfo> matchAdapter;
    private ItemAdapter<LiveMatchInfo> matchItemAdapter;

    private String firstArgument;
    private String secondArgument;
    private OnFragmentInteractionListener listener;

    ArrayList<LiveMatchInfo> matches = new ArrayList<>();

    public static LiveMatchListFragment newInstance(String param1, String param2) {
        database = FirebaseDatabase.getInstance();
        liveMatchesReference = database.a("live");

        LiveMatchListFragment fragment = new LiveMatchListFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public LiveMatchListFragment() {

    }

    /**
     * Returns the field's list as it stands at call time; each callback then assigns the parse
     * result to the field, so the returned reference need not be the one displayed after an
     * update.
     */
    public ArrayList<LiveMatchInfo> loadMatches(DatabaseReference matchReference, FirebaseDatabase database) {
        liveMatchesListener = matchReference.a(new ValueEventListener() {
            @Override
            public void onDataChange(final DataSnapshot dataSnapshot) {
                progressBar.setVisibility(View.GONE);
                String response = new Gson().toJson(dataSnapshot.a());
                // Wraps the JSON under a single "live" key for the parser: a serialized value of
                // {"m1":{}} becomes {"live":{"m1":{}}}.
                final String temp_live_scoreboard = "{\"live\":" + response + "}";

                // The field holds the previous parse result, which may be null.
                if (matches != null) {
                    matches.clear();
                    Log.d("match clear", "clear");
                }

                matches = Utility.parseLiveMatches(temp_live_scoreboard);
                Toast.makeText(getActivity(), "Live matches updated", Toast.LENGTH_LONG).show();

                // iv_batsman is only ever hidden in this class, so it stays hidden when a later
                // update parses to an empty list.
                if (matches != null && matches.size() > 0) {
                    iv_batsman.setVisibility(View.GONE);
                }

                // Layout manager and adapter are reattached on each update; both adapters come
                // from onCreateView, so this needs that method to have finished.
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setAdapter(matchItemAdapter.wrap(matchAdapter));
                recyclerView.getItemAnimator().setAddDuration(500);
                recyclerView.getItemAnimator().setRemoveDuration(500);
                matchItemAdapter.set(matches);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A failure only raises the alert; the list keeps what it last showed.
                showAlert("Something went wrong. Check internet connection");
            }
        });

        return matches;
    }

    /**
     * Needs an attached fragment, since getActivity() is null after detach.
     */
    void showAlert(String alertMessage) {
        Alerter.a(getActivity())
                .a("Alert!")
                .a(R.color.red)
                .b(alertMessage)
                .a();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance stores both strings under "param1" and "param2".
        if (getArguments() != null) {
            firstArgument = getArguments().getString("param1");
            secondArgument = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_live_match_list, container, false);
        // loadMatches runs before ButterKnife.bind and before the adapters exist, yet its callback
        // reads progressBar, iv_batsman, recyclerView and both adapters, so it depends on arriving
        // after this method returns.
        matches.clear();
        matches = loadMatches(liveMatchesReference, database);

        ButterKnife.bind(this, view);

        Alerter.a(getActivity())
                .a("Loading Live Matches...")
                .b("Please wait...")
                .a(2000L)
                .a(R.color.colorPrimary)
                .a();

        // Selection and multi-select are on, and long-press selection is off.
        matchAdapter = new FastAdapter<>();
        matchAdapter.withSelectable(true);
        matchAdapter.withMultiSelect(true);
        matchAdapter.withSelectOnLongClick(false);
        matchItemAdapter = new ItemAdapter<>();

        matchAdapter.withOnClickListener(new FastAdapter.OnClickListener<LiveMatchInfo>() {
            // Starts the details screen keyed by the item's match_id; returning true marks the
            // click as handled.
            @Override
            public boolean onClick(View v, IAdapter<LiveMatchInfo> adapter, LiveMatchInfo item, int position) {
                Intent intent = new Intent(getActivity(), LiveMatchDetailsActivity.class);
                intent.putExtra("match_id", item.getMatch_id());
                startActivity(intent);
                return true;
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next view adds its own listener, and a detached fragment has no activity for the
        // next update's Toast.
        liveMatchesReference.removeEventListener(liveMatchesListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Empty; onAttach throws unless the host activity implements it.
     */
    public interface OnFragmentInteractionListener {
    }
}
