package unnamed;

import com.alibaba.android.mozisdk.mozi.idl.push.ConfPushRegister;

/**
 * Receives the conference's extra pushes (channel 2436) and hands each to the flash conference page.
 */
public class ConfExtraPushHandler {
    public static final int CHANNEL = 2436;

    public ConfExtraPushHandler() {
        ConfPushRegister.registerConfPush(AppContextHolder.getInstance().getContext(), CHANNEL, true, false,
                model -> FlashEventEmitter.emit("confExtra", java.util.Collections.singletonMap("content",
                        (Object) model.content)));
    }
}
