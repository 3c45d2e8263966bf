package com.alibaba.lightapp.runtime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import unnamed.RuntimeNavigator2;

/**
 * Takes the runtime's links (dingtalk://dingtalkclient/action/open_mini_app and open_micro_app, as pages open them
 * through the navigator) and hands each to RuntimeNavigator2 with the intent's extras; it shows nothing.
 */
public class MiniAppSchemeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras() != null ? new Bundle(intent.getExtras()) : new Bundle();
        bundle.putString("url", intent.getDataString());
        RuntimeNavigator2.open(this, bundle);
        finish();
    }
}
