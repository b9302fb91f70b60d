package com.lorvinix.sdk;

import static com.lorvinix.sdk.LorviNix.GEOLOCATION_PROCESSING_MODE.OFF;
import static com.lorvinix.sdk.LorviNix.GEOLOCATION_PROCESSING_MODE.ON;
import static com.lorvinix.sdk.LorviNix.MESSAGE_PROCESSING_MODE.IGNORE;
import static com.lorvinix.sdk.LorviNix.MESSAGE_PROCESSING_MODE.SHOW;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.QueueDispatcher;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

/** The SDK as the app joins it: session start/end, GCM broadcasts, and the reports to a local push backend. */
@RunWith(RobolectricTestRunner.class)
public class LorviNixTest {

    /**
     * The lorvinix.server property ends in /token/, and the SDK adds the app id, the key and the
     * report name, as in /token/APP-ID/APP-KEY/start.
     */
    private static final String TOKEN = "/token/APP-ID/APP-KEY/";

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> observed = new ArrayList<>();
    /**
     * Keeps messages in the order they arrive, which is how the tests index them.
     */
    private final Observer observer = (observable, message) -> observed.add(message);
    private MockWebServer server;
    private String serverBefore;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Robolectric keeps the SDK's statics between tests: start each one with no session and no kept message.
        for (Class<?> c : new Class<?>[]{LorviNixInternal.class, PWAlertManager.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                    f.setAccessible(true);
                    // Only long is handled: set(null, null) on a primitive field throws, so a
                    // static of another primitive type would fail here.
                    f.set(null, f.getType() == long.class ? (Object) 0L : null);
                }
            }
        }
        server = new MockWebServer();
        QueueDispatcher answers = new QueueDispatcher();
        // Once the queue is empty, every request gets an empty 200, so no post waits for an
        // answer.
        answers.setFailFast(new MockResponse());
        server.setDispatcher(answers);
        server.start();
        // setProperty returns the previous value, which tearDown uses to restore the property or
        // clear it.
        serverBefore = System.setProperty("lorvinix.server", server.url("/token/").toString());
        // startSession is given this activity, and the redirect's ACTION_VIEW is checked on it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        if (serverBefore == null) {
            System.clearProperty("lorvinix.server");
        } else {
            System.setProperty("lorvinix.server", serverBefore);
        }
        server.shutdown();
    }

    private void start(LorviNix.MESSAGE_PROCESSING_MODE mode, LorviNix.GEOLOCATION_PROCESSING_MODE geo, String callbackUrl) {
        LorviNix.startSession(activity, "APP-ID", "APP-KEY", mode, geo, observer, callbackUrl);
        // Runs the work posted to the main looper, so the session's effects are in place before
        // any assert.
        shadowMainLooper().idle();
    }

    /** Sends the GCM broadcast as the system does, then runs the service the receiver started with it. */
    private void push(String... extras) {
        Intent gcm = new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName());
        // Extras come as name, value pairs; an odd count throws at extras[i + 1].
        for (int i = 0; i < extras.length; i += 2) {
            gcm.putExtra(extras[i], extras[i + 1]);
        }
        app.sendBroadcast(gcm);
        shadowMainLooper().idle();
        // The receiver only starts the service, and Robolectric records that start; the service is
        // run below with this same intent, so its release matches the lock.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(GcmIntentService.class.getName(), started.getComponent().getClassName());
        // Checked before the service runs, because the receiver's lock must still be held at this
        // point.
        assertTrue("wake lock held", ShadowPowerManager.getLatestWakeLock().isHeld());
        // onHandleIntent is called directly on this thread, so the service's work is done before
        // the next line.
        Robolectric.buildService(GcmIntentService.class, started).create().get().onHandleIntent(started);
        shadowMainLooper().idle();
        // The service must release the lock for the intent it was given.
        assertFalse("wake lock released", ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    private RecordedRequest next() throws InterruptedException {
        // Waits up to 5 seconds, then gives null. Requests are taken in arrival order, so
        // consecutive calls check the order of reports.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull("no request reached the server", request);
        return request;
    }

    private List<Notification> notifications() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /** Inside a SHOW session the message reaches the observer, shows as an alert and is reported read. */
    @Test
    public void messageInSessionReachesObserverShowsAlertAndReportsRead() throws Exception {
        start(SHOW, OFF, null);
        // The asserts below tie mt to the dialog title and t to the positive button.
        push("alert", "Rain stops play", "mt", "Score update", "t", "Got it");

        assertEquals("Rain stops play", ((PWMessage) observed.get(0)).getMessage());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Score update", shadowOf(dialog).getTitle());
        assertEquals("Rain stops play", shadowOf(dialog).getMessage());
        assertEquals("Got it", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        // start is reported when the session begins and read after the message, in that order.
        assertEquals(TOKEN + "start", next().getPath());
        assertEquals(TOKEN + "read", next().getPath());
        // Inside a session, a message posts no notification.
        assertTrue(notifications().isEmpty());
    }

    /** A message with a URL: a redirect alert opening the URL, or with rich push a popup loading it; both reported read. */
    @Test
    public void urlMessagesInSessionShowRedirectAlertOrRichPushPopup() throws Exception {
        start(SHOW, OFF, null);
        push("alert", "Highlights", "u", "https://example.org/highlights");
        AlertDialog redirect = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Cancel", redirect.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        // The click runs on the main looper, so idle must run before the started ACTION_VIEW can
        // be read.
        redirect.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowMainLooper().idle();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/highlights", view.getDataString());

        // With p set to "1", the message shows as a popup holding a WebView instead of a redirect
        // alert.
        push("alert", "Score card", "u", "https://example.org/card", "p", "1");
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        WebView web = (WebView) ((ViewGroup) popup.getContentView()).getChildAt(0);
        assertEquals("https://example.org/card", shadowOf(web).getLastLoadedUrl());

        assertEquals(TOKEN + "start", next().getPath());
        assertEquals(TOKEN + "read", next().getPath());
        // One read report per message, for the redirect and the popup alike.
        assertEquals(TOKEN + "read", next().getPath());
    }

    /** Outside a session a notification is posted and the message kept; the next start shows it once. */
    @Test
    public void messageOutsideSessionPostsNotificationAndShowsAtNextStart() throws Exception {
        start(SHOW, OFF, null);
        LorviNix.endSession();
        // A sound name with no matching resource still sets the default sound flag, as checked
        // below.
        push("alert", "Match starts at 3", "mt", "CricDemo", "s", "no_such_sound");

        Notification notification = notifications().get(0);
        assertEquals("CricDemo", shadowOf(notification).getContentTitle());
        assertEquals("Match starts at 3", shadowOf(notification).getContentText());
        assertTrue((notification.defaults & Notification.DEFAULT_SOUND) != 0);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("com.sydevex.cricdemo.activity.MainActivity", tap.getComponent().getClassName());
        // Outside a session, no alert is shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The kept message shows as an alert at this start; the posts arrive as start, end, start,
        // read.
        start(SHOW, OFF, null);
        assertEquals("Match starts at 3", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals(TOKEN + "start", next().getPath());
        assertEquals(TOKEN + "end", next().getPath());
        assertEquals(TOKEN + "start", next().getPath());
        assertEquals(TOKEN + "read", next().getPath());

        // Dismissed first, so the third start shows whether the kept message was cleared or shown
        // again.
        PWAlertManager.dismiss();
        start(SHOW, OFF, null);
        assertFalse("the kept message is cleared once shown", PWAlertManager.isShowing());
    }

    /** IGNORE and unset modes show nothing, but the observers still get the message. */
    @Test
    public void ignoreAndUnsetModesShowNothingButObserversGetTheMessage() {
        push("alert", "Before any session");
        start(IGNORE, OFF, null);
        push("alert", "Ignored");
        LorviNix.endSession();
        push("alert", "Ignored after the session");

        // The observer is only added at start, so the first push is not seen; the one after
        // endSession still is.
        assertEquals(2, observed.size());
        assertEquals("Ignored", ((PWMessage) observed.get(0)).getMessage());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(notifications().isEmpty());
    }

    /** Send-error and deleted messages are only logged: no observer, alert, callback or report. */
    @Test
    public void sendErrorAndDeletedMessagesAreOnlyLogged() throws Exception {
        start(SHOW, OFF, server.url("/callback").toString());
        // start is taken first, so the one-second wait below shows that neither message caused any
        // request.
        assertEquals(TOKEN + "start", next().getPath());
        push("message_type", "send_error", "alert", "Lost");
        push("message_type", "deleted_messages", "alert", "Dropped");

        assertTrue(observed.isEmpty());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(server.takeRequest(1, TimeUnit.SECONDS));
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("_LorviNix_")) {
            logged.add(item.msg);
        }
        // Matches the exact log texts under the tag _LorviNix_; changing a text breaks this check.
        assertTrue(logged.contains("Something went wrong with handling the message"));
        assertTrue(logged.contains("Message deleted."));
    }

    /** The callback URL is requested on each message. */
    @Test
    public void callbackUrlIsRequestedOnEachMessage() throws Exception {
        // IGNORE mode still requests the callback, so the request does not depend on the display
        // mode.
        start(IGNORE, OFF, server.url("/callback?app=cricdemo").toString());
        push("alert", "Four");
        push("alert", "Six");

        assertEquals(TOKEN + "start", next().getPath());
        for (int i = 0; i < 2; i++) {
            RecordedRequest callback = next();
            assertEquals("GET", callback.getMethod());
            // The query is sent unchanged as part of the path.
            assertEquals("/callback?app=cricdemo", callback.getPath());
        }
    }

    /** Robolectric's Geocoder answers per instance; the SDK makes its own, so this one answers every instance. */
    @Implements(Geocoder.class)
    public static class PortOfSpainGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // The & and the spaces in these names check how the payload is encoded below.
            Address address = new Address(Locale.US);
            address.setCountryName("Trinidad & Tobago");
            address.setLocality("Port of Spain");
            return Collections.singletonList(address);
        }
    }

    /** Start and end post the token URL and the URL-encoded device payload; time only on end, location only in ON mode. */
    @Test
    @Config(shadows = PortOfSpainGeocoder.class)
    public void sessionStartAndEndPostTokenUrlAndPayload() throws Exception {
        // All four are granted so that the account, the device id and the location all appear in
        // the payload.
        shadowOf(app).grantPermissions(Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(AccountManager.get(app)).addAccount(new Account("fan@example.com", "com.google"));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("35400");
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(19.0);
        location.setLongitude(72.8);
        // Set for every provider, so the location is found whichever one the SDK reads.
        for (String provider : locationManager.getAllProviders()) {
            shadowOf(locationManager).setLastKnownLocation(provider, location);
        }

        // An ON session, its end, then an OFF session: three posts, in that order.
        start(SHOW, ON, null);
        LorviNix.endSession();
        start(SHOW, OFF, null);

        RecordedRequest start = next();
        assertEquals("POST", start.getMethod());
        assertEquals(TOKEN + "start", start.getPath());
        assertEquals("application/x-www-form-urlencoded", start.getHeader("Content-Type"));
        String body = start.getBody().readUtf8();
        // The form values are URL-encoded, so the @ in the account is sent as %40.
        assertTrue(body, body.startsWith("tk=YOUR_SDK_TOKEN&ver=130&e=fan%40example.com&aid=a1b2&did=35400&v0="));
        // Spaces become underscores and then & is encoded, so "Trinidad & Tobago" is sent as
        // Trinidad_%26_Tobago; the colons are sent as %3A.
        assertTrue(body, body.contains("=sdkversion%3A35&") && body.endsWith("=country%3ATrinidad_%26_Tobago&v6=city%3APort_of_Spain"));
        RecordedRequest end = next();
        assertEquals(TOKEN + "end", end.getPath());
        String endBody = end.getBody().readUtf8();
        // time= with digits appears only in the end post, straight after e; the location is still
        // sent, because the session began in ON mode.
        assertTrue(endBody, endBody.matches("tk=YOUR_SDK_TOKEN&ver=130&e=fan%40example.com&time=\\d+&aid=a1b2&.*country%3ATrinidad.*"));
        String offBody = next().getBody().readUtf8();
        // The OFF session's start carries neither the time nor the location.
        assertFalse(offBody, offBody.contains("time=") || offBody.contains("country"));
    }

    /** Offline nothing is posted, though the session and its alerts go on. */
    @Test
    public void offlineNothingIsPosted() throws Exception {
        // With no active network, the SDK is offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        start(SHOW, OFF, null);
        push("alert", "No signal");
        LorviNix.endSession();

        assertEquals("No signal", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // Nothing arrives within a second, yet the alert above was still shown.
        assertNull(server.takeRequest(1, TimeUnit.SECONDS));
    }
}
