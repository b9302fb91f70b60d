package com.sydevex.cricdemo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.lorvinix.sdk.LorviNix;
import com.sydevex.cricdemo.R;
import com.sydevex.cricdemo.fragment.LiveMatchListFragment;
import com.sydevex.cricdemo.fragment.RecentMatchListFragment;
import com.sydevex.cricdemo.fragment.TournamentFragment;
import com.sydevex.cricdemo.fragment.VmixSyncFragment;

/**
 * The launcher: one fragment container, opening on the live matches; the options menu switches
 * between the app's pages and opens About.
 */
public class MainActivity extends AppCompatActivity implements LiveMatchListFragment.OnFragmentInteractionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        // Runs on every creation, rotation included, so the shown page returns to the live
        // matches.
        showFragment(LiveMatchListFragment.newInstance(null, null));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The session spans onStart to onStop, while the activity is visible. Messages that arrive
        // outside it become notifications and are shown at the next start.
        LorviNix.startSession(this, "YOUR_APP_ID", "YOUR_APP_KEY", LorviNix.MESSAGE_PROCESSING_MODE.SHOW,
                LorviNix.GEOLOCATION_PROCESSING_MODE.OFF, null, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Must stay paired with startSession in onStart, so every start is followed by exactly one
        // end.
        LorviNix.endSession();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_live_matches:
                showFragment(LiveMatchListFragment.newInstance(null, null));
                return true;
            case R.id.action_tournaments:
                showFragment(TournamentFragment.newInstance(null, null));
                return true;
            case R.id.action_recent_matches:
                showFragment(new RecentMatchListFragment());
                return true;
            case R.id.action_vmix:
                showFragment(new VmixSyncFragment());
                return true;
            case R.id.action_about:
                startActivity(new Intent(this, AboutActivity.class));
                return true;
        }
        // Items not handled here fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    void showFragment(Fragment fragment) {
        // Nothing goes on the back stack, so Back leaves the activity instead of stepping through
        // earlier pages.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
