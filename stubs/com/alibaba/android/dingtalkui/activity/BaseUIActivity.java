// Stand-in for the maker's UI-kit base activity: an AppCompat activity whose immersive status bar takes a colour.
package com.alibaba.android.dingtalkui.activity;

import android.support.v7.app.AppCompatActivity;

public class BaseUIActivity extends AppCompatActivity {

    public void setImmersiveStatusBarBackgroundColor(int color) {
        getWindow().setStatusBarColor(color);
    }
}
