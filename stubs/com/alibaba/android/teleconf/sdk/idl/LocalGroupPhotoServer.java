// Stand-in for the meeting server's group photo and snapshot services (MoziGroupPhotoAppI, MoziSnapshotAppI): keeps
// the group photos it starts and the snapshots it is sent, and answers the last-photo query from them.
package com.alibaba.android.teleconf.sdk.idl;

import com.alibaba.android.mozisdk.bean.AccountService;
import com.alibaba.android.mozisdk.bean.BeanContext;
import com.selrovel.idl.client.RequestHandler;

import java.util.ArrayList;
import java.util.List;

public final class LocalGroupPhotoServer implements MoziGroupPhotoAppI, MoziSnapshotAppI {
    /** How long a started group photo may take, in milliseconds. */
    private static final long EFFECTIVE_DURATION = 60_000L;

    private final List<MoziGroupPhotoInfoModel> photos = new ArrayList<>();
    private final List<MoziSnapshotInfoModel> snapshots = new ArrayList<>();

    @Override
    public void startGroupPhoto(MoziStartGroupPhotoModel request, RequestHandler<MoziStartGroupPhotoResultModel> handler) {
        MoziGroupPhotoInfoModel photo = new MoziGroupPhotoInfoModel();
        photo.conferenceId = request.conferenceId;
        photo.groupPhotoId = request.conferenceId + "-" + request.requestId;
        // The caller is the signed-in account, as the server knows it from the connection.
        AccountService account = BeanContext.getInstance().getBean(AccountService.class);
        photo.photographerId = account == null ? null : account.getUid();
        photo.startTime = System.currentTimeMillis();
        photo.effectiveDuration = EFFECTIVE_DURATION;
        photo.status = 0;
        photo.version = 0L;
        synchronized (this) {
            photos.add(photo);
        }
        MoziStartGroupPhotoResultModel result = new MoziStartGroupPhotoResultModel();
        result.code = 0;
        result.groupPhotoId = photo.groupPhotoId;
        result.effectiveDuration = photo.effectiveDuration;
        handler.onSuccess(result);
    }

    @Override
    public void queryLastGroupPhoto(MoziQueryLastGroupPhotoModel request, RequestHandler<MoziQueryLastGroupPhotoResult> handler) {
        MoziGroupPhotoInfoModel last = null;
        synchronized (this) {
            for (MoziGroupPhotoInfoModel photo : photos) {
                if (photo.conferenceId != null && photo.conferenceId.equals(request.conferenceId)
                        && photo.photographerId != null && photo.photographerId.equals(request.photographerId)) {
                    last = photo;
                }
            }
        }
        MoziQueryLastGroupPhotoResult result = new MoziQueryLastGroupPhotoResult();
        result.code = 0;
        result.groupPhotoInfo = last;
        handler.onSuccess(result);
    }

    @Override
    public void uploadSnapshotInfo(MoziUploadSnapshotInfoModel request,
                                   RequestHandler<? super MoziUploadSnapshotInfoResultModel> handler) {
        MoziUploadSnapshotInfoResultModel result = new MoziUploadSnapshotInfoResultModel();
        if (request.snapshotInfo == null) {
            result.code = 1;
            result.cause = "no snapshot info";
        } else {
            synchronized (this) {
                snapshots.add(request.snapshotInfo);
            }
            result.code = 0;
        }
        handler.onSuccess(result);
    }

    /** The snapshot infos reported so far, oldest first. */
    public synchronized List<MoziSnapshotInfoModel> getSnapshots() {
        return new ArrayList<>(snapshots);
    }
}
