/*
 * Passes a ValueEventListener to the reference that database.a("all_match") returns each time a
 * view is created, then shows the row_recent_match layout. The callback serializes each snapshot
 * with Gson and logs the JSON under the "response" tag.
 */
package com.sydevex.cricdemo.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sydevex.cricdemo.R;
import com.sydevex.cricdemo.model.LiveMatchInfo;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class RecentMatchListFragment extends Fragment {
    /**
     * Initialized when the class loads and shared by every instance, so all views use the same
     * reference.
     */
    private static FirebaseDatabase database = FirebaseDatabase.getInstance();
    private static DatabaseReference matchReference = database.a("all_match");

    private String firstArgument;
    private String secondArgument;

    /**
     * Always returns null; the snapshot is handled only within the callback.
     */
    public ArrayList<LiveMatchInfo> loadRecentMatches(DatabaseReference matchReference, FirebaseDatabase database) {
        matchReference.a(new ValueEventListener() {
            @Override
            public void onDataChange(final DataSnapshot dataSnapshot) {

                ArrayList<LiveMatchInfo> matches = new ArrayList<>();
                String response = new Gson().toJson(dataSnapshot.a());
                // Logs the full JSON text, so the log entry grows with the data under the
                // reference.
                Log.d("response", response);
                try {
                    ByteArrayInputStream inputStream = new ByteArrayInputStream(response.getBytes("UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        return null;
    }


    public RecentMatchListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both strings stay null when the fragment was created without arguments.
        if (getArguments() != null) {
            firstArgument = getArguments().getString("param1");
            secondArgument = getArguments().getString("param2");
        }
    }

    /**
     * Called on every view creation, so a recreated view passes another new listener to
     * matchReference.a.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        loadRecentMatches(matchReference, database);
        return inflater.inflate(R.layout.row_recent_match, container, false);
    }

}
