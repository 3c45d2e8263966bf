/*
 * Switches the chat input between voice and keyboard, and does nothing while the reply panel is
 * shown. If voice input is active, it switches to the keyboard and records the change. Otherwise
 * it shows a toast and stops when live audio holds focus; if not, it switches to voice input and
 * tells VoicePanelHelper.
 */
package com.alibaba.android.dingtalkim.activities

import android.view.View
import com.alibaba.android.dingtalk.livebase.LiveInterface
import unnamed.ActivityUtils
import unnamed.R
import unnamed.TrackUtils
import unnamed.VoicePanelHelper

internal class VoiceTypeClickListener(private val activity: ChatMsgActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (this.activity.replyPanel == null || !this.activity.replyPanel!!.isShown) {
            if (this.activity.inputBar.isVoiceInput()) {
                ChatMsgActivity.switchToKeyboard(this.activity)
                TrackUtils.trackClick(this.activity.conversation, "chat_change_keyboardtype_click", "chat_change_keyboardtype_click", null)
                this.activity.refreshInputMode(false)
                return
            }
            val liveInterface = LiveInterface.getInstance()
            // The audio focus check comes before any tracking, so a refused switch records
            // nothing.
            if (liveInterface.isAudioFocused()) {
                ActivityUtils.showToast(R.string.dt_live_audio_in_focused)
                return
            }
            val extras = HashMap<String, String>()
            // A conversation tag of 16 adds isretail=true to the tracked click.
            if (this.activity.conversation != null && this.activity.conversation!!.tag() == 16L) {
                extras["isretail"] = "true"
            }
            TrackUtils.trackClick(this.activity.conversation, "chat_change_voicetype_click", "chat_change_voicetype_click", extras)
            this.activity.switchToVoiceInput()
            VoicePanelHelper.onVoiceTypeSelected(this.activity)
        }
    }
}
