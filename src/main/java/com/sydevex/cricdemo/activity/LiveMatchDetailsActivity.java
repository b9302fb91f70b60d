package com.sydevex.cricdemo.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.sydevex.cricdemo.FirebaseEvents.FirebaseEvent;
import com.sydevex.cricdemo.R;
import com.sydevex.cricdemo.fragment.LiveMatchDetailsFragment;
import com.sydevex.cricdemo.utility.Utility;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

/**
 * Hosts LiveMatchDetailsFragment and posts a FirebaseEvent on each change of
 * {@code all_match/<match_id>}.
 */
public class LiveMatchDetailsActivity extends AppCompatActivity implements LiveMatchDetailsFragment.OnFragmentInteractionListener {
    private DatabaseReference matchReference;
    private ValueEventListener matchListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        // replace rather than add: after recreation, the restored fragment is swapped out instead
        // of being stacked under a new one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, LiveMatchDetailsFragment.newInstance(null, null))
                .commit();

        // With the extra missing, the path becomes "all_match/null".
        String matchId = getIntent().getStringExtra("match_id");
        matchReference = FirebaseDatabase.getInstance().a("all_match/" + matchId);
        matchListener = matchReference.a(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Both parsers get the JSON of the whole match node, not of their own child.
                String response = new Gson().toJson(dataSnapshot.a());
                FirebaseEvent event = new FirebaseEvent();
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    // An innings is parsed only when its key is present, so before the second
                    // innings starts, innings2 stays null.
                    if (child.getKey().equals("i1_innings_1"))
                        event.innings1 = Utility.parseInnings1(response);
                    if (child.getKey().equals("i0_innings_2"))
                        event.innings2 = Utility.parseInnings2(response);
                }
                // Posted on every change, even when neither key is present and both fields are
                // null.
                EventBus.getDefault().post(event);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener so that changes after the activity is gone post no more events.
        matchReference.removeEventListener(matchListener);
    }
}
