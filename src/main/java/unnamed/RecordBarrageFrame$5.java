package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.android.avbase.base.notify.IDataChangedListener;
import com.alibaba.android.avbase.powermsg.msg.PowerMessage;

import java.nio.charset.Charset;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public final class RecordBarrageFrame$5 implements IDataChangedListener<PowerMessage> {
    final RecordBarrageFrame frame;

    public RecordBarrageFrame$5(RecordBarrageFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void onDataChanged(PowerMessage obj) {
        PowerMessage pm = obj;

        // Messages whose topic is not this live's uuid are ignored.
        if (pm == null || !TextUtils.equals(pm.topic, frame.liveUuid)) {
            Logger3.log("RecordBarrageFrame-onDataChange: pms invalid");
            return;
        }

        if (pm != null) {
            switch (pm.type) {
                case 20022:
                    // Type 20022 carries JSON with nick, content, commentTime and fromUserId. The
                    // bytes are decoded with the device default charset.
                    String message = new String(pm.data, Charset.defaultCharset());
                    try {
                        JSONObject json = new JSONObject(message);
                        String nick = json.optString("nick");
                        String content = json.optString("content");
                        long commentTime = json.optLong("commentTime");
                        long fromUserId = json.optLong("fromUserId");

                        // Comments sent by the current user are skipped here.
                        if (AccountManager.getInstance().getCurrentUid() == fromUserId) {
                            Logger3.log("RecordBarrageFrame-handlePowerMessage: self");
                            return;
                        }

                        // addBarrages still honours disableComment. Any parse or build error is
                        // only logged.
                        frame.addBarrages(Collections.singletonList(BarrageDataFactory.createTextBarrage(nick, content, commentTime)));

                    } catch (Throwable throwable) {
                        Logger3.log("jsonObject e: ", Log.getStackTraceString(throwable));
                    }

                    break;
                case 20050:

                    try {
                        JSONObject json = new JSONObject(new String(pm.data));
                        // A missing enableBarrage counts as enabled. The listener is told to
                        // degrade when it is false.
                        boolean enableBarrage = json.optBoolean("enableBarrage", true);
                        if (frame.degradeListener != null) {
                            frame.degradeListener.onBarrageDegrade(!enableBarrage);
                        }

                    } catch (JSONException e) {
                        Logger3.log("barrage config exception");
                    }
                    break;

                case 20021:
                    // New settings replace the old ones even when the conversion returns null.
                    // Non-null settings are reported and set the list visibility. When comments
                    // are allowed, the list is cleared and refilled.
                    frame.settings = ModelConverter.toInteractionSetting(pm.data);
                    if (frame.settings != null) {
                        if (frame.settingsCallback != null) {
                            frame.settingsCallback.onSuccess(frame.settings);
                        }
                        if (frame.recyclerView != null) {
                            frame.recyclerView.setVisibility(frame.settings.disableComment ? View.GONE : View.VISIBLE);
                        }
                        if (!frame.settings.disableComment && frame.controller != null) {
                            frame.controller.clear();
                            // History reloads only when group-message sync is enabled, while
                            // comments always reload.
                            if (!frame.settings.disableSyncGroupMsg) {
                                frame.loadHistoryMessages();
                            }
                            frame.loadCommentList();
                        }
                    }
                    break;
            }
        }
    }
}
