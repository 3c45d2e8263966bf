/*
 * Filters pushed snapshot status changes before any capture starts. Each model must name the
 * running conference and carry a version newer than the last one handled. Only a status in
 * EXPECTED_STATUS, currently just 0, is submitted to the task queue. onDestroy marks the running
 * task destroyed and drops the pending ones.
 */
package unnamed

import com.alibaba.android.mozisdk.ConfEngine
import com.alibaba.android.teleconf.mozi.biz.groupphoto.ISnapshotCommandWorker
import com.alibaba.android.teleconf.sdk.idl.MoziSnapshotStatusChangeModel
import unnamed.ConfLogger as Logger5

class SnapshotCommandWorker : ISnapshotCommandWorker {

    companion object {
        private val EXPECTED_STATUS by lazy { listOf(0) }
    }

    private var lastVersion: Long? = null
    private val taskQueue by lazy { SnapshotTaskQueue() }

    override fun onReceiveSnapshotCommandPush(list: List<MoziSnapshotStatusChangeModel>) {
        for (model in list) {
            val conferenceId = model.conferenceId
            val engine = ConfEngine.getInstance()
            val confId = engine.getCurrentSession()?.confId
            // A null or empty conference id falls through to the empty-id log at the end of the
            // loop.
            if (conferenceId != null && conferenceId.isNotEmpty()) {
                if (conferenceId != confId) {
                    Logger5.log("GroupPhoto",
                        "Too late snapshot push, model.confId = [${model.conferenceId}], runningConfId = [$confId]")
                    continue
                }
                val info = model.snapShotInfo
                val version = info?.version
                val last = lastVersion
                if (info == null || version == null) {
                    Logger5.log("GroupPhoto",
                        "Empty version, model.confId = [${model.conferenceId}], runningConfId = [$confId]")
                    continue
                }
                // ignore pushes that are not newer than the last handled one
                if (last != null && last >= version) {
                    continue
                }
                // The version is recorded before the status check, so a rejected status still
                // blocks older pushes; with versions 3, 2, 5 arriving in turn, 2 is skipped.
                lastVersion = version
                val status = info.status
                if (status != null && EXPECTED_STATUS.contains(status)) {
                    taskQueue.submit(info)
                    continue
                }
                Logger5.log("GroupPhoto", "Unexpected status, taskStatus = [$status]")
                continue
            }
            Logger5.log("GroupPhoto", "Empty confId push")
        }
    }

    override fun onDestroy() {
        val queue = taskQueue
        queue.current?.destroyed = true
        queue.pending.clear()
    }
}
