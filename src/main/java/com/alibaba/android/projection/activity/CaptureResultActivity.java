/*
 * Runs the screen-capture consent round trip: onCreate launches the system consent screen, and
 * onActivityResult either forwards the granted result to CaptureService or, on refusal, stops the
 * projection and shows the permission dialog.
 */
package com.alibaba.android.projection.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;

import com.alibaba.android.projection.manager.ProjectionEngine;
import com.alibaba.android.projection.service.CaptureService;

/**
 * Opened once the device took the projection: asks for the screen-capture consent and hands it to CaptureService;
 * without consent the projection stops and the engine offers the app's settings.
 */
public class CaptureResultActivity extends Activity {
    private static final int REQUEST_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // The consent Intent travels as the "data" extra, which the capture needs in order to
            // start.
            Intent service = new Intent(this, CaptureService.class).putExtra("data", data);
            if (Build.VERSION.SDK_INT >= 26) {
                // From API 26, a service started this way must call startForeground soon after it
                // starts.
                startForegroundService(service);
            } else {
                startService(service);
            }
        } else {
            // False marks this as a non-forced stop, so endProjection does not track it as "link
            // lost".
            ProjectionEngine.getInstance().stopProjection(false);
            ProjectionEngine.getInstance().showPermissionDialog();
        }
        // Finishing in both branches keeps the activity off the back stack once the result is
        // handled.
        finish();
    }
}
