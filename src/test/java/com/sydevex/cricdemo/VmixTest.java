package com.sydevex.cricdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.mockwebserver.Dispatcher;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.RecordedRequest;
import com.sydevex.cricdemo.fragment.VmixSyncFragment;
import com.sydevex.cricdemo.model.BattingPlayer;
import com.sydevex.cricdemo.model.BowlerPlayer;
import com.sydevex.cricdemo.model.Inings1;
import com.sydevex.cricdemo.service.FirebaseBackgroundService;
import com.sydevex.cricdemo.utility.Constants;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import me.alexrs.prefs.lib.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The vMix page, as MainActivity's menu shows it, against a local vMix (MockWebServer)
 * whose state holds the inputs "Other" (key k-other) and "Scoreboard" (key k-score).
 */
@RunWith(RobolectricTestRunner.class)
public class VmixTest {
    /**
     * Every request gets this body, the SetText calls included, so only the state read needs it.
     */
    private static final String STATE = "<vmix><inputs>"
            + "<input key=\"k-other\" number=\"1\" title=\"Other\"/>"
            + "<input key=\"k-score\" number=\"2\" title=\"Scoreboard\"/>"
            + "</inputs></vmix>";
    private static final String INNINGS = "{\"bt1_full_name\":\"Rohit Sharma\",\"bl_team_full_name\":\"Australia\","
            + "\"inn_score_wicket\":\"120/3\","
            + "\"batting_players\":[{\"sbt_full_name\":\"Rohit Sharma\",\"sbt_score\":\"45\",\"sbt_balls\":\"30\"}],"
            + "\"bl_players\":[{\"sbl_full_name\":\"Pat Cummins\",\"sbl_w\":\"2\",\"sbl_overs\":\"6.0\"}]}";

    /**
     * Static because JUnit makes a new instance for each test while the database tree lives for
     * the whole JVM.
     */
    private static boolean liveWritten;

    private final Application app = RuntimeEnvironment.getApplication();
    private MockWebServer server;
    private String vmixUrl;
    private VmixSyncFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(STATE);
            }
        });
        server.start();
        // Ends in "/api/"; the requests' paths hold it, and takeRequests reads them under a
        // made-up host.
        vmixUrl = server.url("/api/").toString();

        // The database is one tree per JVM that keeps the listeners of earlier tests' screens, so
        // the live match is written once and the page is hosted in a plain AppCompatActivity.
        if (!liveWritten) {
            FirebaseDatabase.getInstance().a("live").setValue(json("{\"vmix_m1\":{\"match_id\":\"vmix_m1\","
                    + "\"team_a\":\"India\",\"team_b\":\"Australia\",\"venue\":\"MCG\",\"time_stamp\":\"1\",\"live\":true}}"));
            liveWritten = true;
        }

        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup creates the window, since the views of an
        // AppCompatActivity need an AppCompat theme.
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
        fragment = new VmixSyncFragment();
        // commitNow, so the fragment's view exists and the tests can find its buttons as soon as
        // setUp returns.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void settingsDialogSavesUrlAndInputNameAndShowsThemAgain() {
        click(R.id.btn_vmix_config);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_vmix_url)).setText(vmixUrl);
        ((EditText) dialog.findViewById(R.id.et_vmix_file_name)).setText("Scoreboard");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        assertFalse(dialog.isShowing());
        assertEquals(vmixUrl, pref("vmix_url"));
        assertEquals("Scoreboard", pref("vmix_file_name"));

        click(R.id.btn_vmix_config);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(vmixUrl, ((EditText) again.findViewById(R.id.et_vmix_url)).getText().toString());
        assertEquals("Scoreboard", ((EditText) again.findViewById(R.id.et_vmix_file_name)).getText().toString());
    }

    @Test
    public void emptyFieldIsNotSavedAndTheDialogSaysSo() {
        click(R.id.btn_vmix_config);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText url = (EditText) dialog.findViewById(R.id.et_vmix_url);
        ((EditText) dialog.findViewById(R.id.et_vmix_file_name)).setText("Scoreboard");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        // The empty URL leaves its key unset, but the filled-in name is still saved.
        assertNull(pref("vmix_url"));
        assertEquals("Scoreboard", pref("vmix_file_name"));
        assertNotNull(url.getError());
        // The dialog stays open with the error on the URL field.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void chosenLiveMatchIsStoredAndShown() {
        click(R.id.btn_select_match);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("India vs Australia", shadowOf(dialog).getItems()[0].toString());
        shadowOf(dialog).clickOnItem(0);
        idle();

        assertEquals("vmix_m1", pref("vmix_match_id"));
        assertEquals("India vs Australia", text(R.id.tv_selected_match));
    }

    /** The sync button starts the service; it finds the key, fills the input and broadcasts. */
    @Test
    public void syncFindsInputByTitleSendsEachInningsFieldAndBroadcasts() throws Exception {
        FirebaseDatabase.getInstance().a("all_match/vmix_m1").setValue(json("{\"i1_innings_1\":" + INNINGS + "}"));
        // The name is stored in upper case while the input's title is "Scoreboard", and "k-score"
        // is still expected, so the match ignores case.
        store(vmixUrl, "SCOREBOARD", "vmix_m1");

        click(R.id.btn_vmix_sync);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FirebaseBackgroundService.class.getName(), started.getComponent().getClassName());
        ServiceController<FirebaseBackgroundService> service = Robolectric.buildService(FirebaseBackgroundService.class, started).create();

        // One state read, then one SetText for each declared field of Inings1. For example, 40
        // fields give 41 requests.
        List<HttpUrl> calls = takeRequests(1 + Inings1.class.getDeclaredFields().length);
        // The state read is the only call without a Function parameter.
        assertNull(calls.get(0).queryParameter("Function"));
        Map<String, String> texts = setTexts(calls.subList(1, calls.size()), "k-score");
        assertEquals(fieldNames(Inings1.class), texts.keySet());
        assertEquals("120/3", texts.get("inn_score_wicket"));

        // The broadcast innings reached the page: its batsmen can be listed.
        idle();
        click(R.id.btn_batsmans);
        assertEquals("Rohit Sharma", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[0].toString());

        // Once the service is destroyed, a change of the match reaches vMix no more.
        service.destroy();
        FirebaseDatabase.getInstance().a("all_match/vmix_m1").setValue(json("{\"i1_innings_1\":" + INNINGS.replace("120/3", "124/3") + "}"));
        idle();
        // Waits one second; null means vMix got nothing more.
        assertNull(server.takeRequest(1, TimeUnit.SECONDS));
    }

    @Test
    public void inputNameMatchingNoInputStartsNoListening() throws Exception {
        // Has its own match, so the listeners of earlier tests on vmix_m1 see none of this write.
        FirebaseDatabase.getInstance().a("all_match/vmix_m2").setValue(json("{\"i1_innings_1\":" + INNINGS + "}"));
        store(vmixUrl, "Nothing", "vmix_m2");

        Robolectric.buildService(FirebaseBackgroundService.class).create();
        // The state is read once; the loop then idles for a second so that any later call would
        // have time to come.
        assertNull(takeRequests(1).get(0).queryParameter("Function"));
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            idle();
        }

        assertEquals(1, server.getRequestCount());
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            assertFalse(Constants.BROADCAST_ACTION.equals(sent.getAction()));
        }
    }

    @Test
    public void chosenBatsmanAndBowlerSendTheirFields() throws Exception {
        store(vmixUrl, "Scoreboard", "vmix_m1");
        // Only the second innings is given; the batsman and bowler lists are still expected to be
        // filled from it.
        broadcast("", INNINGS);

        click(R.id.btn_batsmans);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // No state read comes first, since the broadcast already carries the input key.
        Map<String, String> batsman = setTexts(takeRequests(fieldNames(BattingPlayer.class).size()), "k-score");
        assertEquals(fieldNames(BattingPlayer.class), batsman.keySet());
        assertEquals("45", batsman.get("sbt_score"));
        assertEquals("Rohit Sharma", text(R.id.tv_selected_batsman));

        click(R.id.btn_bowlers);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Map<String, String> bowler = setTexts(takeRequests(fieldNames(BowlerPlayer.class).size()), "k-score");
        assertEquals(fieldNames(BowlerPlayer.class), bowler.keySet());
        assertEquals("2", bowler.get("sbl_w"));
        assertEquals("Pat Cummins", text(R.id.tv_selected_bowler));
    }

    @Test
    public void animationButtonsBeginTheirTitleAnimation() throws Exception {
        store(vmixUrl, "Scoreboard", "vmix_m1");
        broadcast(INNINGS, "");
        int[] buttons = {R.id.btn_animate_team_names, R.id.btn_animate_required_runs, R.id.btn_animate_match_details,
                R.id.btn_animate_batsman, R.id.btn_animate_bowler_info, R.id.btn_animate_default};
        // Matches buttons by index, so both arrays keep the same order.
        String[] animations = {"TeamNames", "RequiredRuns", "InningsInfo", "Batsman", "Bowler", "Default"};

        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            HttpUrl call = takeRequests(1).get(0);
            assertEquals("TitleBeginAnimation", call.queryParameter("Function"));
            assertEquals("k-score", call.queryParameter("Input"));
            assertEquals(animations[i], call.queryParameter("Value"));
        }
    }

    private static Object json(String text) {
        return new Gson().fromJson(text, Object.class);
    }

    /**
     * Runs only what is due on the main looper now, without waiting for other threads.
     */
    private static void idle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idle();
    }

    /** Clicks through the binding's debouncing listener, then lets it re-enable clicks. */
    private void click(int id) {
        fragment.getView().findViewById(id).performClick();
        idle();
    }

    private String text(int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private String pref(String key) {
        return Prefs.a(app).b(key, null);
    }

    private void store(String url, String fileName, String matchId) {
        Prefs.a(app).a("vmix_url", url);
        Prefs.a(app).a("vmix_file_name", fileName);
        Prefs.a(app).a("vmix_match_id", matchId);
    }

    /** What the service broadcasts, here with the key of "Scoreboard". */
    private void broadcast(String innings1, String innings2) {
        app.sendBroadcast(new Intent(Constants.BROADCAST_ACTION)
                .putExtra("innings1", innings1).putExtra("innings2", innings2).putExtra("input_key", "k-score"));
        idle();
    }

    /** The next count requests vMix gets, idling the main looper while waiting. */
    private List<HttpUrl> takeRequests(int count) throws InterruptedException {
        List<HttpUrl> calls = new ArrayList<>();
        // Gives up after 10 s, and assertEquals then fails. Polling every 20 ms keeps the main
        // looper running while requests come. Requests beyond count stay queued for the next call.
        long end = System.currentTimeMillis() + 10000;
        while (calls.size() < count && System.currentTimeMillis() < end) {
            idle();
            RecordedRequest request = server.takeRequest(20, TimeUnit.MILLISECONDS);
            if (request != null) {
                // getPath holds the query as well; the prefix makes a full URL so that its
                // parameters can be read.
                calls.add(HttpUrl.parse("http://vmix" + request.getPath()));
            }
        }
        assertEquals(count, calls.size());
        return calls;
    }

    /** SetText calls to the input key, as field name to value; one call per field. */
    private static Map<String, String> setTexts(List<HttpUrl> calls, String inputKey) {
        Map<String, String> texts = new HashMap<>();
        for (HttpUrl call : calls) {
            assertEquals("SetText", call.queryParameter("Function"));
            assertEquals(inputKey, call.queryParameter("Input"));
            // Fails when the same field is sent twice.
            assertNull(texts.put(call.queryParameter("SelectedName"), call.queryParameter("Value")));
        }
        return texts;
    }

    /**
     * Every declared field counts, static ones included.
     */
    private static Set<String> fieldNames(Class<?> type) {
        Set<String> names = new HashSet<>();
        for (Field field : type.getDeclaredFields()) {
            names.add(field.getName());
        }
        return names;
    }
}
