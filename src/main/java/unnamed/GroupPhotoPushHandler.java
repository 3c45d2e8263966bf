package unnamed;

import com.alibaba.android.mozisdk.mozi.idl.push.ConfPushRegister;

/**
 * Receives group-photo status pushes (channel 2437) and hands them to the page channel that shows the photo.
 */
public class GroupPhotoPushHandler {
    public static final int CHANNEL = 2437;

    public GroupPhotoPushHandler() {
        ConfPushRegister.registerConfPush(AppContextHolder2.getInstance().getContext(), CHANNEL, true, false,
                model -> FlashEventEmitter.emit("confGroupPhotoPush", java.util.Collections.singletonMap("content",
                        (Object) model.content)));
    }
}
