/*
 * Handles taps on the internal-meeting switch. It tracks the action opposite to the conference's
 * current internal state, then asks the item to switch. The lambda notifies the hosting fragment,
 * and switchInternalMeeting runs it only when turning the mode on.
 */
package unnamed

import android.view.View
import com.alibaba.android.teleconf.mozi.setting.OnSettingItemClickListener
import com.alibaba.android.teleconf.mozi.setting.SettingItemId
import com.alibaba.android.teleconf.widget.AbstractTeleConfView

class InternalMeetingClickListener(private val meetingItem: InternalMeetingItem, val initContext: AbstractTeleConfView.InitContext) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (InternalConfUtils.isInternalConf(meetingItem.confSession)) {
            TrackerUtils.trackPageEvent(meetingItem.trackingPage, "turnOffInternalMeeting", null)
        } else {
            TrackerUtils.trackPageEvent(meetingItem.trackingPage, "turnOnInternalMeeting", null)
        }
        meetingItem.switchInternalMeeting {
            (initContext.fragment as? OnSettingItemClickListener)?.onSettingItemClick(SettingItemId.InternalConf)
        }
    }
}
