package com.sydevex.cricdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.prof.youtubeparser.models.videos.Video;
import com.sydevex.cricdemo.activity.AboutActivity;
import com.sydevex.cricdemo.activity.LiveMatchDetailsActivity;
import com.sydevex.cricdemo.activity.MainActivity;
import com.sydevex.cricdemo.activity.ScoreCardActivity;
import com.sydevex.cricdemo.activity.TournamentMatchesActivity;
import com.sydevex.cricdemo.adapter.VideoAdapter;
import com.sydevex.cricdemo.view.CustomNestedScrollView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The live list skips this "newgame" entry, so it adds no row.
     */
    static final String NEWGAME = "\"newgame\":{\"match_id\":\"n\",\"team_a\":\"a\",\"team_b\":\"b\",\"time_stamp\":\"0\",\"venue\":\"v\",\"live\":false}";
    /**
     * First innings: HLN batting at 152-6.
     */
    static final String INNINGS1 = "{\"bt_team_short_name\":\"HLN\",\"bl_team_short_name\":\"VTG\",\"inn_score_wicket\":\"152-6\","
            + "\"strike_full_name\":\"Arjun Mehta\",\"batting_players\":[],\"bl_players\":[]}";

    private final List<ActivityController<?>> controllers = new ArrayList<>();

    /**
     * Second innings: VTG at 133-4 after 17.0 overs with 18 balls left. A need of "20" and an
     * empty result read "VTG need 20 runs from 18 balls to win."
     */
    static String innings2(String need, String result) {
        return "{\"bt_team_short_name\":\"VTG\",\"inn_score_wicket\":\"133-4\",\"inn_over\":\"17.0\",\"inn_need\":\"" + need
                + "\",\"inn_balls_remaining\":\"18\",\"match_result\":\"" + result + "\",\"batting_players\":[],\"bl_players\":[]}";
    }

    /**
     * Innings 1 is under "i1_innings_1" and innings 2 under "i0_innings_2". A null innings2 gives
     * a match with only the first innings.
     */
    static String match(String innings2) {
        return "{\"i1_innings_1\":" + INNINGS1 + (innings2 == null ? "" : ",\"i0_innings_2\":" + innings2) + "}";
    }

    /**
     * Values stay quoted JSON strings, because Gson reads bare numbers as Double. The idle lets
     * listeners redraw before the next assert.
     */
    static void write(String path, String json) {
        FirebaseDatabase.getInstance().a(path).setValue(new Gson().fromJson(json, Object.class));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of all TextViews under the view, one per line. */
    static String texts(View view) {
        // Buttons are TextViews too, so "Dismiss" is listed. An empty text still gives its own
        // empty line, as in "Summer Cup\n\n".
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        return startController(type, intent).get();
    }

    <T extends Activity> ActivityController<T> startController(Class<T> type, Intent intent) {
        // Every controller is kept so closeActivities closes it. The idle runs work posted during
        // setup.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * The ids keep the given order.
     */
    static Intent tournament(String... matchIds) {
        return new Intent().putStringArrayListExtra("tournament_match_ids", new ArrayList<>(Arrays.asList(matchIds)))
                .putExtra("tournament_name", "Summer Cup");
    }

    MainActivity startMain() {
        return start(MainActivity.class, null);
    }

    LiveMatchDetailsActivity startDetails(String matchJson) {
        // The match is written before the screen starts, so it is there when the screen first
        // reads it.
        write("all_match/m1", matchJson);
        return start(LiveMatchDetailsActivity.class, new Intent().putExtra("match_id", "m1"));
    }

    /**
     * Each call removes the intent it returns; a second call with nothing new started gives null.
     */
    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The database stand-in keeps the listeners of earlier tests' screens for the rest of the JVM;
     * each test starts and ends without them.
     */
    static void forgetListeners() throws Exception {
        // The field is static, so one list serves the whole JVM; it is cleared in place.
        Field registrations = DatabaseReference.class.getDeclaredField("registrations");
        registrations.setAccessible(true);
        ((List<?>) registrations.get(null)).clear();
    }

    @Before
    public void forgetEarlierListeners() throws Exception {
        forgetListeners();
    }

    @After
    public void closeActivities() throws Exception {
        // Screens close before their listeners are dropped.
        for (ActivityController<?> controller : controllers) {
            controller.close();
        }
        forgetListeners();
    }

    @Test
    public void liveMatchesSkipNewgameAndMalformedEntriesAndATapOpensDetails() {
        // m2 lacks most fields and newgame is skipped, so only m1 makes a row.
        write("live", "{" + NEWGAME + ",\"m1\":{\"match_id\":\"m1\",\"team_a\":\"Harbour Lions\",\"team_b\":\"Valley Tigers\","
                + "\"time_stamp\":\"1\",\"venue\":\"Riverside Oval\",\"live\":true},\"m2\":{\"match_id\":\"m2\",\"team_a\":\"Broken\"}}");
        MainActivity activity = startMain();

        RecyclerView list = activity.findViewById(R.id.rv);
        assertEquals(1, list.getChildCount());
        assertEquals("Harbour Lions\nValley Tigers\nFrom Riverside Oval\n", texts(list.getChildAt(0)));
        // The batsman image is hidden once the list has rows.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_batsman).getVisibility());

        list.getChildAt(0).performClick();
        Intent intent = nextStarted(activity);
        assertEquals(LiveMatchDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("m1", intent.getStringExtra("match_id"));
    }

    /** Rows recycled while scrolling show their own match's venue, or none when it has none. */
    @Test
    public void scrolledLiveRowsShowOnlyTheirOwnVenue() {
        // Thirty matches m10 to m39 give every row a two-digit number. Only m10 to m24 have a
        // venue.
        StringBuilder live = new StringBuilder("{" + NEWGAME);
        for (int i = 10; i < 40; i++) {
            live.append(",\"m").append(i).append("\":{\"match_id\":\"m").append(i).append("\",\"team_a\":\"A").append(i)
                    .append("\",\"team_b\":\"B\",\"time_stamp\":\"1\",\"venue\":\"").append(i < 25 ? "Oval " + i : "")
                    .append("\",\"live\":true}");
        }
        write("live", live.append("}").toString());
        RecyclerView list = startMain().findViewById(R.id.rv);

        // Scrolling to the end makes rows that showed a venue get reused for matches without one.
        list.scrollBy(0, 100000);
        assertTrue(list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            String row = texts(list.getChildAt(i));
            // A row reads like "A31\nB\n…"; the venue line follows "B\n" and is empty when the
            // match has none.
            int number = Integer.parseInt(row.substring(1, 3));
            assertEquals(number < 25 ? "From Oval " + number : "", row.substring(row.lastIndexOf("B\n") + 2).trim());
        }
    }

    @Test
    public void anEmptyLiveListKeepsTheBatsmanImage() {
        write("live", "{" + NEWGAME + "}");
        MainActivity activity = startMain();

        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv)).getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_batsman).getVisibility());
    }

    @Test
    public void detailsShowTheFirstInningsOfTheMatch() {
        LiveMatchDetailsActivity activity = startDetails(match(null));

        assertEquals("152-6", ((TextView) activity.findViewById(R.id.tv_score)).getText().toString());
        assertEquals("Arjun Mehta*", ((TextView) activity.findViewById(R.id.tv_strike)).getText().toString());
        assertEquals("HLN", ((TextView) activity.findViewById(R.id.tv_team_a)).getText().toString());
    }

    @Test
    public void detailsOfBothInningsShowTheResultOrTheChaseOrNoMessage() {
        // A result is shown as it stands; a positive need with no result shows the chase.
        LiveMatchDetailsActivity activity = startDetails(match(innings2("0", "HLN won by 11 runs")));
        View decor = activity.getWindow().getDecorView();
        assertEquals("133-4", ((TextView) activity.findViewById(R.id.tv_score)).getText().toString());
        assertTrue(texts(decor).contains("HLN won by 11 runs\nDismiss\n"));

        write("all_match/m1", match(innings2("20", "")));
        assertTrue(texts(decor).contains("VTG need 20 runs from 18 balls to win.\nDismiss\n"));

        // Splitting gives one piece more than there are "Dismiss" texts. A need of 0 with no
        // result must leave the count unchanged.
        int messages = texts(decor).split("Dismiss").length;
        write("all_match/m1", match(innings2("0", "")));
        assertEquals(messages, texts(decor).split("Dismiss").length);
    }

    @Test
    public void statisticsOpenAScoreCardWithOneTabPerInnings() {
        LiveMatchDetailsActivity details = startDetails(match(null));
        details.findViewById(R.id.btn_match_statistics).performClick();
        Intent intent = nextStarted(details);
        assertEquals(ScoreCardActivity.class.getName(), intent.getComponent().getClassName());
        ScoreCardActivity scoreCard = start(ScoreCardActivity.class, intent);
        // One innings gives one tab; after the second innings is written, the next tap gives two.
        assertEquals("HLN\n", texts(scoreCard.findViewById(R.id.tab_bar)));
        assertTrue(texts(scoreCard.findViewById(R.id.pager)).contains("152-6"));

        write("all_match/m1", match(innings2("20", "")));
        details.findViewById(R.id.btn_match_statistics).performClick();
        scoreCard = start(ScoreCardActivity.class, nextStarted(details));
        assertEquals("HLN\nVTG\n", texts(scoreCard.findViewById(R.id.tab_bar)));
    }

    @Test
    public void detailsLeftBehindNoLongerUpdateTheNextMatchsDetails() {
        write("all_match/m2", match(innings2("0", "HLN won by 11 runs")));
        // The m1 screen is destroyed before m2's opens. Writing m1 afterwards must reach neither
        // m2's screen nor its score card.
        startController(LiveMatchDetailsActivity.class, new Intent().putExtra("match_id", "m1")).pause().stop().destroy();
        LiveMatchDetailsActivity details = start(LiveMatchDetailsActivity.class, new Intent().putExtra("match_id", "m2"));

        write("all_match/m1", match(null).replace("152-6", "98-2"));
        assertEquals("133-4", ((TextView) details.findViewById(R.id.tv_score)).getText().toString());
        details.findViewById(R.id.btn_match_statistics).performClick();
        ScoreCardActivity scoreCard = start(ScoreCardActivity.class, nextStarted(details));
        assertFalse(texts(scoreCard.findViewById(R.id.pager)).contains("98-2"));
    }

    @Test
    public void tournamentsWithMatchesAreListedAndATapOpensTheirMatches() {
        // The app needs a "live" object before MainActivity starts.
        write("live", "{}");
        write("tournaments", "{\"t1\":{\"name\":\"Summer Cup\",\"matches\":{\"a\":\"m2\",\"b\":\"m1\"}},\"t2\":{\"name\":\"No fixtures\"}}");
        MainActivity activity = startMain();
        shadowOf(activity).clickMenuItem(R.id.action_tournaments);
        shadowOf(Looper.getMainLooper()).idle();
        // Live data arriving after the switch to tournaments must not replace the tournament list.
        write("live", "{" + NEWGAME + "}");

        RecyclerView list = activity.findViewById(R.id.rv);
        // t2 has no matches, so it is not listed.
        assertEquals(1, list.getChildCount());
        assertEquals("Summer Cup\n\n", texts(list.getChildAt(0)));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_title).getVisibility());

        list.getChildAt(0).performClick();
        Intent intent = nextStarted(activity);
        assertEquals(TournamentMatchesActivity.class.getName(), intent.getComponent().getClassName());
        // The ids follow the order of the match keys a and b, not sorted by id.
        assertEquals(Arrays.asList("m2", "m1"), intent.getStringArrayListExtra("tournament_match_ids"));
        assertEquals("Summer Cup", intent.getStringExtra("tournament_name"));
    }

    @Test
    public void noTournamentsShowTheTitleMessage() {
        write("live", "{}");
        write("tournaments", "{\"t2\":{\"name\":\"No fixtures\"}}");
        MainActivity activity = startMain();
        shadowOf(activity).clickMenuItem(R.id.action_tournaments);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_title).getVisibility());
    }

    @Test
    public void tournamentMatchesFollowTheIdsOrderAndATapOpensTheScoreCard() {
        // The rows follow the intent's order, m2 then m1, not the database's. m1 has only the
        // first innings, so it shows "Yet to play".
        write("all_match", "{\"m1\":" + match(null) + ",\"m2\":" + match(innings2("0", "HLN won by 11 runs")) + "}");
        TournamentMatchesActivity activity = start(TournamentMatchesActivity.class, tournament("m2", "m1"));

        assertEquals("Summer Cup", activity.getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.rv);
        assertEquals(2, list.getChildCount());
        assertTrue(texts(list.getChildAt(0)).endsWith("VTG\n133-4\nOvers: 17.0\nHLN won by 11 runs\n"));
        assertTrue(texts(list.getChildAt(1)).endsWith("VTG\nYet to play\n--\nMatch result not available\n"));

        // The update changes the row in place; the count stays 2.
        write("all_match/m2", match(innings2("0", "VTG won by 2 wickets")));
        assertEquals(2, list.getChildCount());
        assertTrue(texts(list.getChildAt(0)).endsWith("VTG won by 2 wickets\n"));

        list.getChildAt(0).performClick();
        Intent intent = nextStarted(activity);
        assertEquals(ScoreCardActivity.class.getName(), intent.getComponent().getClassName());
        // m2 has both innings.
        assertTrue(intent.getBooleanExtra("both_innings_active", false));
    }

    @Test
    public void tournamentMatchesLeftBehindNoLongerUpdateTheNextTournamentsList() {
        write("all_match", "{\"m1\":" + match(null) + ",\"m2\":" + match(innings2("0", "HLN won by 11 runs")) + "}");
        // Same as for details: the destroyed list of m1 must not add or change rows in the m2
        // list.
        startController(TournamentMatchesActivity.class, tournament("m1")).pause().stop().destroy();
        TournamentMatchesActivity activity = start(TournamentMatchesActivity.class, tournament("m2"));

        write("all_match/m1", match(null).replace("152-6", "98-2"));
        RecyclerView list = activity.findViewById(R.id.rv);
        assertEquals(1, list.getChildCount());
        assertTrue(texts(list.getChildAt(0)).endsWith("HLN won by 11 runs\n"));
    }

    @Test
    public void recentMatchesLogAllMatches() {
        write("live", "{}");
        write("all_match", "{\"m1\":" + match(null) + "}");
        MainActivity activity = startMain();
        shadowOf(activity).clickMenuItem(R.id.action_recent_matches);
        shadowOf(Looper.getMainLooper()).idle();

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("response");
        // Only the latest log under "response" is checked; it holds the whole all_match tree.
        assertTrue(logs.get(logs.size() - 1).msg.startsWith("{\"m1\":{\"i1_innings_1\":{"));
    }

    @Test
    public void aboutOpensTheAboutView() {
        write("live", "{}");
        MainActivity activity = startMain();
        shadowOf(activity).clickMenuItem(R.id.action_about);
        Intent intent = nextStarted(activity);
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());

        AboutActivity about = start(AboutActivity.class, intent);
        assertTrue(texts(about.findViewById(R.id.about)).contains("Northwind Labs\nInnovating the experience\n"));
    }

    @Test
    public void aVideoRowOpensTheAppOnATapAndTheWebPageOnALongPress() {
        // A plain activity hosts the list, so only VideoAdapter's rows are under test.
        Activity activity = start(Activity.class, null);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new VideoAdapter(new ArrayList<>(Collections.singletonList(
                new Video("Final highlights", "abc123", "2024-05-01", "http://127.0.0.1:9/cover.jpg"))), R.layout.row_video, activity));
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();

        View row = list.getChildAt(0);
        assertEquals("Final highlights\n2024-05-01\n", texts(row));
        row.performClick();
        assertEquals("vnd.youtube://abc123", nextStarted(activity).getDataString());

        // A long press opens the web page alone: its release does not tap the row too.
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // One second is longer than the platform's long-press timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://www.youtube.com/watch?v=abc123", nextStarted(activity).getDataString());
        // The release started nothing more.
        assertNull(nextStarted(activity));
    }

    @Test
    public void theDetailsScrollLeavesMostlyHorizontalDragsToItsChildren() {
        LiveMatchDetailsActivity activity = startDetails(match(null));
        CustomNestedScrollView scroll = (CustomNestedScrollView) ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);

        // After a down at (10,10), a move to (90,30) goes 80 across and 20 down, so the drag stays
        // with the children.
        assertFalse(scroll.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
        assertFalse(scroll.onInterceptTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 90, 30, 0)));
        // A new down starts a new gesture. A move to (30,90) goes 20 across and 80 down, so the
        // scroll takes it.
        assertFalse(scroll.onInterceptTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_DOWN, 10, 10, 0)));
        assertTrue(scroll.onInterceptTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_MOVE, 30, 90, 0)));
    }
}
