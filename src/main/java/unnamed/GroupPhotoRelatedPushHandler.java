package unnamed;

import com.alibaba.android.mozisdk.mozi.idl.push.ConfPushRegister;

/**
 * Receives the snapshot pushes that go with a group photo (channel 2438) and hands them to the page channel.
 */
public class GroupPhotoRelatedPushHandler {
    public static final int CHANNEL = 2438;

    public GroupPhotoRelatedPushHandler() {
        ConfPushRegister.registerConfPush(AppContextHolder2.getInstance().getContext(), CHANNEL, true, false,
                model -> FlashEventEmitter.emit("confSnapshotPush", java.util.Collections.singletonMap("content",
                        (Object) model.content)));
    }
}
