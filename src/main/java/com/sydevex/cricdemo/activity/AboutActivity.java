package com.sydevex.cricdemo.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.sydevex.cricdemo.R;
import com.sydevex.cricdemo.utility.SampleHelper;

public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // applyTheme runs before super.onCreate and setContentView, so it takes effect before any
        // view is inflated.
        SampleHelper helper = SampleHelper.create(this).applyTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        helper.showAboutView();
    }
}
