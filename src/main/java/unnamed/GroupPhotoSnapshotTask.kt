/*
 * Captures a group photo at the resolution in params and passes it through an image upload, a
 * media upload and a server report. capture builds the image request for ImageUploader.
 * SnapshotUploadCallback takes the resulting URL and hands it to MediaUploader through
 * SnapshotUploadListener, which turns it into a media id. After an upload answers, each path
 * either reports through reportSnapshot, whose SnapshotReportCallback then runs onDone, or, when
 * the task was destroyed after the media upload, runs onDone directly. The destroyed flag is
 * checked before capture and after each upload.
 */
package unnamed

import android.graphics.Bitmap
import com.alibaba.android.mozisdk.conf.service.confrpc.RpcHelper
import com.alibaba.android.mozisdk.utils.RequestCallback
import com.alibaba.android.teleconf.sdk.idl.MoziSnapshotAppI
import com.alibaba.android.teleconf.sdk.idl.MoziSnapshotInfoModel
import com.alibaba.android.teleconf.sdk.idl.MoziUploadSnapshotInfoModel
import com.alibaba.mtl.appmonitor.model.DimensionValueSet
import com.alibaba.mtl.appmonitor.model.MeasureValueSet
import com.alibaba.wukong.Callback
import com.alibaba.wukong.upload.UploadListener
import unnamed.ConfLogger as Log2

/**
 * Runs one group-photo snapshot through an image upload, then a media upload, then a snapshot
 * report to the server; onDone runs once, when the report is answered or a destroyed task stops.
 */
class GroupPhotoSnapshotTask(val params: MoziSnapshotInfoModel, private val onDone: Runnable) {

    /**
     * Handles the image upload started by capture; width and height are kept only for failure
     * statistics and the success metric.
     */
    private class SnapshotUploadCallback(private val task: GroupPhotoSnapshotTask, private val width: Int, private val height: Int) : Callback<Any?> {
        private inner class SnapshotUploadListener
        /**
         * Receives the media upload of the image at url; size comes from the image upload result
         * and is passed on to the report.
         */
        internal constructor(private val url: String, private val size: Int) : UploadListener {
            override fun onProgress(sent: Long, total: Long, percent: Int) {}

            override fun onSuccess(t: Any?) {
                // A null result is accepted by this cast; mediaId then becomes null and the
                // failure branch runs.
                val response = t as UploadResponse?
                ImageUploader.release(url)
                val mediaId = response?.mediaId
                if (mediaId == null || mediaId.isEmpty()) {
                    Log2.log("GroupPhoto", "Snapshot upload failed for unknown reason")
                    GroupPhotoStatistics.reportFailure(width, height, "Snapshot upload failed for unknown reason")
                    // mediaId is null or empty here, so reportSnapshot records the failure status
                    // and clears mediaId and size.
                    reportSnapshot(task, task.params, mediaId, null)
                } else {
                    // A destroyed task skips the report here, so it must call onDone itself
                    // because no SnapshotReportCallback will run.
                    if (task.destroyed) {
                        Log2.log("GroupPhoto", "Snapshot task destroyed")
                        task.onDone.run()
                        return
                    }

                    reportSnapshot(task, task.params, mediaId, size)
                    // The success metric carries a fixed success flag and the resolution, e.g.
                    // width 1920 and height 1080 give size "1920x1080"; its measure set is empty.
                    val dimensions = DimensionValueSet.create()
                    dimensions.setValue("success", "1")
                    dimensions.setValue("size", "${width}x$height")
                    SpmTracker.getInstance().commit("mcs_android", "group_photo_success_rate", dimensions, MeasureValueSet.create())
                }
            }

            override fun onException(code: Int, reason: String?) {
                Log2.log("GroupPhoto", "Snapshot upload failed: code = [$code], reason = [$reason]")
                GroupPhotoStatistics.reportFailure(width, height, reason)
                ImageUploader.release(url)
                reportSnapshot(task, task.params, null, null)
            }
        }

        override fun onSuccess(t: Any?) {
            val result = t as ImageUploader.UploadResult
            val url = result.url
            if (url == null || url.isEmpty()) {
                Log2.log("GroupPhoto", "Snapshot upload failed for unknown reason")
                GroupPhotoStatistics.reportFailure(width, height, "Snapshot upload failed for unknown reason")
                ImageUploader.release(url)
                reportSnapshot(task, task.params, null, null)
            } else {
                // Unlike the media listener, a destroyed task still sends a failure report here,
                // so onDone runs from SnapshotReportCallback once the server answers.
                if (task.destroyed) {
                    Log2.log("GroupPhoto", "Snapshot task destroyed")
                    GroupPhotoStatistics.reportFailure(width, height, "Snapshot task destroyed")
                    ImageUploader.release(url)
                    reportSnapshot(task, task.params, null, null)
                } else {
                    val size = result.size.toInt()
                    MediaUploader.upload(url, SnapshotUploadListener(url, size))
                }
            }
        }

        override fun onProgress(progress: Any?, percent: Int) {}

        /**
         * The image upload itself failed, so no url exists to release and the report goes out with
         * no media id.
         */
        override fun onException(code: String?, reason: String?) {
            Log2.log("GroupPhoto", "Snapshot failed: code = [$code], reason = [$reason]")
            GroupPhotoStatistics.reportFailure(width, height, reason)
            reportSnapshot(task, task.params, null, null)
        }
    }

    /**
     * Set from outside to stop the pipeline; read by capture and both upload callbacks and never
     * reset in this class.
     */
    var destroyed: Boolean = false

    companion object {

        /**
         * Writes into the caller's model in place, so params carry the reported values afterwards,
         * e.g. mediaId "m1" with size 2048 gives status 1, mediaId "m1" and size 2048, while a
         * null or empty mediaId gives status 2 with mediaId and size set to null.
         */
        private fun reportSnapshot(task: GroupPhotoSnapshotTask, snapshotInfo: MoziSnapshotInfoModel, mediaId: String?, size: Int?) {
            val appI = ServiceLocator.get(MoziSnapshotAppI::class.java) as MoziSnapshotAppI
            val reportModel = MoziUploadSnapshotInfoModel()
            // Each report gets a fresh request id, even when the same task reports again.
            reportModel.requestId = RpcHelper.generateRequestIdV3()

            snapshotInfo.photoResolution = snapshotInfo.photoResolution
            snapshotInfo.encodeFormat = snapshotInfo.encodeFormat
            if (mediaId == null || mediaId.isEmpty()) {
                snapshotInfo.status = 2
                snapshotInfo.mediaId = null
                snapshotInfo.size = null
            } else {
                snapshotInfo.status = 1
                snapshotInfo.mediaId = mediaId
                snapshotInfo.size = size
            }
            reportModel.snapshotInfo = snapshotInfo
            // Whatever the server answers, SnapshotReportCallback receives it and ends the task.
            appI.uploadSnapshotInfo(reportModel, SnapshotReportCallback(task))
        }

        /**
         * Runs onDone on both success and failure, so any answer to the report finishes the task.
         */
        private class SnapshotReportCallback(private val task: GroupPhotoSnapshotTask) : RequestCallback<Any?>() {
            override fun onLoadSuccess(result: Any?) {
                Log2.log("GroupPhoto", "Snapshot report success")
                task.onDone.run()
            }

            override fun onException(code: String?, reason: String?, cause: Throwable?) {
                Log2.log("GroupPhoto", "Snapshot report failed: code = [$code], reason = [$reason]")
                task.onDone.run()
            }
        }
    }

    /**
     * Throws IllegalStateException when destroyed is already set, so it must be called before the
     * task is destroyed.
     */
    fun capture() {
        if (destroyed) {
            throw IllegalStateException()
        }

        val width = params.photoResolution.width
        val height = params.photoResolution.height

        // A missing width or height is logged and counted, then the call returns before any upload
        // starts, so no callback or report follows.
        if (width == null || height == null) {
            Log2.log("GroupPhoto", "Illegal params")
            GroupPhotoStatistics.reportFailure(width, height, "Illegal params")
            return
        }

        val request = ImageUploadRequest()
        request.id = IdGenerator.generate()
        request.width = width
        request.height = height
        request.type = 5
        request.quality = 100

        // Any encodeFormat other than "png" in any letter case, including null, selects JPEG.
        request.format = if ("png".equals(params.encodeFormat, ignoreCase = true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG

        ImageUploader.upload(request, SnapshotUploadCallback(this, width, height))
    }
}
