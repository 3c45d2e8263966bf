/*
 * Parses a JSON string into a mute record holding a room id, two user ids and a mute status.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class MuteUserInfo {
    public String roomId;
    public long uid;
    public long operatedUid;
    public int muteStatus;

    /**
     * Returns null for an empty string or malformed JSON. Missing keys do not fail: they leave an
     * empty roomId and 0 in the numeric fields.
     */
    public static MuteUserInfo parse(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            MuteUserInfo muteUserInfo = new MuteUserInfo();
            JSONObject model = new JSONObject(jsonStr);
            muteUserInfo.roomId = model.optString("roomId");
            muteUserInfo.uid = model.optLong("uid");
            muteUserInfo.operatedUid = model.optLong("operatedUid");
            muteUserInfo.muteStatus = model.optInt("muteStatus");
            return muteUserInfo;
        } catch (JSONException e) {
            LiveLogger.log("BarrageMuteUser-parse json failed: ", jsonStr);
            return null;
        }
    }
}
