/*
 * Runs group photo snapshot tasks one at a time on the UI thread. Each task's completion runnable
 * posts to the main handler, takes the next pending task and captures it, or clears current when
 * none is left.
 */
package unnamed

import com.alibaba.android.teleconf.sdk.idl.MoziSnapshotInfoModel
import java.util.LinkedList
import java.util.Queue

class SnapshotTaskQueue {

    var current: GroupPhotoSnapshotTask? = null
    val pending: Queue<GroupPhotoSnapshotTask> = LinkedList()

    fun submit(params: MoziSnapshotInfoModel) {
        ConfAssert.assertUiThread()
        val task = GroupPhotoSnapshotTask(params, Runnable {
            MainHandler.getHandler().post(Runnable {
                ConfAssert.assertUiThread()
                val next = pending.poll()
                current = next
                next?.capture()
            })
        })
        val running = current
        if (running == null) {
            current = task
            task.capture()
            return
        }
        // drop queued tasks for the same snapshot, only the newest one is kept
        pending.removeAll(pending.filter { it.params.snapshotTaskId == params.snapshotTaskId })
        // A submit for the snapshot id that is already running also marks that running task
        // destroyed.
        if (running.params.snapshotTaskId == params.snapshotTaskId) {
            running.destroyed = true
        }
        pending.offer(task)
    }
}
