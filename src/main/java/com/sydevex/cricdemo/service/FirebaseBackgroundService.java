/*
 * Mirrors a match's innings from Firebase into text fields of a vMix input and rebroadcasts each
 * update inside the app. onCreate initializes Firebase and starts fetchVmixInputKey, which reads
 * the XML at vmix_url, picks the input whose title matches vmix_file_name and stores its key in
 * inputKey before calling listenForMatchUpdates. Every later SetText call and broadcast therefore
 * carries that key. Each onDataChange wraps the innings children under their keys, parses them
 * through Utility and passes them to broadcastInnings1 or broadcastInnings2, which store the
 * object in Constants, send one SetText request per declared field and then send a
 * BROADCAST_ACTION intent.
 */
package com.sydevex.cricdemo.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.sydevex.cricdemo.model.Inings1;
import com.sydevex.cricdemo.model.Inings2;
import com.sydevex.cricdemo.utility.Constants;
import com.sydevex.cricdemo.utility.Utility;
import com.sydevex.cricdemo.vmix.Input;
import com.sydevex.cricdemo.vmix.VmixRoot;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import fr.arnaudguyon.xmltojsonlib.XmlToJson;

import java.io.IOException;
import java.lang.reflect.Field;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import me.alexrs.prefs.lib.Prefs;

public class FirebaseBackgroundService extends Service {
    private static FirebaseDatabase database;
    private static DatabaseReference matchRef;
    /**
     * Stays null when listenForMatchUpdates never got past its vmix_match_id check, which is why
     * onDestroy tests it before detaching.
     */
    private ValueEventListener matchListener;
    /**
     * Reset at the start of each onDataChange and set once an i0_innings_2 child is seen, so an
     * i1_innings_1 child met after it in the same snapshot is skipped.
     */
    boolean processingInnings2 = false;
    /**
     * Empty until fetchVmixInputKey finds the matching input; sent as the Input parameter of every
     * SetText call and as the input_key extra of every broadcast.
     */
    String inputKey = ""; // vmix
    OkHttpClient vmixClient = new OkHttpClient();
    OkHttpClient xmlClient = new OkHttpClient();

    /**
     * Does nothing when the vmix_match_id lookup gives null; in this service it runs only from
     * fetchVmixInputKey, after inputKey has been set, so the first update already targets the
     * right input.
     */
    public void listenForMatchUpdates() {
        if (Prefs.a(this).b("vmix_match_id", null) != null) {
            database = FirebaseDatabase.getInstance();
            matchRef = database.a("all_match/" + Prefs.a(this).b("vmix_match_id", null));
            matchListener = matchRef.a(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    Inings1 inings1;
                    processingInnings2 = false;
                    for (final DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                        Gson gson = new GsonBuilder().create();
                        // gson.toJson gives the JSON text of postSnapshot.a(), which Utility then
                        // maps onto the model class.
                        String jsonElement = gson.toJson(postSnapshot.a());
                        // Firebase orders children by key, so i0_innings_2 is met before
                        // i1_innings_1; once a second innings exists, the first is no longer
                        // parsed or sent.
                        if (postSnapshot.getKey().equalsIgnoreCase("i1_innings_1") && !processingInnings2) {
                            // Wrapped as {"i1_innings_1": ...} because parseInnings1 unwraps
                            // exactly that member.
                            inings1 = Utility.parseInnings1("{\"i1_innings_1\":" + jsonElement + "}");
                            try {
                                broadcastInnings1(inings1);
                            } catch (Exception e) {
                            }
                            Log.d("inside service ", "innings1");

                        } else if (postSnapshot.getKey().equalsIgnoreCase("i0_innings_2")) {
                            String strInnings2 = "{\"i0_innings_2\":" + jsonElement + "}";
                            processingInnings2 = true;
                            Inings2 inings2 = Utility.parseInnings2(strInnings2);
                            try {
                                broadcastInnings2(inings2);
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                            Log.d("inside service ", "innings2");
                        }

                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        }
    }

    /**
     * Publishes innings one: stores it in Constants.currentInnings1, pushes each declared field to
     * vMix as a name and value pair, then broadcasts the whole object as JSON.
     */
    public void broadcastInnings1(Inings1 inning1) throws IllegalAccessException {
        String message;
        Field[] fields = inning1.getClass().getDeclaredFields();
        Map<String, String> result = new HashMap<>();
        Constants.currentInnings1 = inning1;
        Log.d("----------", String.valueOf(Constants.currentInnings1.getBl_team_full_name()));
        for (Field field : fields) {
            field.setAccessible(true);
            // Each field goes out as its own SetText request with the field name as SelectedName;
            // a null value is sent as the text "null" through String.valueOf.
            message = System.getProperty("line.separator")
                    + MessageFormat.format("- Property: {0} (Type: {1}, Value: {2})",
                    field.getName(),
                    field.getType().getSimpleName(),
                    String.valueOf(field.get(inning1)));
            //after creating the message, you can store it by using the property name as the key
            syncWithVmix(field.getName(), String.valueOf(field.get(inning1)), inputKey);
            result.put(field.getName(), message);

        }
        Intent broadCastIntent = new Intent(Constants.BROADCAST_ACTION);
        broadCastIntent.putExtra("innings1", new Gson().toJson(inning1));
        // The empty innings2 extra lets receivers tell that this broadcast carries innings one.
        broadCastIntent.putExtra("innings2", "");
        broadCastIntent.putExtra("input_key", inputKey);
        sendBroadcast(broadCastIntent);
    }

    /**
     * Same steps as broadcastInnings1 for innings two, storing into Constants.currentInnings2 and
     * leaving the innings1 extra empty.
     */
    public void broadcastInnings2(Inings2 inning2) throws IllegalAccessException {
        String message;
        Field[] fields = inning2.getClass().getDeclaredFields();
        Map<String, String> result = new HashMap<>();
        Constants.currentInnings2 = inning2;
        Log.d("----------", String.valueOf(Constants.currentInnings2.getBl_team_full_name()));
        for (Field field : fields) {
            field.setAccessible(true);
            message = System.getProperty("line.separator")
                    + MessageFormat.format("- Property: {0} (Type: {1}, Value: {2})",
                    field.getName(),
                    field.getType().getSimpleName(),
                    String.valueOf(field.get(inning2)));
            //after creating the message, you can store it by using the property name as the key
            result.put(field.getName(), message);
            syncWithVmix(field.getName(), String.valueOf(field.get(inning2)), inputKey);
        }

        Intent broadCastIntent = new Intent(Constants.BROADCAST_ACTION);
        broadCastIntent.putExtra("innings2", new Gson().toJson(inning2));
        broadCastIntent.putExtra("innings1", "");
        broadCastIntent.putExtra("input_key", inputKey);
        sendBroadcast(broadCastIntent);

    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before listenForMatchUpdates, whose FirebaseDatabase.getInstance call needs an
        // initialized default app.
        FirebaseApp.initializeApp(this);

        // vmix
        fetchVmixInputKey();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A stopped service no longer follows the match.
        if (matchListener != null) {
            matchRef.removeEventListener(matchListener);
        }
    }

    /**
     * Builds a GET on vmix_url with four query parameters; for key k, field runs and value 120 the
     * query becomes ?Function=SetText&Input=k&SelectedName=runs&Value=120, with values
     * URL-encoded. vmix_url must be a well-formed http or https URL, since HttpUrl.parse returns
     * null otherwise.
     */
    void syncWithVmix(String field_name, String field_value, String key) {
        Log.d("insdie sync with vmix", "true");
        Log.d("insdie sync with vmix", key);
        //vmix
        HttpUrl.Builder httpB = HttpUrl.parse(Prefs.a(this).b("vmix_url", "")).newBuilder();
        httpB.addQueryParameter("Function", "SetText");
        httpB.addQueryParameter("Input", key);
        httpB.addQueryParameter("SelectedName", field_name);
        httpB.addQueryParameter("Value", field_value);
        String url = httpB.build().toString();

        Request request = new Request.Builder()
                .url(url)
                .build();

        // Asynchronous, so the requests for one innings are dispatched without waiting on each
        // other, and the response body is only logged.
        vmixClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(Response response) throws IOException {
                Log.d("vmix response", response.body().string());
            }
        });

        //end-vmix

    }

    /**
     * Fetches the XML at vmix_url once to find the key of the input whose title matches
     * vmix_file_name; finding that key is what starts listenForMatchUpdates.
     */
    void fetchVmixInputKey() {
        Request request = new Request.Builder()
                .url(Prefs.a(this).b("vmix_url", ""))
                .build();
        xmlClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Stopped, so that the next sync starts it anew and asks vMix again.
                stopSelf();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The XML is converted to JSON text so Gson can map it onto VmixRoot and its
                // nested inputs.
                XmlToJson result = new XmlToJson.Builder(response.body().string()).build();
                Gson xmlGson = new Gson();
                VmixRoot vmixRoot = xmlGson.fromJson(result.toString(), VmixRoot.class);
                String selectedFileName = Prefs.a(FirebaseBackgroundService.this).b("vmix_file_name", null);
                // Titles are compared ignoring case and the first hit wins; a null vmix_file_name
                // matches nothing, and with no match listenForMatchUpdates never runs, so nothing
                // is mirrored.
                for (Input input : vmixRoot.getVmix().getInputs().getInput()) {
                    if (input.getTitle().equalsIgnoreCase(selectedFileName)) {
                        String key = input.getKey();
                        inputKey = key;
                        Log.d("vmix key", key);
                        listenForMatchUpdates();

                        break;
                    }
                }


            }
        });
    }


}
