/*
 * Watches a conference for other members who record it, in the cloud or locally, and shows an
 * alert that the user must answer. The startup scan in onInitialize and the record listener
 * callbacks put pending entries into the contracts map, then call scheduleRecordCheck. That call
 * posts checkerRunnable to the main handler after 200 ms. The runnable marks entries as handled
 * and calls notifyRecording, which looks up the recorder's nick and then opens the dialog through
 * showRecordingAlert. Entries leave the map when recording stops or the user confirms; failed
 * lookups set them back to pending.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface

import com.alibaba.android.dingtalk.userbase.ContactInterface
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog
import com.alibaba.android.mozisdk.conf.ConfMember
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.mozisdk.conf.record.RecordService
import com.alibaba.android.mozisdk.utils.DDLog

class ContractRecordSession : BaseConfManager(), RecordService.OnCloudRecordStatusChangeListener, RecordService.OnLocalRecordMemberChangeListener {
    @JvmField
    var activity: Activity? = null

    // Recorders still to be announced; the value tells whether the alert was already handled
    private val contracts by lazy { mutableMapOf<RecordContractKey, Boolean>() }
    /**
     * Resolved from mConfSession on first use, which is in onInitialize, so the session must be
     * set before initialization.
     */
    private val recordService: RecordService by lazy { mConfSession.getAPI(RecordService::class.java) }
    /**
     * Runs on the main handler. It does nothing unless the session is Running and the activity can
     * show a dialog. Each pending entry is marked true when announced, so a later run does not
     * announce it again.
     */
    val checkerRunnable by lazy {
        Runnable {
            val confSession: IConfSession = mConfSession ?: return@Runnable
            if (confSession.state != IConfSession.ConfState.Running) return@Runnable

            if (DisplayUtils.isActivitySafe(activity)) {
                // Assigning to an existing key only replaces its value, so the key set does not
                // change while it is walked.
                contracts.forEach { (key, processed) ->
                    if (!processed) {
                        contracts[key] = true
                        notifyRecording(key)
                    } else {
                        // Already announced; the entry stays until dismissed or stopped.
                    }
                }
            }
        }
    }

    override fun onInitialize() {
        super.onInitialize()
        recordService.registerOnCloudRecordStatusChangeListener(this)
        recordService.registerOnLocalRecordMemberChanged(this)
        // A cloud recorder is added only if a uid exists and differs from the local uid. For
        // example, recorder "42" with self "7" adds ("42", true) as pending.
        val recorderUid = recordService.cloudRecordStatus.recorderUid
                ?.takeIf { mConfSession.self.uid != it }
        if (recorderUid != null) {
            contracts[RecordContractKey(recorderUid, true)] = false
        }
        recordService.localRecordMembers.forEach {
            // Local recorders are compared with self as ConfMember objects, not by uid.
            if (mConfSession.self != it) {
                contracts[RecordContractKey(it.uid, false)] = false
            }
        }
        // Schedules a check so that recordings already running at startup are announced.
        scheduleRecordCheck()
    }

    /**
     * Removing the queued runnable first merges calls made within 200 ms into one check, which
     * runs 200 ms after the last call.
     */
    fun scheduleRecordCheck() {
        MainHandler.getInstance().removeCallbacks(checkerRunnable)
        MainHandler.getInstance().postDelayed(checkerRunnable, 200)
    }

    override fun onDestroy() {
        super.onDestroy()
        recordService.unregisterOnCloudRecordStatusChangeListener(this)
        recordService.unregisterOnLocalRecordMemberChanged(this)
    }

    override fun onLocalRecordStarted(startRecordMember: ConfMember) {
        // A start from a recorder already in the map resets its entry to pending, so that recorder
        // is alerted again.
        if (mConfSession.self != startRecordMember) {
            contracts[RecordContractKey(startRecordMember.uid, false)] = false
            scheduleRecordCheck()
        }
    }

    override fun onLocalRecordStopped(stopRecordMember: ConfMember) {
        // Only the local entry for this uid is removed. A cloud entry for the same uid stays, and
        // an open dialog is not closed.
        contracts.remove(RecordContractKey(stopRecordMember.uid, false))
    }

    override fun onCloudRecordStatusChange(oldStatus: RecordService.CloudRecordStatus, newStatus: RecordService.CloudRecordStatus) {
        if (newStatus.state == RecordService.CloudRecordState.Recording) {
            val recorderUid = newStatus.recorderUid
            // A null or empty uid, or the local member's own uid, adds nothing.
            if (recorderUid.isNullOrEmpty() || mConfSession.self.uid == recorderUid) return
            contracts[RecordContractKey(recorderUid, true)] = false
            scheduleRecordCheck()
        } else if (newStatus.state == RecordService.CloudRecordState.Stopped) {
            // The stopped status is not matched to a uid, so only the first cloud entry in map
            // order is removed.
            contracts.keys.firstOrNull { it.isCloudRecord }?.let { contracts.remove(it) }
        }
    }

    private fun showRecordingAlert(contractKey: RecordContractKey, recorderName: String) {
        val safeActivity = activity
        // Checked again because the activity can change or finish while the profile lookup runs.
        if (safeActivity != null && DisplayUtils.isActivitySafe(safeActivity)) {
            val cloudRecord = contractKey.isCloudRecord
            val dialogBuilder = DDAppCompatAlertDialog.Builder(safeActivity)
            dialogBuilder.setTitle(R.string.dt_conf_record_remind_title)
                    .setMessage(safeActivity.getString(if (cloudRecord) {
                        R.string.dt_conf_cloud_record_remind_content
                    } else {
                        R.string.dt_conf_local_record_remind_content
                    }, recorderName))
                    .setCancelable(false)
                    .setNegativeButton(R.string.dt_conf_mozi_leave_conf_message, DialogInterface.OnClickListener { _, _ ->
                        // 退出会议
                        mConfSession.leave()
                        // Leaving keeps the entry in the map; only the positive button removes it.
                        dialogBuilder.dismiss()
                    })
                    .setPositiveButton(R.string.dt_common_i_know, DialogInterface.OnClickListener { _, _ ->
                        contracts.remove(contractKey)
                        // The entry has already been removed, so this recorder triggers another
                        // alert only after a new start event adds it again.
                        dialogBuilder.dismiss()
                    })
                    .show()
            return
        }
        // When no dialog can be shown, the entry stays marked as handled, and no retry happens
        // until it is set pending again.
        DDLog.error("SessionExtra", "doShowRecordingAlert: activity not safe for dialog")
    }

    /**
     * Keys a recorder by uid and by kind, so one uid can hold a cloud entry and a local entry at
     * once.
     */
    data class RecordContractKey(val recorderUid: String,
                                 val isCloudRecord: Boolean)

    private fun notifyRecording(contractKey: RecordContractKey) {
        /**
         * A uid that does not parse as a Long is logged and skips the alert. The entry is not
         * announced again until it is set pending again.
         */
        val cid = contractKey.recorderUid.toLongOrNull() ?: run {
            DDLog.error("SessionExtra", "notifyRecording failed with: recorderUid = [${contractKey.recorderUid}]")
            return
        }
        /**
         * The entry stays marked as handled while the lookup runs, so checks in the meantime skip
         * it.
         */
        ContactInterface.getInstance().getUserProfile(cid, object : ApiEventListener<UserProfileObject> {
            override fun onDataReceived(userProfile: UserProfileObject?) {
                val nick = userProfile?.nick
                // With no profile or an empty nick, no alert is shown and the entry goes back to
                // pending, so a later check tries again.
                if (nick.isNullOrEmpty()) {
                    DDLog.error("SessionExtra", "notifyRecording.getUserProfile failed with: userProfile = [null]")
                    // containsKey stops a stop event's removal from being undone. Resetting to
                    // pending does not schedule a check, so the retry waits for the next
                    // scheduleRecordCheck.
                    if (contracts.containsKey(contractKey)) contracts[contractKey] = false
                    return
                } else {
                    showRecordingAlert(contractKey, nick)
                }
            }

            override fun onProgress(p0: UserProfileObject?, p1: Int) {
            }

            override fun onException(msg: String?, msg2: String?) {
                DDLog.error("SessionExtra", "notifyRecording.getUserProfile.onException: code = [$msg], reason = [$msg2]")
                // Same guarded reset to pending as for an empty nick.
                if (contracts.containsKey(contractKey)) contracts[contractKey] = false
            }
        })
    }

    companion object
}
