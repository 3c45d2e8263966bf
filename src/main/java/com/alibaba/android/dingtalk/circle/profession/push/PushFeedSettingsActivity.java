/*
 * Parses a numeric functionId from the launching intent, passes it on when it is nonzero, and
 * finishes within onCreate, so it shows no screen of its own.
 */
package com.alibaba.android.dingtalk.circle.profession.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import unnamed.CircleLogger;
import unnamed.PageNameUtils;

public class PushFeedSettingsActivity extends Activity {

	private long functionId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fillData();
		if (0 != functionId) {
			PageNameUtils.a(this, functionId);
		}
		finish();
	}

	private void fillData() {
		Intent intent = getIntent();
		if (null != intent) {
			PageNameUtils.a(intent);

			String functionStr = intent.getStringExtra("functionId");
			if (!TextUtils.isEmpty(functionStr)) {
				try {
					functionId = Long.parseLong(functionStr);
				} catch (Exception e) {
					// A malformed value such as "12a" resets functionId to 0, which onCreate
					// treats as absent and skips.
					functionId = 0;
					CircleLogger.a("push feed parse top model error:", e.toString());
				}
			}
		}
	}
}
