package com.alibaba.android.dingtalkim.activities

import android.text.Spannable
import android.text.SpannableString

import com.alibaba.android.dingtalkbase.widgets.views.emoji.EmojiconEditText
import com.alibaba.wukong.Callback

internal open class ChatMsgActivity84(
        val chatActivity: ChatMsgActivity,
        protected val builder: StringBuilder,
        val text: EmojiconEditText) : Callback<Any?> {

    /**
     * 成功后把@文本插入输入框
     *
     * @param v value
     */
    override fun onSuccess(v: Any?) {
        val idSpan = SpannableString(builder.toString())

        // 给@分隔符设置占位span
        var i = 0
        val length = idSpan.length
        while (i < length) {
            if (idSpan[i] == '\u0007') {
                idSpan.setSpan(" ", i, i + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            i++
        }
        // With an emotion or plugin panel open, the activity switches to keyboard input instead of
        // scheduling onAtTextInserted 200 ms later.
        if (chatActivity.isEmotionPanelShown() || chatActivity.isPluginPanelShown()) {
            chatActivity.switchToKeyboardInput()
        } else {
            text.postDelayed(ChatMsgActivity84Task1(this), 200)
        }

        val et = text!!.text
        et!!.insert(text.selectionStart, idSpan)
        text.setSelection(text.text!!.length)
        text.postDelayed(ChatMsgActivity84Task2(this), 500)
    }

    /**
     * progress
     *
     * @param data     data
     * @param progress progress
     */
    override fun onProgress(data: Any?, progress: Int) {

    }

    /**
     * @param code    code
     * @param reason  reason
     */
    override fun onException(code: String?, reason: String?) {

    }
}
