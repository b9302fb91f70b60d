package com.sydevex.cricdemo.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.sydevex.cricdemo.R;
import com.sydevex.cricdemo.adapter.PagerAdapter;
import com.sydevex.cricdemo.model.Inings1;
import com.sydevex.cricdemo.model.Inings2;
import com.google.gson.Gson;

import in.galaxyofandroid.awesometablayout.AwesomeTabBar;

/**
 * Shows the score card of the innings passed as JSON extras, one tab per innings.
 */
public class ScoreCardActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_card);

        Gson gson = new Gson();
        // Without the flag, only the first innings is read and the adapter is told there is no
        // second.
        boolean bothInnings = getIntent().getBooleanExtra("both_innings_active", false);
        // Kept in static fields rather than handed to the adapter. A missing extra gives null,
        // because Gson returns null for null input.
        Inings1.innings1 = gson.fromJson(getIntent().getStringExtra("innings1"), Inings1.class);
        if (bothInnings)
            Inings2.innings2 = gson.fromJson(getIntent().getStringExtra("innings2"), Inings2.class);

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new PagerAdapter(getSupportFragmentManager(), bothInnings));
        ((AwesomeTabBar) findViewById(R.id.tab_bar)).setupWithViewPager(pager);
    }
}
