package com.sydevex.cricdemo.fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatButton;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.sydevex.cricdemo.R;
import com.sydevex.cricdemo.model.BattingPlayer;
import com.sydevex.cricdemo.model.BowlerPlayer;
import com.sydevex.cricdemo.model.Inings1;
import com.sydevex.cricdemo.model.Inings2;
import com.sydevex.cricdemo.model.LiveMatchInfo;
import com.sydevex.cricdemo.service.FirebaseBackgroundService;
import com.sydevex.cricdemo.utility.Constants;
import com.sydevex.cricdemo.utility.Utility;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;

import me.alexrs.prefs.lib.Prefs;

/**
 * The vMix page: the vMix settings, the live match to sync, the button that starts
 * FirebaseBackgroundService, and the player and title animation buttons, which call vMix directly
 * for the input key the service last broadcast.
 */
public class VmixSyncFragment extends Fragment {
    TextView tv_selected_match;
    TextView tv_selected_batsman;
    TextView tv_selected_bowler;
    AppCompatButton btn_vmix_sync;

    /**
     * Static, so shared by every instance; each onCreateView replaces both for all of them.
     */
    private static FirebaseDatabase database;
    private static DatabaseReference liveMatchesReference;

    /**
     * Replaced, never changed in place, on each change of the live node; it is empty until the
     * first change.
     */
    ArrayList<LiveMatchInfo> matches = new ArrayList<>();

    /**
     * Kept from the latest innings the service broadcast; null until the first broadcast.
     */
    ArrayList<BattingPlayer> battingPlayers;
    /**
     * Always set together with battingPlayers, from the same innings.
     */
    ArrayList<BowlerPlayer> bowlerPlayers;
    /**
     * Empty until the first broadcast, so player and animation calls made before then send an
     * empty Input.
     */
    String inputKey = "";

    /**
     * One client for every call, so all calls share its connection pool.
     */
    OkHttpClient vmixClient = new OkHttpClient();

    /**
     * The service sends the current innings under "innings1" or "innings2" and the other one empty.
     */
    BroadcastReceiver inningsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Gson gson = new Gson();
            // Replaced on every broadcast; it is null if the extra is missing.
            inputKey = intent.getStringExtra("input_key");
            // The innings2 extra must always be sent: empty means the first innings is current,
            // and a missing one throws here.
            if (!intent.getStringExtra("innings2").isEmpty()) {
                Inings2 inings2 = gson.fromJson(intent.getStringExtra("innings2"), Inings2.class);
                // Both lists come from the same innings, the one the latest broadcast marks as
                // current.
                battingPlayers = inings2.getBatting_players();
                bowlerPlayers = inings2.getBl_players();
            } else {
                Inings1 inings1 = gson.fromJson(intent.getStringExtra("innings1"), Inings1.class);
                battingPlayers = inings1.getBatting_players();
                bowlerPlayers = inings1.getBl_players();
            }
        }
    };

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public VmixSyncFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vmix_sync, container, false);

        // The live matches are kept up to date here, as LiveMatchListFragment reads them, and
        // listed when the match button is pressed. With no live node there is nothing to list.
        database = FirebaseDatabase.getInstance();
        liveMatchesReference = database.a("live");
        liveMatchesReference.a(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // An empty list rather than null, so showLiveMatchesList shows an empty dialog
                // instead of failing.
                if (dataSnapshot.a() == null) {
                    matches = new ArrayList<>();
                    return;
                }
                String response = new Gson().toJson(dataSnapshot.a());
                // Wrapped under a "live" key for Utility.parseLiveMatches, the same way
                // tournaments are wrapped under "Tournament".
                matches = Utility.parseLiveMatches("{\"live\":" + response + "}");
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                showMessage("Something went wrong. Check internet connection");
            }
        });

        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so broadcasts sent while the fragment is stopped are
        // missed and the lists keep the last innings seen.
        getActivity().registerReceiver(inningsReceiver, new IntentFilter(Constants.BROADCAST_ACTION));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Must stay paired with the register call in onStart, because unregistering a receiver
        // that is not registered throws.
        getActivity().unregisterReceiver(inningsReceiver);
    }

    void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * The vMix API URL and the title of the input to fill, saved under the keys the service reads.
     * The dialog stays open while a field is empty; an empty field is not saved.
     */
    public void showVmixConfigAlertDialog(Button button) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_vmix_config, null);
        final EditText et_vmix_url = view.findViewById(R.id.et_vmix_url);
        final EditText et_vmix_file_name = view.findViewById(R.id.et_vmix_file_name);
        // Prefilled with the saved values, or "" when a value is unset.
        et_vmix_url.setText(Prefs.a(getActivity()).b("vmix_url", ""));
        et_vmix_file_name.setText(Prefs.a(getActivity()).b("vmix_file_name", ""));

        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle("vMix settings")
                .setView(view)
                .setPositiveButton("Save", null)
                .setNegativeButton("Cancel", null)
                .show();
        // Set after show(), because a listener given to the builder would close the dialog on
        // every click.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so text made only of spaces counts as empty.
                String url = et_vmix_url.getText().toString().trim();
                String fileName = et_vmix_file_name.getText().toString().trim();
                if (url.isEmpty()) {
                    et_vmix_url.setError("Empty: not saved");
                } else {
                    // Each non-empty field is saved on its own. With the URL filled and the name
                    // blank, the URL is saved and the dialog stays open.
                    Prefs.a(getActivity()).a("vmix_url", url);
                }
                if (fileName.isEmpty()) {
                    et_vmix_file_name.setError("Empty: not saved");
                } else {
                    Prefs.a(getActivity()).a("vmix_file_name", fileName);
                }
                if (!url.isEmpty() && !fileName.isEmpty()) {
                    dialog.dismiss();
                }
            }
        });
    }

    public void showLiveMatchesList(Button button) {
        // Holds the list as it is now. A later change replaces matches instead of this list, so
        // which still indexes what the dialog shows.
        final ArrayList<LiveMatchInfo> liveMatches = matches;
        final String[] names = new String[liveMatches.size()];
        for (int i = 0; i < liveMatches.size(); i++) {
            names[i] = liveMatches.get(i).getTeam_a() + " vs " + liveMatches.get(i).getTeam_b();
        }
        new AlertDialog.Builder(getActivity())
                .setTitle("Select match")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Prefs.a(getActivity()).a("vmix_match_id", liveMatches.get(which).getMatch_id());
                        tv_selected_match.setText(names[which]);
                    }
                })
                .show();
    }

    /**
     * Starts the service, which finds the input key and then sends the chosen match's innings to
     * vMix and broadcasts it on each change.
     */
    public void initiateVmixSync() {
        // The default null marks a value as unset; the settings dialog never saves an empty one.
        if (Prefs.a(getActivity()).b("vmix_url", null) == null) {
            showMessage("Set the vMix URL in the vMix settings first");
        } else if (Prefs.a(getActivity()).b("vmix_file_name", null) == null) {
            showMessage("Set the title input name in the vMix settings first");
        } else if (Prefs.a(getActivity()).b("vmix_match_id", null) == null) {
            showMessage("Select a match first");
        } else {
            // Started only when the URL, the title input name and the match are all saved.
            getActivity().startService(new Intent(getActivity(), FirebaseBackgroundService.class));
            showMessage("vMix sync started");
        }
    }

    public void showBatsmansList() {
        if (battingPlayers == null) {
            showMessage("No innings yet: start the vMix sync first");
            return;
        }
        // Built in list order, so which in the dialog is also the index into battingPlayers.
        String[] names = new String[battingPlayers.size()];
        for (int i = 0; i < battingPlayers.size(); i++) {
            names[i] = battingPlayers.get(i).getFull_name();
        }
        choosePlayer("Select batsman", names, battingPlayers, tv_selected_batsman);
    }

    public void showBowlersList() {
        if (bowlerPlayers == null) {
            showMessage("No innings yet: start the vMix sync first");
            return;
        }
        String[] names = new String[bowlerPlayers.size()];
        for (int i = 0; i < bowlerPlayers.size(); i++) {
            names[i] = bowlerPlayers.get(i).getFull_name();
        }
        choosePlayer("Select bowler", names, bowlerPlayers, tv_selected_bowler);
    }

    /**
     * Lists the players by name; the chosen one is shown in selected and its fields go to vMix.
     */
    void choosePlayer(String title, final String[] names, final ArrayList<?> players, final TextView selected) {
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selected.setText(names[which]);
                        // names[which] and players.get(which) are the same player, because both
                        // were built in the same order.
                        syncPlayer(players.get(which));
                    }
                })
                .show();
    }

    /**
     * Sends each declared field of the player as a SetText call named after the field, as the
     * service does for the innings fields.
     */
    void syncPlayer(Object player) {
        // Every declared field is sent, statics included, and renaming a model field renames the
        // vMix field it fills. Inherited fields are not sent, and the order is not specified.
        for (Field field : player.getClass().getDeclaredFields()) {
            field.setAccessible(true);
            try {
                // A null field is sent as the text "null".
                syncWithVmix(field.getName(), String.valueOf(field.get(player)), inputKey);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public void animateTeamNames() {
        beginAnimation("TeamNames");
    }

    public void animateRequiredRuns() {
        beginAnimation("RequiredRuns");
    }

    public void animateInningsInfo() {
        beginAnimation("InningsInfo");
    }

    public void animateBatsman() {
        beginAnimation("Batsman");
    }

    public void animateBowler() {
        beginAnimation("Bowler");
    }

    public void resetScoreBoard() {
        // "Default" goes to vMix as an animation page name, like the others.
        beginAnimation("Default");
    }

    /**
     * The service's SetText request: text field field_name of input key set to field_value.
     */
    void syncWithVmix(String field_name, String field_value, String key) {
        // The saved vmix_url must parse as an http or https URL; HttpUrl.parse gives null
        // otherwise, and for the "" default.
        HttpUrl.Builder httpB = HttpUrl.parse(Prefs.a(getActivity()).b("vmix_url", "")).newBuilder();
        // addQueryParameter encodes names and values, so a value of "A & B" goes out as
        // Value=A%20%26%20B.
        httpB.addQueryParameter("Function", "SetText");
        httpB.addQueryParameter("Input", key);
        httpB.addQueryParameter("SelectedName", field_name);
        httpB.addQueryParameter("Value", field_value);
        callVmix(httpB.build().toString());
    }

    /**
     * Starts the title animation page named animation of the kept input.
     */
    void beginAnimation(String animation) {
        HttpUrl.Builder httpB = HttpUrl.parse(Prefs.a(getActivity()).b("vmix_url", "")).newBuilder();
        httpB.addQueryParameter("Function", "TitleBeginAnimation");
        httpB.addQueryParameter("Input", inputKey);
        httpB.addQueryParameter("Value", animation);
        callVmix(httpB.build().toString());
    }

    /**
     * Fire-and-forget, as in the service: failures are ignored.
     */
    void callVmix(String url) {
        Request request = new Request.Builder()
                .url(url)
                .build();

        // enqueue returns at once, and the callbacks run on OkHttp's threads, not the main thread.
        vmixClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(Response response) throws IOException {
                // string() reads the whole body and closes it.
                Log.d("vmix response", response.body().string());
            }
        });
    }
}
