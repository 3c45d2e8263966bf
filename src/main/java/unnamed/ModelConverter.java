/*
 * Turns live-room payloads into model objects. One method parses a UTF-8 JSON byte body into
 * interaction settings, and the other copies a card extension model into its object form. Both are
 * static and keep no state.
 */
package unnamed;

import com.alibaba.android.dingtalk.live.idl.models.open.LiveRoomCardExtensionModel;
import com.alibaba.android.dingtalk.livebase.model.LiveInteractionSettingObject;
import com.alibaba.android.dingtalk.livebase.model.open.LiveRoomCardExtensionObject;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Power-message bodies (JSON) to the live's models.
 */
public final class ModelConverter {

    /** The interaction settings a 20021 message carries; null when the body is not such JSON. */
    public static LiveInteractionSettingObject toInteractionSetting(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            // The bytes are decoded as UTF-8 first; text that is not a JSON object throws
            // JSONException, which the catch turns into null.
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            LiveInteractionSettingObject settings = new LiveInteractionSettingObject();
            // optBoolean gives false for a missing key, so {"disableComment":true} yields
            // disableComment true and the other two flags false.
            settings.disableComment = json.optBoolean("disableComment");
            settings.disableSyncGroupMsg = json.optBoolean("disableSyncGroupMsg");
            settings.enableWaterMask = json.optBoolean("enableWaterMask");
            return settings;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Copies just cardId and cardData into a fresh object; null in gives null out.
     */
    public static LiveRoomCardExtensionObject toCardExtensionObject(LiveRoomCardExtensionModel model) {
        if (model == null) {
            return null;
        }
        LiveRoomCardExtensionObject card = new LiveRoomCardExtensionObject();
        card.cardId = model.cardId;
        card.cardData = model.cardData;
        return card;
    }
}
