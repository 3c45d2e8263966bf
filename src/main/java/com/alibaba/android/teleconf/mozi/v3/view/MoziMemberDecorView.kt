/*
 * bind stores the session and node and refreshes at once. refreshSpeakers samples isSpeaking into
 * isSpeakingShown and invalidates, and onDraw reads only that cached flag. The frame therefore
 * changes only when refreshSpeakers runs again. Subclasses may override isSpeaking.
 */
package com.alibaba.android.teleconf.mozi.v3.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import com.alibaba.android.mozisdk.conf.IConfSession
import unnamed.MemberNode
import unnamed.ScaleUtils

/** The overlay of a member's tile: a frame drawn round it while the member speaks. */
open class MoziMemberDecorView(context: Context) : View(context) {

    var confSession: IConfSession? = null
        private set
    var memberNode: MemberNode? = null
        private set

    /** Whether the frame shows, as of the last refresh. */
    var isSpeakingShown = false
        private set

    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.rgb(0x00, 0xC8, 0x53)
        strokeWidth = ScaleUtils.dp(2).toFloat()
    }

    fun bind(session: IConfSession?, node: MemberNode?) {
        confSession = session
        memberNode = node
        refreshSpeakers()
    }

    /**
     * A missing node, a missing member or a null flag all count as not speaking.
     */
    open fun isSpeaking(): Boolean = memberNode?.member?.isSpeaking == true

    fun refreshSpeakers() {
        isSpeakingShown = isSpeaking()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isSpeakingShown) {
            // A stroke is centred on the rectangle's edge, so insetting by half its width keeps
            // the whole 2dp line inside the view.
            val inset = framePaint.strokeWidth / 2
            canvas.drawRect(inset, inset, width - inset, height - inset, framePaint)
        }
    }
}
