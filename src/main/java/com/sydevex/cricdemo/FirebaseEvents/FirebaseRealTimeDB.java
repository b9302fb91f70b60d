package com.sydevex.cricdemo.FirebaseEvents;

import com.sydevex.cricdemo.model.Tournament;
import com.sydevex.cricdemo.utility.Utility;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FirebaseRealTimeDB {

    /**
     * Listens to node "tournaments" and posts a TournamentEvent on each change; tournaments
     * without matches are left out.
     */
    public static void init() {
        // Call init once: each call adds another listener, and each listener posts its own event
        // on every change.
        FirebaseDatabase.getInstance().a("tournaments").a(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                ArrayList<Tournament> tournaments = new ArrayList<>();
                Gson gson = new Gson();
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    // Each child is wrapped under a "Tournament" key for Utility.parseTournament;
                    // children it returns null for are skipped.
                    Tournament tournament = Utility.parseTournament("{\"Tournament\":" + gson.toJson(child.a()) + "}");
                    if (tournament != null) {
                        tournaments.add(tournament);
                    }
                }

                TournamentEvent event = new TournamentEvent();
                // Subscribers get null rather than an empty list when nothing was parsed,
                // including when the node is missing.
                event.tournaments = tournaments.isEmpty() ? null : tournaments;
                EventBus.getDefault().post(event);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }
}
