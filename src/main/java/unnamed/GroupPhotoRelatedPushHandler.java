package unnamed;

import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.mozi.idl.push.ConfPushRegister;
import com.alibaba.android.teleconf.mozi.biz.groupphoto.GroupPhotoManager;
import com.alibaba.android.teleconf.sdk.idl.MoziSnapshotStatusChangeModel;
import com.alibaba.fastjson.JSON;

/**
 * Receives the snapshot commands that go with a group photo (channel 2438), a JSON list, and hands them to the
 * running conference's GroupPhotoManager.
 */
public class GroupPhotoRelatedPushHandler {
    public static final int CHANNEL = 2438;

    public GroupPhotoRelatedPushHandler() {
        ConfPushRegister.registerConfPush(AppContextHolder.getInstance().getContext(), CHANNEL, true, false, model -> {
            IConfSession session = ConfEngine.Companion.getInstance().getCurrentSession();
            GroupPhotoManager manager = GroupPhotoManager.getInstance(session);
            if (manager != null && model.content != null) {
                manager.onReceiveSnapshotCommandPush(JSON.parseArray(model.content, MoziSnapshotStatusChangeModel.class));
            }
        });
    }
}
