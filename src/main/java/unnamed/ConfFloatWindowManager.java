/*
 * Adds one overlay TextView through the WindowManager while a conference session exists, and
 * removes it in hide(). sWindow is the shared state: show() builds a view only while it is null,
 * hide() clears it, and isShowing() reads it, all under the class lock, so two calls to show()
 * cannot add two windows. The view is built on the application context, so it does not hold the
 * activity that asked for it.
 */
package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.provider.Settings;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.android.mozisdk.ConfEngine;

/**
 * The floating "back to the conference" window over other apps while a session runs; shown only where the user
 * lets the app draw over others. A tap opens the conference.
 */
public final class ConfFloatWindowManager {
    private static TextView sWindow;

    private ConfFloatWindowManager() {
    }

    public static synchronized void show(Context context) {
        if (sWindow != null || ConfEngine.getInstance().getCurrentSession() == null
                || !Settings.canDrawOverlays(context)) {
            return;
        }
        Context app = context.getApplicationContext();
        TextView view = new TextView(app);
        view.setText(R.string.dt_conf_click_to_going);
        view.setOnClickListener(v -> {
            // The session is looked up again when the user taps, since it may have ended after the
            // window appeared; if there is none, the tap does nothing.
            if (ConfEngine.getInstance().getCurrentSession() != null) {
                app.startActivity(ConfIntentFactory.createConfIntent(app, ConfEngine.getInstance().getCurrentSession()));
            }
        });
        // The window is not focusable, so key events keep going to the window underneath, and it
        // is placed in the top end corner.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.END;
        ((WindowManager) app.getSystemService(Context.WINDOW_SERVICE)).addView(view, params);
        sWindow = view;
    }

    public static synchronized void hide() {
        if (sWindow == null) {
            return;
        }
        ((WindowManager) sWindow.getContext().getSystemService(Context.WINDOW_SERVICE)).removeView(sWindow);
        sWindow = null;
    }

    public static synchronized boolean isShowing() {
        return sWindow != null;
    }
}
