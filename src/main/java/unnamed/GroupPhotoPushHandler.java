/*
 * Building an instance registers one conference push listener. Each push looks up the current
 * session and its GroupPhotoManager when it arrives, not when the handler is built, so status
 * lists reach whichever conference is running at that moment. A push is dropped when there is no
 * manager or its content is null.
 */
package unnamed;

import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.mozi.idl.push.ConfPushRegister;
import com.alibaba.android.teleconf.mozi.biz.groupphoto.GroupPhotoManager;
import com.alibaba.android.teleconf.sdk.idl.MoziGroupPhotoStatusChangeModel;
import com.alibaba.fastjson.JSON;

/**
 * Receives group-photo status pushes (channel 2437), a JSON list of status changes, and hands them to the running
 * conference's GroupPhotoManager.
 */
public class GroupPhotoPushHandler {
    public static final int CHANNEL = 2437;

    public GroupPhotoPushHandler() {
        // The session lookup sits inside the callback, so one registration serves every later
        // conference.
        ConfPushRegister.registerConfPush(AppContextHolder.getInstance().getContext(), CHANNEL, true, false, model -> {
            IConfSession session = ConfEngine.Companion.getInstance().getCurrentSession();
            GroupPhotoManager manager = GroupPhotoManager.getInstance(session);
            // Both guards are needed: parsing null content, or calling a missing manager, would
            // fail inside the push callback.
            if (manager != null && model.content != null) {
                manager.onReceivedGroupPhotoStatusPush(JSON.parseArray(model.content, MoziGroupPhotoStatusChangeModel.class));
            }
        });
    }
}
