package com.alibaba.android.user.devset;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.user.UserBaseActivity;
import com.alibaba.doraemon.Doraemon;

import unnamed.R;

/** The developer settings screen: shows the app's running mode. */
public class DevSettingActivity extends UserBaseActivity {
    /** The employee-data page; the org id goes at its end. */
    public static final String EMPLOYEE_DATA_URL = "https://h5.dingtalk.com/employee-data/index.html?orgId=";

    public static void start(Context context) {
        context.startActivity(new Intent(context, DevSettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.dev_setting_title);
        TextView mode = new TextView(this);
        mode.setText(getString(R.string.dev_setting_running_mode, Doraemon.getRunningMode()));
        setContentView(mode);
    }
}
