package unnamed

import com.alibaba.android.teleconf.sdk.idl.MoziSnapshotInfoModel
import java.util.LinkedList
import java.util.Queue

/**
 * Runs one snapshot task at a time on the UI thread; later tasks wait in FIFO order.
 */
class SnapshotTaskQueue {

    var current: SnapshotTask? = null
    val pending: Queue<SnapshotTask> = LinkedList()

    fun submit(params: MoziSnapshotInfoModel) {
        ConfAssert.assertUiThread()
        // Completion is posted, so the next task starts after the finished one returns. An empty
        // queue leaves current null, so the next submit runs at once.
        val task = SnapshotTask(params, Runnable {
            MainHandler3.getHandler().post(Runnable {
                ConfAssert.assertUiThread()
                val next = pending.poll()
                current = next
                next?.execute()
            })
        })
        val running = current
        if (running == null) {
            current = task
            task.execute()
            return
        }
        // drop queued tasks for the same snapshot, only the newest one is kept
        pending.removeAll(pending.filter { it.info.snapshotTaskId == params.snapshotTaskId })
        // A running task with the same id is only flagged; it still completes and then starts the
        // next one.
        if (running.info.snapshotTaskId == params.snapshotTaskId) {
            running.canceled = true
        }
        pending.offer(task)
    }
}
