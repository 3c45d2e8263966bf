/*
 * Works out which member node a conference's remote focus should be by combining three sources:
 * the active speaker from a command receiver, the screen-publishing member from member events, and
 * the collaborative snapshot's member. Priority runs override, then screen, then speaker. A gray
 * flag picks between keeping a cached node that is recomputed on each source change and computing
 * the node on every read of focus; either way remoteListeners are told to re-read it. Binding
 * happens on the Running state or in onResume, depending on a device profile switch, and onDestroy
 * undoes it.
 */
package com.alibaba.android.teleconf.mozi.fragment.speaker.shared

import com.alibaba.android.moziapp.extra.FocusManager
import com.alibaba.android.mozisdk.SessionConfig
import com.alibaba.android.mozisdk.conf.ConfMember
import com.alibaba.android.mozisdk.conf.ConfMember.AttendState
import com.alibaba.android.mozisdk.conf.ConfMember.MemberStateEvent
import com.alibaba.android.mozisdk.conf.ConfMember.PublishState
import com.alibaba.android.mozisdk.conf.ConfMember.StateType
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.mozisdk.conf.IConfSession.ConfState
import com.alibaba.android.mozisdk.conf.IConfSession.ConfStateListener
import com.alibaba.android.mozisdk.conf.IConfSession.MemberListener
import com.alibaba.android.mozisdk.utils.Filter
import com.alibaba.android.teleconf.mozi.v3.conf.collaborative.manager.ICollaborativeManager.CollaborativeChangedListener
import unnamed.BaseConfManager
import unnamed.CollaborativeManager
import unnamed.CollaborativeSnapshot
import unnamed.DefaultMemberNodePriority
import unnamed.DeviceProfile
import unnamed.FocusNodeFinder
import unnamed.MemberNode
import unnamed.MemberNodeSelector
import unnamed.SnapshotUtils
import unnamed.SpeakerCommandReceiver
import java.util.LinkedList

/**
 * 通过 ConfManager 共享远端焦点状态
 */
class SpeakerModeRemoteFocusManager : BaseConfManager(),
    MemberListener,
    CollaborativeChangedListener {
    /**
     * These are the three candidate members; getActiveMember picks the first non-null one among
     * overrideMember, screenMember and speakerMember.
     */
    private var speakerMember: ConfMember? = null
    private var screenMember: ConfMember? = null
    private var overrideMember: ConfMember? = null

    private var commandReceiver: SpeakerCommandReceiver? = null

    /**
     * This is only kept current when mFixSpeakerScreencastCompete is true; otherwise focus ignores
     * it, though bindSession still seeds it.
     */
    private var cachedFocus: MemberNode? = null

    fun interface OnRemoteFocusChangedListener {
        fun onRemoteFocusChanged()
    }

    private val remoteListeners = LinkedList<OnRemoteFocusChangedListener>()

    fun addListener(listener: OnRemoteFocusChangedListener) {
        if (!remoteListeners.contains(listener)) {
            remoteListeners.add(listener)
        }
    }

    fun removeListener(listener: OnRemoteFocusChangedListener) {
        remoteListeners.remove(listener)
    }

    /**
     * This is read once, on first access, so the mode stays fixed for this instance afterwards.
     */
    private val mFixSpeakerScreencastCompete by lazy {
        mConfSession.sessionConfig.getProperty(SessionConfig.GrayKey.FIX_SPEAKER_SCREENCAST_COMPETE)
    }

    private val mOptMemberStateListener by lazy {
        mConfSession?.sessionConfig?.getProperty(SessionConfig.GrayKey.OPT_MEMBER_STATE_LISTENER) == true
    }

    private val optSessionExtraChildRunningLifecycle: Boolean by lazy {
        DeviceProfile.isOptSessionExtraChildRunningLifecycle()
    }


    /**
     * 关注 conf state: Running 时绑定监听, Ended 时释放
     */
    override fun attachSession(confSession: IConfSession) {
        super.attachSession(confSession)
        // With the switch off, binding follows the conference state: Running binds and Ended calls
        // onDestroy. The state check below covers a session that is already Running at attach
        // time.
        if (!optSessionExtraChildRunningLifecycle) {
            confSession.addConfStateListener(object : ConfStateListener {
                override fun onStateChange(oldState: ConfState?, newState: ConfState?) {
                    if (newState == ConfState.Running) {
                        bindSession()
                    } else if (newState == ConfState.Ended) {
                        onDestroy()
                    }
                }
            })
            if (confSession.state == ConfState.Running) {
                bindSession()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // With the switch on, binding is driven by onResume instead, and the state listener above
        // is never added.
        if (optSessionExtraChildRunningLifecycle) {
            bindSession()
        }
    }

    private fun bindSession() {
        // A new receiver is built on every bind, and onDestroy unregisters whichever one was
        // stored last. updateSpeaker runs before the base handling.
        commandReceiver = object : SpeakerCommandReceiver() {
            override fun onSpeakerChanged(session: IConfSession?, member: ConfMember?) {
                updateSpeaker(member)
                super.onSpeakerChanged(session, member)
            }
        }
        mConfSession?.registerCommandReceiver(commandReceiver)

        // 1. 先去拿上一次的焦点. 如果不支持焦点能力, 则手动查找一次
        if (SnapshotUtils.isFocusManagerSupported(mConfSession)) {
            val focusManager = FocusManager.get(mConfSession)
            setCachedFocus(focusManager.focus)
        } else {
            // 无需绑定监听, 状态切换时会收到 onSpeakerChanged 回调
            setCachedFocus(FocusNodeFinder.findFocus(mConfSession))
        }
        // 2. 绑定成员监听
        mConfSession?.addMemberListener(this)

        // 3. 初始化投屏包格
        val screenMember = findScreenMember()
        // In fix mode, this call and updateOverride below recompute cachedFocus from the member
        // fields, replacing the seeded value whenever the selected node differs.
        updateScreen(screenMember)

        CollaborativeManager.getInstance(mConfSession)?.addListener(this)
        val snapshot = CollaborativeManager.getInstance(mConfSession)?.snapshot
        val collaborativeMember = snapshot?.member
        // A missing manager or snapshot yields null, which clears any override.
        updateOverride(collaborativeMember)
    }

    override fun onDestroy() {
        mConfSession?.unregisterCommandReceiver(commandReceiver)
        mConfSession?.removeMemberListener(this)

        CollaborativeManager.getInstance(mConfSession)?.removeListener(this)
    }

    companion object {
        @JvmStatic
        fun getInstance(session: IConfSession): SpeakerModeRemoteFocusManager {
            return createInstance(
                session,
                SpeakerModeRemoteFocusManager::class.java
            ) as SpeakerModeRemoteFocusManager
        }
    }

    private fun updateSpeaker(member: ConfMember?) {
        // In fix mode, store the member and recompute cachedFocus, notifying only if the selected
        // node changes. Otherwise, notify whenever the member itself changes, and focus recomputes
        // on read.
        if (mFixSpeakerScreencastCompete) {
            speakerMember = member
            refreshFocus()
            return
        }
        if (speakerMember != member) {
            speakerMember = member
            notifyListeners();
        }
    }

    private fun updateScreen(member: ConfMember?) {
        if (mFixSpeakerScreencastCompete) {
            screenMember = member
            refreshFocus()
            return
        }
        if (screenMember != member) {
            screenMember = member
            notifyListeners();
        }
    }

    private fun updateOverride(member: ConfMember?) {
        if (mFixSpeakerScreencastCompete) {
            overrideMember = member
            refreshFocus()
            return
        }
        if (overrideMember != member) {
            overrideMember = member
            notifyListeners()
        }
    }

    private fun notifyListeners() {
        for (listener in remoteListeners) {
            listener.onRemoteFocusChanged()
        }
    }

    /**
     * 查找正在投屏且在会中的成员
     */
    private fun findScreenMember(): ConfMember? {
        return mConfSession.getMember(ScreenPublishedActiveFilter)
    }

    override fun onMemberAdd(member: ConfMember?) {
        // New members are tracked only in the optimised listener mode; without it, screen changes
        // come only from state events and bindSession.
        if (mOptMemberStateListener) {
            if (member?.publishState == PublishState.ScreenPublished) {
                updateScreen(member)
            }
        }
    }

    override fun onMemberRemove(member: ConfMember?) {
        if (mOptMemberStateListener) {
            if (screenMember == member) {
                updateScreen(null)
            }
        }
    }

    override fun onMemberStateChange(event: MemberStateEvent?) {
        // Without the flag, any Publish or Attend event triggers a full rescan with
        // ScreenPublishedActiveFilter. With it, the event's member is used directly: a member that
        // starts screen publishing becomes the screen member, and the current screen member is
        // cleared when it stops publishing or its attend state leaves Active.
        if (!mOptMemberStateListener) {
            if ((event?.stateType == StateType.Publish) || (event?.stateType == StateType.Attend)) {
                updateScreen(findScreenMember())
            }
        } else {
            // 2. 投屏包格 publish_state 变化
            if (event?.stateType == StateType.Publish) {
                if (event.member.publishState == PublishState.ScreenPublished) {
                    updateScreen(event.member)
                } else if (screenMember == event.member) {
                    updateScreen(null)
                }
            }
            // 3. 投屏包格 attend_state 变化
            else if (event?.member == screenMember && event?.stateType == StateType.Attend) {
                val member = event.member
                if (member?.attendState != AttendState.Active) {
                    updateScreen(null)
                }
            }
        }
    }

    override fun onColChanged(oldSnapshot: CollaborativeSnapshot?, newSnapshot: CollaborativeSnapshot?) {
        // A null new snapshot clears the override, so focus falls back to the screen member and
        // then the speaker.
        updateOverride(newSnapshot?.member)
    }

    private fun getActiveMember(): ConfMember? {
        // For example, with no override, screen member A and speaker B, A is returned; once A is
        // cleared, B is returned.
        return overrideMember ?: screenMember ?: speakerMember
    }

    /**
     * 调用场景: speaker / screen member / override 变化时
     */
    private fun refreshFocus() {
        setCachedFocus(MemberNodeSelector.select(mConfSession, getActiveMember(), DefaultMemberNodePriority()))
    }

    private fun setCachedFocus(focus: MemberNode?) {
        // The comparison uses equals, so an equal node from a recompute does not notify listeners.
        if (cachedFocus != focus) {
            cachedFocus = focus
            notifyListeners()
        }
    }

    /**
     * collaborative > isScreenCastPublished > speaker
     */
    val focus: MemberNode?
        get() {
            // In fix mode the cached node is returned; otherwise the node is selected afresh on
            // every read, with a new DefaultMemberNodePriority each time.
            if (mFixSpeakerScreencastCompete) {
                return cachedFocus
            }
            return MemberNodeSelector.select(mConfSession, getActiveMember(), DefaultMemberNodePriority())
        }


    /**
     * A member is accepted only when it is both screen-published and Active, so a member that
     * publishes but has left is not taken as the screen member; null is rejected.
     */
    private object ScreenPublishedActiveFilter : Filter<ConfMember?> {
        override fun filter(element: ConfMember?): Boolean {
            return element != null
                    && (element.publishState == PublishState.ScreenPublished)
                    && (element.attendState == AttendState.Active)
        }
    }

}
