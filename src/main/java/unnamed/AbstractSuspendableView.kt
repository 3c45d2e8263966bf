/*
 * Base for layouts tied to a lifecycle: init stores the activity, container and session, resume
 * marks the view resumed and asks the subclass to update its layout, and pause clears that mark.
 * Subclasses read these protected fields and isFeatureEnabled to decide how to change the
 * container, and release is an empty hook they may extend.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.teleconf.moban.interfaces.IPauseContext
import com.alibaba.android.teleconf.moban.interfaces.IResumeContext
import com.alibaba.android.teleconf.moban.interfaces.ISuspendable
import com.alibaba.android.teleconf.moban.interfaces.OnConfigurationChangedListener

/**
 * function：多样性布局内部具备生命周期绑定
 */
abstract class AbstractSuspendableView : ISuspendable, OnConfigurationChangedListener {


    protected var activity: Activity? = null
        private set
    protected var session: IConfSession? = null
        private set
    protected var container: ViewGroup? = null
        private set
    protected var isResumed: Boolean = false
        private set
    /**
     * Read once when the instance is built, so later changes to the DeviceProfile value are not
     * seen by this object.
     */
    private val isFeatureEnabled = DeviceProfile.isLayoutParamsFallbackEnabled()

    open fun init(activity: Activity?, container: ViewGroup?, session: IConfSession?) {
        this.activity = activity
        this.container = container
        this.session = session
    }

    override fun resume(ctx: IResumeContext?) {
        // Set before updateLayout because subclasses skip their work while isResumed is false.
        isResumed = true
        updateLayout()
    }

    override fun pause(ctx: IPauseContext?) {
        isResumed = false
    }

    protected fun isFeatureEnabled(): Boolean {
        return isFeatureEnabled
    }

    protected abstract fun updateLayout()

    open fun release(){

    }
}
