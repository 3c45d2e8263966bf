package com.alibaba.android.teleconf.sdk.idl;

import com.selrovel.idl.AppName;
import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SClient;

/**
 * Snapshot calls of a group photo. Results come back through the handler, not as return values.
 */
@AppName("DD")
public interface MoziSnapshotAppI extends SClient {

    /** Reports a snapshot taken for a snapshot command: its status, media id and size. */
    void uploadSnapshotInfo(MoziUploadSnapshotInfoModel request,
                            RequestHandler<? super MoziUploadSnapshotInfoResultModel> handler);
}
