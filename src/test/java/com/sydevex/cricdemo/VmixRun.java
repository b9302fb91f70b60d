package com.sydevex.cricdemo;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.sydevex.cricdemo.activity.MainActivity;
import com.sydevex.cricdemo.service.FirebaseBackgroundService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Runs the vMix page of the app (not a test; started by hand, see the README): from MainActivity's
 * menu it saves the settings -Dvmix.url and -Dvmix.input, chooses the first live match of
 * -Dfirebase.database.file, syncs, chooses the first batsman and bowler and presses each
 * animation button. The vMix stand-in then holds and prints what the app sent.
 */
@RunWith(RobolectricTestRunner.class)
public class VmixRun {

    private MainActivity activity;

    /**
     * Runs the main looper over and over for at least millis, and at least once. It sleeps 50 ms
     * between rounds so that work handed back from other threads, such as vMix replies and
     * database deliveries, is posted and then run.
     */
    private void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
    }

    /**
     * Returns the newest dialog shown so far, which is an older one when the click opened none.
     */
    private AlertDialog click(int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        idle(300);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.action_vmix);
        idle(300);

        AlertDialog settings = click(R.id.btn_vmix_config);
        ((EditText) settings.findViewById(R.id.et_vmix_url)).setText(System.getProperty("vmix.url"));
        ((EditText) settings.findViewById(R.id.et_vmix_file_name)).setText(System.getProperty("vmix.input"));
        settings.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(click(R.id.btn_select_match)).clickOnItem(0);

        click(R.id.btn_vmix_sync);
        // Robolectric only records a started service, so the service is built from that intent and
        // created here.
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(FirebaseBackgroundService.class, started).create();
        // Leaves time for the service to read vMix and broadcast the innings, which the batsman
        // and bowler lists below need.
        idle(3000);

        shadowOf(click(R.id.btn_batsmans)).clickOnItem(0);
        shadowOf(click(R.id.btn_bowlers)).clickOnItem(0);
        for (int id : new int[]{R.id.btn_animate_team_names, R.id.btn_animate_required_runs, R.id.btn_animate_match_details,
                R.id.btn_animate_batsman, R.id.btn_animate_bowler_info, R.id.btn_animate_default}) {
            click(id);
        }
        idle(2000);
    }
}
