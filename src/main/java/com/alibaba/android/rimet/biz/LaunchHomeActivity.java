package com.alibaba.android.rimet.biz;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The launcher activity: it opens the home.
 */
public class LaunchHomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
