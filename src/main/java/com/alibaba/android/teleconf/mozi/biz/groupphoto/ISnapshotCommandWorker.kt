/*
 * Handles snapshot command pushes and teardown; GroupPhotoManager both implements and delegates to
 * it.
 */
package com.alibaba.android.teleconf.mozi.biz.groupphoto

import com.alibaba.android.teleconf.sdk.idl.MoziSnapshotStatusChangeModel

interface ISnapshotCommandWorker {
    fun onReceiveSnapshotCommandPush(list: List<MoziSnapshotStatusChangeModel>)
    fun onDestroy()
}
