/*
 * A settings row, visible only to users with manage permission, that shows whether the conference
 * is limited to internal participants and shows the organization name when it is. Taps go through
 * InternalMeetingClickListener into switchInternalMeeting. State is rebuilt on resume, on update,
 * after a failed switch through InternalMeetingCallback, and whenever the remote "orgId" value
 * changes while the row is resumed.
 */
package unnamed

import android.support.v4.app.FragmentActivity
import android.text.TextUtils
import android.view.View
import com.alibaba.android.mozisdk.framework.extension.ValueExtension
import com.alibaba.android.mozisdk.utils.DDCallback
import com.alibaba.android.teleconf.moban.interfaces.IPauseContext
import com.alibaba.android.teleconf.moban.interfaces.IResumeContext
import com.alibaba.android.teleconf.moban.interfaces.IUpdateParam
import com.alibaba.android.teleconf.widget.AbstractTeleConfView

class InternalMeetingItem : BaseSettingItem(), ValueExtension.ValueChangeListener {

    override fun initView(initContext: AbstractTeleConfView.InitContext) {
        super.initView(initContext)
        titleText.setText(R.string.dt_conf_internal_participants_only)
        switchView.setOnClickListener(InternalMeetingClickListener(this, initContext))
    }

    override fun resume(resumeContext: IResumeContext) {
        super.resume(resumeContext)
        confSession?.remoteExtension?.addValueChangeListener(this)
        refreshState()
    }

    override fun update(updateParam: IUpdateParam) {
        super.update(updateParam)
        refreshState()
    }

    override fun pause(pauseContext: IPauseContext) {
        super.pause(pauseContext)
        confSession?.remoteExtension?.removeValueChangeListener(this)
    }

    /**
     * Internal so that InternalMeetingCallback can call it after a failure. Without manage
     * permission the row is hidden and the switch and subtitle are left as they were.
     */
    internal fun refreshState() {
        containerView.visibility = if (ConfRoleUtils.hasManagePermission(confSession, true)) View.VISIBLE else View.GONE
        if (containerView.visibility != View.VISIBLE) {
            return
        }
        if (InternalConfUtils.isInternalConf(confSession)) {
            switchView.setChecked(true)
            subtitleText.text = InternalConfUtils.getOrgName(confSession)
            subtitleText.visibility = View.VISIBLE
        } else {
            switchView.setChecked(false)
            subtitleText.visibility = View.GONE
        }
    }

    override fun onValueChange(key: String?, oldValue: String?, newValue: String?) {
        if (TextUtils.equals(key, "orgId")) {
            refreshState()
        }
    }

    /**
     * If the session is already internal, it turns the mode off and returns without calling
     * onTurnOn. Otherwise onTurnOn runs before the turn-on request is sent, even when there is no
     * session or the activity is not a FragmentActivity and no request is sent. Both directions
     * report through the same tracked callback.
     */
    fun switchInternalMeeting(onTurnOn: () -> Unit) {
        val spmCallback = SpmTracker.wrap(InternalMeetingCallback(this), DDCallback::class.java, activity)
        confSession?.let {
            if (InternalConfUtils.isInternalConf(it)) {
                InternalConfSwitcher.turnOff(it, spmCallback)
                return
            }
        }
        onTurnOn()
        (activity as? FragmentActivity)?.let {
            InternalConfSwitcher.turnOn(it, confSession, spmCallback)
        }
    }
}
