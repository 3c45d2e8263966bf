/*
 * Contract for group photo tasks that GroupPhotoManager implements: feeding server status pushes,
 * starting a task, registering state listeners and tearing down through onDestroy.
 */
package com.alibaba.android.teleconf.mozi.biz.groupphoto

import com.alibaba.android.teleconf.sdk.idl.MoziGroupPhotoStatusChangeModel

interface IGroupPhotoTaskWorker {
    fun onReceivedGroupPhotoStatusPush(list: List<MoziGroupPhotoStatusChangeModel>)
    fun startGroupPhoto()

    fun addStateChangeListener(listener: GroupPhotoManager.OnGroupPhotoStateChangeListener)
    fun removeStateChangeListener(listener: GroupPhotoManager.OnGroupPhotoStateChangeListener)

    fun onDestroy()
}
