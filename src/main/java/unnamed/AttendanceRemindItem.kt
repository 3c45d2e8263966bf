/*
 * A settings row, shown only to the host, with a switch for join and leave reminders and a
 * one-time tip. A tap marks the tip as seen and saves the switch state locally. For the host it
 * also sends the remind extension to the conference, then flips the switch and tracks an event.
 * Between resume and pause the row listens to the user's own role changes and to the
 * "hide_attendance_remind" remote value, and on either it rebuilds its state through refreshState.
 */
package unnamed

import android.view.View
import com.alibaba.android.mozisdk.conf.ConfMember
import com.alibaba.android.mozisdk.conf.service.ControlService
import com.alibaba.android.mozisdk.framework.extension.ValueExtension
import com.alibaba.android.teleconf.moban.interfaces.IPauseContext
import com.alibaba.android.teleconf.moban.interfaces.IResumeContext
import com.alibaba.android.teleconf.widget.AbstractTeleConfView

class AttendanceRemindItem : BaseSettingItem(), ConfMember.StateChangeListener, ValueExtension.ValueChangeListener {

    override fun initView(initContext: AbstractTeleConfView.InitContext) {
        super.initView(initContext)
        iconText.text = ScaleUtils.getString(R.string.icon_nonotice)
        titleText.text = ScaleUtils.getString(R.string.dt_conf_join_leave_reminder_title)

        subtitleText.visibility = View.GONE
        switchView.setOnClickListener { v: View? ->
            if (ClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            // Once the tip is marked as shown, updateRemindVisibility hides tipView.
            toggleToastHint()
            // 更新显示
            updateRemindVisibility()
            // Read before the switch is set below, so both the local value and the host check use
            // the state at tap time.
            val visible = switchView.isChecked()

            // With no session nothing is stored or sent, but the switch below is still flipped and
            // the event tracked.
            confSession?.let {
                LocalStorage.putBoolean("attendance_remind_visibility", visible)
                if (it.self.isHost(true)) {
                    // Only a host sends the update; the first element of the helper's pair is the
                    // key and the second is the value.
                    it.getAPI(ControlService::class.java)?.updateConfExtensionNoAuth(AttendanceRemindHelper.getRemindExtension().first, AttendanceRemindHelper.getRemindExtension().second, null)
                }
            }
            // The switch is set by hand to the flipped tap-time state after the writes, and the
            // tracked event follows the new state.
            switchView.setChecked(!visible)
            if (switchView.isChecked()) {
                // 埋点
                TrackerUtils.track("hideJoinLeaveToast")
            } else {
                // 埋点
                TrackerUtils.track("showJoinLeaveToast")
            }
        }
        // The help view only dismisses the tip; it never touches the switch or the conference.
        helpView.setOnClickListener { v: View? ->
            toggleToastHint()
            updateRemindVisibility()
        }
    }

    override fun resume(resumeContext: IResumeContext) {
        super.resume(resumeContext)
        confSession?.self?.addStateChangeListener(this)
        confSession?.remoteExtension?.addValueChangeListener(this)
        // Runs after the listeners are registered, so the row starts from the current role and
        // remote value.
        refreshState()
    }

    override fun pause(pauseContext: IPauseContext) {
        super.pause(pauseContext)
        confSession?.self?.removeStateChangeListener(this)
        confSession?.remoteExtension?.removeValueChangeListener(this)
    }

    /**
     * False when there is no session or no self member.
     */
    private val isHost: Boolean
        get() = confSession?.self?.let {
            it.isHost(true)
        } ?: false

    private fun refreshState() {
        containerView.visibility = if (isHost) View.VISIBLE else View.GONE
        // The switch is checked while the reminder is not hidden for this session.
        switchView.setChecked(!AttendanceRemindHelper.isRemindHidden(confSession))
        updateRemindVisibility()
    }

    private fun updateRemindVisibility() {
        tipView.visibility = if (ConfTipsStorage.isJoinLeaveTipShown()) View.GONE else View.VISIBLE
    }

    override fun onStateChange(change: ConfMember.StateChange?) {
        // Other member state changes are ignored; only a role change can change host status.
        if (change?.stateType == ConfMember.StateType.Role) {
            refreshState()
        }
    }

    override fun onValueChange(key: String?, oldValue: String?, newValue: String?) {
        if (key == "hide_attendance_remind") {
            refreshState()
        }
    }

    private fun toggleToastHint() {
        // The guard writes the flag only the first time.
        if(!ConfTipsStorage.isJoinLeaveTipShown()) {
            ConfTipsStorage.setJoinLeaveTipShown()
        }
    }
}
