/*
 * Tracks the group photo task started by the local user in a conference and mirrors its state to a
 * light-app page over a unique channel. Task info comes from the start RPC's result, from server
 * status pushes and from the last-photo query callback, and every path goes through
 * handleGroupPhotoInfo. That method validates the info, drops stale versions or other tasks, arms
 * or cancels a shooting timeout and derives the State. updateState sends each real change to the
 * page first and then to registered listeners. bindSession subscribes to the page's ready event
 * and onDestroy undoes it, while snapshot command pushes go to a separate worker only when
 * snapshots are enabled.
 */
package com.alibaba.android.teleconf.mozi.biz.groupphoto

import android.os.SystemClock
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.mozisdk.conf.service.confrpc.RpcHelper
import com.alibaba.android.mozisdk.utils.RequestCallback
import com.alibaba.android.teleconf.sdk.idl.MoziGroupPhotoAppI
import com.alibaba.android.teleconf.sdk.idl.MoziGroupPhotoInfoModel
import com.alibaba.android.teleconf.sdk.idl.MoziGroupPhotoStatusChangeModel
import com.alibaba.android.teleconf.sdk.idl.MoziQueryLastGroupPhotoResult
import com.alibaba.android.teleconf.sdk.idl.MoziSnapshotStatusChangeModel
import com.alibaba.android.teleconf.sdk.idl.MoziStartGroupPhotoModel
import com.alibaba.android.teleconf.sdk.idl.MoziStartGroupPhotoResultModel
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface
import com.alibaba.fastjson.JSONObject
import com.alibaba.lightapp.runtime.miniapp.channel.IUniSubscriber
import com.alibaba.lightapp.runtime.miniapp.channel.IUniqueChannel
import unnamed.BaseConfManager
import unnamed.ImageUploader
import unnamed.ConfLogger as Logger5
import unnamed.MainHandler
import unnamed.ServiceLocator
import unnamed.SnapshotCommandWorker
import unnamed.SnapshotUtils
import java.util.LinkedHashSet

class GroupPhotoManager : BaseConfManager(), IGroupPhotoTaskWorker, ISnapshotCommandWorker {

    /*---- Companion ----*/
    companion object {

        /**
         * Server statuses accepted by handleGroupPhotoInfo, matching Shooting (0) and Success (1),
         * so fromServerState only ever sees a code it can map.
         */
        private val AVAILABLE_GROUP_PHOTO_STATUS_CODE by lazy { listOf(0, 1) }

        /**
         * Non-null variant of getInstance; the cast throws if the lookup yields no
         * GroupPhotoManager.
         */
        @JvmStatic
        fun forSession(session: IConfSession): GroupPhotoManager {
            return BaseConfManager.getManager(session, GroupPhotoManager::class.java) as GroupPhotoManager
        }

        /** The session's manager, or null without a session or once it has ended. */
        @JvmStatic
        fun getInstance(session: IConfSession?): GroupPhotoManager? =
            session?.let { BaseConfManager.getManager(it, GroupPhotoManager::class.java) }

        /**
         * Maps a state to the status string published to the page; Init and Empty have no code and
         * publish an empty status.
         */
        fun statusCode(state: State): String {
            return when (state) {
                State.Shooting -> "0"
                State.Success -> "1"
                State.Failed -> "2"
                else -> ""
            }
        }
    }

    /*---- Fields ----*/

    private val uniqueChannel: IUniqueChannel by lazy {
        LightAppRuntimeReverseInterface.getInterfaceImpl().getUniqueChannel("confGroupPhotoPageChannel")
    }

    /**
     * Read from the session once, on the first snapshot push, and kept for the manager's lifetime.
     */
    private val enableSnapshot: Boolean by lazy {
        SnapshotUtils.isSnapshotEnabled(mConfSession)
    }

    private val snapshotWorker: ISnapshotCommandWorker by lazy {
        SnapshotCommandWorker()
    }

    /**
     * Insertion order fixes the notification order, and adding the same listener twice keeps one
     * entry.
     */
    private val mStateChangeListeners: MutableSet<OnGroupPhotoStateChangeListener> by lazy {
        LinkedHashSet<OnGroupPhotoStateChangeListener>()
    }

    var state: State = State.Empty
    var groupPhotoInfo: MoziGroupPhotoInfoModel? = null
    var queryingLastPhoto = false

    /**
     * Marks a shooting task as failed once its effective duration has passed.
     */
    private val mShootingTimeoutRunnable: Runnable by lazy {
        Runnable {
            // The check makes a late-firing timeout harmless if the task already reached another
            // state.
            if (state == State.Shooting) {
                groupPhotoInfo = null
                updateState(State.Failed)
            }
        }
    }

    private val groupPhotoFlutterPageEventListener: IUniSubscriber by lazy {
        object : IUniSubscriber {
            /**
             * The page's listener is ready, so send it the current status.
             */
            override fun handleEvent(channel: String?, event: String?, sticky: Boolean, extra: String?, data: JSONObject?) {
                // Any event on the subscribed topic re-sends the current mediaId and status, so a
                // page that opens mid-task starts in sync.
                publishStatus()
            }
        }
    }

    /*---- Methods ----*/
    override fun onReceiveSnapshotCommandPush(list: List<MoziSnapshotStatusChangeModel>) {
        if (enableSnapshot) {
            snapshotWorker.onReceiveSnapshotCommandPush(list)
        }
    }

    override fun addStateChangeListener(listener: OnGroupPhotoStateChangeListener) {
        mStateChangeListeners.add(listener)
    }

    override fun removeStateChangeListener(listener: OnGroupPhotoStateChangeListener) {
        mStateChangeListeners.remove(listener)
    }

    /**
     * Does nothing when the state is unchanged, so neither the page nor the listeners see
     * duplicate notifications; the page is told before the listeners.
     */
    private fun updateState(newState: State) {
        val last = state
        val now = newState
        if (now !== last) {
            state = now
            publishStatus()
            mStateChangeListeners.forEach { it.onGroupPhotoStateChange(last, now) }
        }
    }

    private fun publishStatus() {
        // light app api
        uniqueChannel.publish(
            "confGroupPhotoUpdateStatus",
            false,
            JSONObject().apply {
                // Without task info the page receives an empty mediaId alongside the status.
                put("mediaId", groupPhotoInfo?.mediaId ?: "")
                put("status", statusCode(state))
            }
        )
    }

    /**
     * Each item is checked on its own; one for another or missing conference is logged and skipped
     * while the rest are still handled.
     */
    override fun onReceivedGroupPhotoStatusPush(list: List<MoziGroupPhotoStatusChangeModel>) {
        list.forEach {
            val pushConfId = it.conferenceId
            val runningConfId = mConfSession.confId
            if (pushConfId.isNullOrEmpty() || pushConfId != runningConfId) {
                Logger5.log(
                    "SessionExtra",
                    "Too late group info push, pushConfId = [$pushConfId], runningConfId = [$runningConfId]"
                )
                return@forEach
            }
            // Not forced, so the version and task-id checks in handleGroupPhotoInfo apply to
            // pushes.
            handleGroupPhotoInfo(it.groupPhotoInfo, false)
        }
    }

    /**
     * The state stays as it was until the RPC answers; success moves it through
     * handleGroupPhotoInfo, and failure moves it to Failed.
     */
    override fun startGroupPhoto() {
        // Cleared up front so the page and later pushes no longer see the previous task's info.
        groupPhotoInfo = null
        // Captured before the RPC so startTime reflects when the request was made, on the
        // elapsed-realtime clock.
        val begin = SystemClock.elapsedRealtime()

        ServiceLocator.getService(MoziGroupPhotoAppI::class.java).startGroupPhoto(
            MoziStartGroupPhotoModel().apply {
                requestId = RpcHelper.generateRequestIdV3()
                conferenceId = mConfSession.confId
            },
            object : RequestCallback<MoziStartGroupPhotoResultModel>() {
                override fun onLoadSuccess(result: MoziStartGroupPhotoResultModel?) {
                    // Forced so this task's info replaces whatever is stored regardless of
                    // version; version 0 lets any later push for the same task supersede it.
                    handleGroupPhotoInfo(
                        MoziGroupPhotoInfoModel().apply {
                            conferenceId = mConfSession.confId
                            groupPhotoId = result?.groupPhotoId
                            photographerId = mConfSession.self.uid
                            startTime = begin
                            effectiveDuration = result?.effectiveDuration
                            // Status 0 maps to Shooting, which arms the timeout for
                            // effectiveDuration.
                            status = 0
                            version = 0
                        },
                        true
                    )
                }

                override fun onException(code: String?, reason: String?, cause: Throwable?) {
                    Logger5.log("SessionExtra", "startGroupPhoto failed with: code = [$code], reason = [$reason]")
                    updateState(State.Failed)
                }
            }
        )
    }

    private fun handleGroupPhotoInfo(newInfo: MoziGroupPhotoInfoModel?, force: Boolean) {
        val taskId = newInfo?.groupPhotoId
        val duration = newInfo?.effectiveDuration
        // Only info for the running conference whose photographer is the local user, with status 0
        // or 1 and all required fields set, is accepted.
        if (newInfo == null || taskId.isNullOrEmpty() || mConfSession.confId != newInfo.conferenceId
            || mConfSession.self.uid != newInfo.photographerId
            || newInfo.startTime == null
            || newInfo.status == null || newInfo.status !in AVAILABLE_GROUP_PHOTO_STATUS_CODE
            || newInfo.version == null
            || duration == null
        ) {
            Logger5.log("SessionExtra", "Invalid data")
            return
        }

        // unless forced, ignore old data and data of another task
        val latestInfo = groupPhotoInfo
        val thisInfo = newInfo
        if (latestInfo != null && !force) {
            // Equal versions are rejected too: with stored version 3, a push at version 3 is
            // dropped and one at version 4 goes on to the task-id check.
            if (thisInfo.version <= latestInfo.version) {
                Logger5.log(
                    "SessionExtra", "Too late group info, latestInfoVersion = [${latestInfo.version}]" +
                            ", thisInfoVersion = [${thisInfo.version}]"
                )
                return
            }
            val nowTaskId = latestInfo.groupPhotoId
            val newTaskId = thisInfo.groupPhotoId
            if (nowTaskId != newTaskId) {
                Logger5.log(
                    "SessionExtra", "Info id mismatch, nowTaskId = [$nowTaskId]" +
                            ", newTaskId = [$newTaskId]"
                )
                return
            }
        }
        groupPhotoInfo = thisInfo

        // Safe because the guard above admits only 0 or 1; for example, status 1 yields Success.
        val newState = State.Companion.fromServerState(thisInfo.status)
        if (newState == State.Shooting) {
            // Handler delays are in milliseconds, so the task fails that long after this info
            // arrives unless it changes first; an earlier task's timeout is dropped.
            MainHandler.getHandler().removeCallbacks(mShootingTimeoutRunnable)
            MainHandler.getHandler().postDelayed(mShootingTimeoutRunnable, duration)
        } else {
            // Any non-shooting state cancels a pending timeout so it cannot override Success.
            MainHandler.getHandler().removeCallbacks(mShootingTimeoutRunnable)
        }
        updateState(newState)
    }

    override fun bindSession(confSession: IConfSession) {
        super.bindSession(confSession)
        // The page publishes on this topic once its listener is ready, and the subscriber answers
        // with the current status.
        uniqueChannel.subscribe("confGroupPhotoAddListenerReady", false, groupPhotoFlutterPageEventListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        uniqueChannel.unsubscribe("confGroupPhotoAddListenerReady", groupPhotoFlutterPageEventListener)
        // Cancels a pending timeout so it cannot run on a destroyed manager.
        MainHandler.getHandler().removeCallbacks(mShootingTimeoutRunnable)
        snapshotWorker.onDestroy()
        ImageUploader.release()
    }

    /**
     * Handles the result of the last group photo query, then runs [onComplete].
     */
    class LastGroupPhotoCallback(private val manager: GroupPhotoManager, private val onComplete: Runnable) :
        RequestCallback<MoziQueryLastGroupPhotoResult?>() {
        /**
         * The querying flag is cleared on every outcome, and onComplete runs on every path.
         */
        override fun onLoadSuccess(result: MoziQueryLastGroupPhotoResult?) {
            manager.queryingLastPhoto = false
            if (result == null) {
                Logger5.log("SessionExtra", "queryLastGroupPhoto: Empty rpc result")
                // An empty result only moves Init to Failed; any other state is kept.
                if (manager.state == State.Init) {
                    manager.updateState(State.Failed)
                }
                onComplete.run()
            } else {
                // Not forced, so a result older than info already received from pushes is ignored.
                manager.handleGroupPhotoInfo(result.groupPhotoInfo, false)
                onComplete.run()
            }
        }

        override fun onException(errorCode: String?, reason: String?, throwable: Throwable?) {
            manager.queryingLastPhoto = false
            Logger5.log(
                "SessionExtra", "queryLastGroupPhoto failed with: code = [$errorCode]" +
                        ", reason = [$reason]"
            )
            // As with an empty result, only Init becomes Failed, so a task already known from a
            // push keeps its state.
            if (manager.state == State.Init) {
                manager.updateState(State.Failed)
            }
            onComplete.run()
        }
    }

    /**
     * States of a group photo task; [serverState] is the matching status code of the server, if any.
     */
    enum class State(val serverState: Int? = null) {

        /**
         * Init, Empty and Failed carry no server code and come only from local transitions.
         */
        Init(),
        Empty(),
        Shooting(0),
        Success(1),
        Failed();

        companion object {

            /**
             * Throws NoSuchElementException for a code no state carries, such as 2, since Failed
             * has no server code.
             */
            fun fromServerState(serverState: Int): State {
                return State.values().first { it.serverState == serverState }
            }
        }
    }

    /**
     * Callback when the group photo state changed.
     *
     * Listeners are held strongly, so every listener must be removed with `removeStateChangeListener`,
     * or it may leak views.
     */
    interface OnGroupPhotoStateChangeListener {

        fun onGroupPhotoStateChange(oldState: State, nowState: State)
    }
}
