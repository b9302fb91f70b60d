package com.sydevex.cricdemo.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.sydevex.cricdemo.FirebaseEvents.TournamentEvent;
import com.sydevex.cricdemo.R;
import com.sydevex.cricdemo.fragment.TournamentMatchListFragment;
import com.sydevex.cricdemo.model.RecentMatch;
import com.sydevex.cricdemo.utility.Utility;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the matches of one tournament: reads {@code all_match/<id>} for each id and posts the
 * matches read so far, in the ids' order, as a TournamentEvent.
 */
public class TournamentMatchesActivity extends AppCompatActivity {
    /**
     * Indexed like the match ids; a slot stays null until its match's first update arrives.
     */
    RecentMatch[] matches;
    DatabaseReference[] matchReferences;
    ValueEventListener[] matchListeners;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        setTitle(getIntent().getStringExtra("tournament_name"));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, TournamentMatchListFragment.newInstance(null, null))
                .commit();

        // The extra must be present, since all three arrays are sized from it.
        ArrayList<String> matchIds = getIntent().getStringArrayListExtra("tournament_match_ids");
        matches = new RecentMatch[matchIds.size()];
        matchReferences = new DatabaseReference[matchIds.size()];
        matchListeners = new ValueEventListener[matchIds.size()];
        for (int i = 0; i < matchIds.size(); i++) {
            // A final copy of i, so each listener writes only its own slot.
            final int position = i;
            matchReferences[i] = FirebaseDatabase.getInstance().a("all_match/" + matchIds.get(i));
            matchListeners[i] = matchReferences[i].a(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    String response = new Gson().toJson(dataSnapshot.a());
                    // A match with neither innings key still fills its slot, with both innings
                    // unset.
                    RecentMatch match = new RecentMatch();
                    for (DataSnapshot child : dataSnapshot.getChildren()) {
                        if (child.getKey().equals("i1_innings_1"))
                            match.setInnings1(Utility.parseInnings1(response));
                        if (child.getKey().equals("i0_innings_2"))
                            match.setInnings2(Utility.parseInnings2(response));
                    }
                    // Overwritten on each change, so a match appears once however often it
                    // updates.
                    matches[position] = match;

                    // Every update reposts the whole list so far, in id order, without the unread
                    // slots. With 3 ids and updates for only the 1st and 3rd, the event holds
                    // those two.
                    TournamentEvent event = new TournamentEvent();
                    event.recentMatches = new ArrayList<>();
                    for (RecentMatch recentMatch : matches) {
                        if (recentMatch != null)
                            event.recentMatches.add(recentMatch);
                    }
                    EventBus.getDefault().post(event);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each listener from onCreate is removed from the reference at the same index.
        for (int i = 0; i < matchReferences.length; i++)
            matchReferences[i].removeEventListener(matchListeners[i]);
    }
}
