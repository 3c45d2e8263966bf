/*
 * bindSession moves the member listener from the old session to the new one and refreshes at once.
 * After that, each member add, remove or state change calls refreshActionText again.
 * refreshActionText does nothing here and is left for subclasses, which can fill the two text
 * views through setActionDesc and clearActionDesc.
 */
package com.alibaba.android.teleconf.mozi.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.alibaba.android.mozisdk.conf.ConfMember
import com.alibaba.android.mozisdk.conf.IConfSession
import unnamed.R

/** The conference header's action line: a label and the members it names; refreshed on each member change. */
open class TeleConfHeaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IConfSession.MemberListener {

    protected val mActionNicksView: TextView
    protected val mActionDesc: TextView

    var confSession: IConfSession? = null
        private set

    init {
        LayoutInflater.from(context).inflate(R.layout.tele_conf_header_view, this, true)
        // The !! makes a layout missing either id fail during construction rather than at a later
        // use.
        mActionNicksView = findViewById<TextView>(R.id.tele_conf_header_action_nicks)!!
        mActionDesc = findViewById<TextView>(R.id.tele_conf_header_action_desc)!!
    }

    val isSessionActive: Boolean
        get() = confSession.let { it != null && it.state != IConfSession.ConfState.Ended }

    fun bindSession(session: IConfSession?) {
        // Detaching first stops the old session from calling refreshActionText after a rebind.
        confSession?.removeMemberListener(this)
        confSession = session
        session?.addMemberListener(this)
        refreshActionText()
    }

    open fun clearActionDesc() {
        mActionDesc.text = ""
    }

    open fun setActionDesc(actionNick: String?, actionDecs: String?) {
        // Null parts are dropped before joining: ("A", "left") gives "A left", (null, "left")
        // gives "left", and two nulls give an empty string.
        mActionDesc.text = listOfNotNull(actionNick, actionDecs).joinToString(" ")
    }

    open fun refreshActionText() {
    }

    fun updateLayout() {
        requestLayout()
    }

    override fun onMemberAdd(member: ConfMember?) {
        refreshActionText()
    }

    override fun onMemberRemove(member: ConfMember?) {
        refreshActionText()
    }

    override fun onMemberStateChange(stateChange: ConfMember.MemberStateEvent?) {
        refreshActionText()
    }
}
