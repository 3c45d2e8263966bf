/*
 * Keeps a bounded in-memory trail of conference steps and copies each step to the AV log under
 * "mozi_conf". trace() is the only way in: ActivityCallbacks calls it with the activity's simple
 * class name on each resume while a session is active, and SessionListener calls it with the id of
 * each new conference. trace() holds the object's lock, which also covers the trail.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.alibaba.android.mozisdk.ConfEngine
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.doraemon.lifecycle.LifecycleMonitor

/**
 * Keeps a short trail of the conference module's steps and of the activities shown while a session runs, for
 * the logs.
 */
object ConfActivityTracker {
    private const val MAX_TRAIL = 50
    private val trail = ArrayDeque<String>()

    @JvmStatic
    @Synchronized
    fun trace(step: String) {
        // Dropping the oldest entry before adding keeps the trail at 50 steps at most, so the 51st
        // step pushes out the first one.
        if (trail.size == MAX_TRAIL) {
            trail.removeFirst()
        }
        trail.addLast(step)
        AvLog.log("mozi_conf", "ConfActivityTracker", step)
    }

    class ActivityCallbacks(
            private val monitor: LifecycleMonitor,
            private val tracker: ConfActivityTracker
    ) : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {
            if (TeleConfMoziHelper.hasActiveSession()) {
                tracker.trace("resume " + activity.javaClass.simpleName)
            }
        }

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }

    object SessionListener : ConfEngine.ConfListener {
        override fun onNewConf(session: IConfSession?) {
            // A null session still leaves a line, because the safe call gives null and the text
            // reads "session null".
            trace("session " + session?.getConfId())
        }
    }
}
