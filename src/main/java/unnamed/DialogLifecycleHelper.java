/*
 * Closes a dialog when its bound activity is destroyed, or also when it pauses if dismissOnPause
 * is set. bindDialog stores the activity and dialog and registers this object for the
 * application's activity lifecycle callbacks. The pause and destroy callbacks compare the reported
 * activity with the bound one by reference and, on a match, call dismissDialog. dismissDialog
 * closes the dialog and then unregisters the callbacks and clears both references, so each binding
 * fires at most once.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;

/**
 *
 * 如果dialog需要根据activity生命周期进行关闭.
 */
public final class DialogLifecycleHelper implements Application.ActivityLifecycleCallbacks {

    /**
     * Read on every pause; changing it after binding takes effect at the next pause.
     */
    public boolean dismissOnPause;
    private Activity activity;
    private Dialog dialog;

    public DialogLifecycleHelper() {
        super();
        this.activity = null;
        this.dialog = null;
        this.dismissOnPause = false;
    }

    /**
     * 将dialog和activity绑定在一起.
     *
     * @param activity 对应的实例.
     * @param dialog 对应的dialog.
     */
    public final void bindDialog(Activity activity, Dialog dialog) {
        // Drops any previous registration and references first, so rebinding one helper never
        // leaves it registered twice.
        this.unregisterCallbacks();
        this.activity = activity;
        this.dialog = dialog;

        // Registers only when both references are non-null; binding with a null argument just
        // leaves the helper unbound.
        if (this.activity != null && this.dialog != null) {
            Application application = AppContextHolder.getInstance().getApplication();
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    /**
     * 主动消除绑定.
     */
    public final void dismissDialog() {
        // Skips dialogs that are not showing; an exception thrown by dismiss is printed and
        // swallowed so cleanup still runs.
        if (this.dialog != null && this.dialog.isShowing()) {
            try {
                this.dialog.dismiss();
            } catch (final Throwable t) {
                t.printStackTrace();
            }
        }

        // Always runs, even when nothing was shown, so the helper stops receiving lifecycle events
        // after any dismissal.
        this.unregisterCallbacks();
    }

    public final void unregisterCallbacks() {
        Application application = AppContextHolder.getInstance().getApplication();
        application.unregisterActivityLifecycleCallbacks(this);
        this.dialog = null;
        this.activity = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // nothing to do.
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // nothing to do.
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // nothing to do.
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Reference comparison: another instance of the same activity class does not trigger
        // dismissal.
        if (this.dismissOnPause && this.activity == activity) {
            this.dismissDialog();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // nothing to do.
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // nothing to do.
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Destruction of the bound activity always dismisses, whatever dismissOnPause says.
        if (this.activity == activity) {
            this.dismissDialog();
        }
    }

}
