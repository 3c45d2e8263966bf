/*
 * A switch row bound to the HideNotJoinedMember boolean setting, with a tip shown until the switch
 * is first used. A tap writes the inverse of the current checked state to the setting, and the
 * switch follows setting change events while the row is resumed.
 */
package unnamed

import android.view.View
import com.alibaba.android.teleconf.moban.interfaces.IPauseContext
import com.alibaba.android.teleconf.moban.interfaces.IResumeContext
import com.alibaba.android.teleconf.mozi.setting.data.OnSettingChangedListener
import com.alibaba.android.teleconf.mozi.setting.data.TeleSettingKey
import com.alibaba.android.teleconf.widget.AbstractTeleConfView

class HideNotJoinedMemberItem : BaseSettingItem(), OnSettingChangedListener {

    /**
     * Looked up again on every access, and null when the stored setting is not a BooleanSetting.
     */
    private val setting: BooleanSetting?
        get() =
            SettingManager.getSetting(confSession, TeleSettingKey.HideNotJoinedMember) as? BooleanSetting


    override fun initView(initContext: AbstractTeleConfView.InitContext) {
        super.initView(initContext)
        titleText.setText(R.string.dt_conf_hide_not_joined_member)
        switchView.setOnClickListener { v: View? ->
            val hide = !switchView.isChecked()
            setting?.setValue(hide)
            // The first tap dismisses the tip and saves that fact, so it will not show again.
            if (tipView.visibility != View.GONE) {
                tipView.visibility = View.GONE
                ConfTipsStorage.setHideNotJoinedTipShown()
            }
        }

        if (!ConfTipsStorage.isHideNotJoinedTipShown()) {
            tipView.visibility = View.VISIBLE
        }
    }

    override fun resume(resumeContext: IResumeContext) {
        super.resume(resumeContext)
        setting?.addListener(this)
        // Checked only when the setting returns exactly true; a null setting leaves the switch
        // unchecked.
        setChecked(setting?.getValue(true) == true)
    }

    override fun pause(pauseContext: IPauseContext) {
        super.pause(pauseContext)
        setting?.removeListener(this)
    }

    private fun setChecked(checked: Boolean) {
        switchView.setChecked(checked)
    }

    override fun onSettingChanged(key: TeleSettingKey, value: Any?) {
        if (key == TeleSettingKey.HideNotJoinedMember && value is Boolean) {
            setChecked(value)
        }
    }
}
