// Stand-in for the meeting server's conference RPCs of a session (no meeting server here): the cloud record runs
// while the conference's remote extension says so; a start or stop sets it, with the local member as recorder.
package com.alibaba.android.mozisdk.conf;

import com.alibaba.android.mozisdk.framework.extension.ValueExtension;
import com.alibaba.android.mozisdk.mozi.idl.models.MoziStartRecordModel;
import com.alibaba.android.mozisdk.mozi.idl.models.MoziStopRecordModel;
import com.alibaba.android.mozisdk.utils.RequestCallback;

public class ConfRpcService {
    private final ValueExtension remoteExtension;
    private final ConfMember self;

    ConfRpcService(ValueExtension remoteExtension, ConfMember self) {
        this.remoteExtension = remoteExtension;
        this.self = self;
    }

    public void startCloudRecord(MoziStartRecordModel model, RequestCallback<Object> callback) {
        if ("1".equals(remoteExtension.getValue("cloudRecordStatus"))) {
            callback.onException("400", "already recording", null);
            return;
        }
        remoteExtension.setValue("cloudRecordStatus", "1");
        remoteExtension.setValue("recorder_id", self.getUid());
        callback.onLoadSuccess(model.conferenceId);
    }

    public void stopCloudRecord(MoziStopRecordModel model, RequestCallback<Object> callback) {
        if (!"1".equals(remoteExtension.getValue("cloudRecordStatus"))) {
            callback.onException("400", "not recording", null);
            return;
        }
        remoteExtension.setValue("cloudRecordStatus", "0");
        callback.onLoadSuccess(model.conferenceId);
    }
}
