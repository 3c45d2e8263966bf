/*
 * Shows one floating view either as a system overlay or as an in-app window tied to the home
 * activity. With the overlay permission, the view goes into the application context's window
 * manager. Without it, the window type is downgraded to TYPE_APPLICATION: the view is attached to
 * the current top activity's window if that is the home activity, and a lifecycle callback
 * re-attaches it to each home activity that resumes. The fields windowManager and viewAttached are
 * shared by show, the callback and hide, and viewAttached keeps a view from being added twice.
 * hide undoes the callback registration and removes the view; the class is a single lazily created
 * instance.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.lifecycle.ActivityLifecycleCallbacksCompatAdapter;
import com.alibaba.doraemon.lifecycle.LifecycleMonitor;

public final class FloatingManager extends ActivityLifecycleCallbacksCompatAdapter {
    private LifecycleMonitor lifecycleMonitor;
    private ActivityLifecycleCallbacksCompatAdapter lifecycleCallback;
    /**
     * Window the view is currently in, or was last added to; the callback replaces it when a
     * different home activity resumes.
     */
    WindowManager windowManager;
    /**
     * True between a successful addView and a removal; it guards addViewToWindow against double
     * adds.
     */
    private boolean viewAttached = false;

    private FloatingManager() {
    }

    public static FloatingManager getInstance() {
        return InstanceHolder.instance;
    }

    public void show(final View view, final WindowManager.LayoutParams params) {
        if (params == null) {
            return;
        }

        // The permission check decides between a system-level window and an activity-bound window.
        if (PermissionRequester.hasPermissions(AppContextHolder.getInstance().getApplication(), new String[]{Manifest.permission.SYSTEM_ALERT_WINDOW})) {
            AvLog.log("dingtalkbase", "FloatingManagerCompat", "float- has permission, show system alert");
            this.windowManager = getWindowManager(AppContextHolder.getInstance().getApplication());
            addViewToWindow(view, params);
        } else {
            AvLog.log("dingtalkbase", "FloatingManagerCompat", "float- no permission, try in-app float");
            // Mutates the caller's params, so the same object keeps the application window type on
            // later calls.
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
            // The in-app branch runs only while no monitor is held; a second show before hide does
            // nothing here.
            if (lifecycleMonitor == null) {
                lifecycleMonitor = (LifecycleMonitor) Doraemon.getArtifact("LIFECYCLE");
                // Attaches at once only if the home activity is already in front; otherwise the
                // view waits for the resume callback.
                Activity topActivity = this.lifecycleMonitor.getForegroundTopActivity();
                if (isHomeActivity(topActivity)) {
                    AvLog.log("dingtalkbase", "FloatingManagerCompat", "float- is home activity, show in-app float");
                    this.windowManager = getWindowManager(topActivity);
                    addViewToWindow(view, params);
                }

                // Reuses an existing callback object, though hide always clears it together with
                // the monitor.
                if (lifecycleCallback == null) {
                    lifecycleCallback = new ActivityLifecycleCallbacksCompatAdapter() {
                        @Override
                        public void onActivityResumed(Activity activity) {
                            super.onActivityResumed(activity);
                            if (isHomeActivity(activity)) {
                                WindowManager current = getWindowManager(activity);
                                // A new home activity instance has its own window; detach from the old one first.
                                if (viewAttached && current != windowManager) {
                                    try {
                                        windowManager.removeViewImmediate(view);
                                    } catch (final Exception ex) {
                                        AvLog.log("dingtalkbase", "FloatingManagerCompat", StringUtils2.concat(new String[]{"float- detach old window error: ", ex.getMessage()}));
                                    }
                                    viewAttached = false;
                                }
                                // Switching to the resumed activity's manager lets a later hide
                                // remove the view from the window it is actually in.
                                windowManager = current;
                                // If the view is still attached to this same window,
                                // addViewToWindow does nothing.
                                addViewToWindow(view, params);
                            }
                        }
                    };
                }
                // From here on, every resumed home activity gets the view, until hide unregisters
                // the callback.
                this.lifecycleMonitor.registerActivityLifecycleCallbacks(lifecycleCallback);
            }
        }
    }

    void addViewToWindow(final View view, final WindowManager.LayoutParams params) {
        // Add failures are logged and leave viewAttached false, so a later call may try again.
        if (!viewAttached) {
            try {
                this.windowManager.addView(view, params);
                viewAttached = true;
                AvLog.log("dingtalkbase", "FloatingManagerCompat", "float- addViewToWindow");
            } catch (final Exception ex) {
                AvLog.log("dingtalkbase", "FloatingManagerCompat", StringUtils2.concat(new String[]{"float- addViewToWindow error: ", ex.getMessage()}));
            }
        }
    }

    public void hide(final View view) {
        // Clearing both fields lets the next show fetch the monitor again and register a fresh
        // callback.
        if (lifecycleMonitor != null && lifecycleCallback != null) {
            lifecycleMonitor.unregisterActivityLifecycleCallbacks(lifecycleCallback);
            this.lifecycleMonitor = null;
            this.lifecycleCallback = null;
        }

        if (windowManager != null && viewAttached) {
            try {
                // The flag is cleared before removeView, so a failed removal still leaves the
                // manager marked as detached.
                viewAttached = false;
                this.windowManager.removeView(view);
            } catch (final Exception ex) {
                AvLog.log("dingtalkbase", "FloatingManagerCompat", StringUtils2.concat(new String[]{"hideFloatView error", ex.getMessage()}));
            }
        }
    }

    static boolean isHomeActivity(Activity activity) {
        if (activity == null) {
            return false;
        }
        // Matches on the simple class name only, so any class named LaunchHomeActivity counts; a
        // null activity never does.
        return "LaunchHomeActivity".equals(activity.getClass().getSimpleName());
    }

    static WindowManager getWindowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Holder idiom: the instance is created on first getInstance call, under the JVM's class
     * initialization lock.
     */
    private static final class InstanceHolder {
        private static final FloatingManager instance = new FloatingManager();

        private InstanceHolder() {
        }
    }

}
