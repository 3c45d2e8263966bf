/*
 * Describes one conference participant through seventeen fields: ids, a nickname, several integer
 * status codes, a timestamp, an avatar id, support flags and window settings. decode fills each
 * field from its @FieldId number. The int constants name values for status-like numbers, but
 * decode stores whatever integer arrives without comparing it to them. toString lists every field
 * in declaration order.
 */
package com.alibaba.android.dingtalk.live.rpc.models;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public class LinkMicConfUserModel implements Marshal {

    /**
     * The six attendance codes run from 0 to 5 without gaps.
     */
    public static final int TYPE_ATTEND_STATUS_INIT = 0;

    public static final int TYPE_ATTEND_STATUS_CALLING = 1;

    public static final int TYPE_ATTEND_STATUS_IN_CONF = 2;//已经进入会议

    public static final int TYPE_ATTEND_STATUS_LEFT_CONF = 3;//已退出会议

    public static final int TYPE_ATTEND_STATUS_CALL_FAIL = 4;//呼叫失败

    public static final int TYPE_ATTEND_STATUS_KICKED = 5;//已被踢出会议


    /**
     * The full-screen and screen-share states each use 0 for the default and 1 for the active
     * state.
     */
    public static final int FULL_SCREEN_STATE_DEFAULT = 0;

    public static final int FULL_SCREEN_STATE_FULL = 1;


    public static final int SCREEN_SHARE_STATE_DEFAULT = 0;

    public static final int SCREEN_SHARE_STATE_SHARING = 1;


    /**
     * Only one value, 1, is defined here; no constant is given for any other value.
     */
    public static final int BIG_WINDOW_TAG = 1;

    @FieldId(1)
    public String userId;

    @FieldId(2)
    public String nick;

    @FieldId(3)
    public Integer attendStatus;

    @FieldId(4)
    public Integer subStatus;

    @FieldId(5)
    public Integer videoStatus;

    @FieldId(6)
    public Integer audioStatus;

    @FieldId(7)
    public String participantId;

    @FieldId(8)
    public String deviceId;

    /**
     * This field must arrive as a Long; an Integer fails the cast in decode.
     */
    @FieldId(9)
    public Long startTimestamp;

    @FieldId(10)
    public String avatarMediaId;

    @FieldId(11)
    public Integer pdpCode;

    /**
     * This is a Boolean object, so it is null, not false, when field 12 is never decoded.
     */
    @FieldId(12)
    public Boolean supportMcs;

    @FieldId(13)
    public String unsupportNotice;

    @FieldId(14)
    public Integer fullScreen;

    @FieldId(15)
    public Integer screenShare;

    @FieldId(16)
    public Integer role;

    @FieldId(17)
    public Integer bigWindow;

    @Override
    public void decode(int fieldId, Object obj) {
        // Each of the seventeen cases returns at once. Any id below 1 or above 17 reaches default
        // and leaves every field unchanged.
        switch (fieldId) {
            case 1:
                this.userId = (String) obj;
                return;
            case 2:
                this.nick = (String) obj;
                return;
            case 3:
                this.attendStatus = (Integer) obj;
                return;
            case 4:
                this.subStatus = (Integer) obj;
                return;
            case 5:
                this.videoStatus = (Integer) obj;
                return;
            case 6:
                this.audioStatus = (Integer) obj;
                return;
            case 7:
                this.participantId = (String) obj;
                return;
            case 8:
                this.deviceId = (String) obj;
                return;
            case 9:
                this.startTimestamp = (Long) obj;
                return;
            case 10:
                this.avatarMediaId = (String) obj;
                return;
            case 11:
                this.pdpCode = (Integer) obj;
                return;
            case 12:
                this.supportMcs = (Boolean) obj;
                return;
            case 13:
                this.unsupportNotice = (String) obj;
                return;
            case 14:
                this.fullScreen = (Integer) obj;
                return;
            case 15:
                this.screenShare = (Integer) obj;
                return;
            case 16:
                this.role = (Integer) obj;
                return;
            case 17:
                this.bigWindow = (Integer) obj;
                return;
            default:
                return;
        }

    }

    @Override
    public String toString() {
        // Strings are quoted and numbers are not. For example, userId "42" and attendStatus 2
        // print as userId='42' and attendStatus=2. Unset fields print as null, shown in quotes for
        // strings, as in nick='null'.
        return "LinkMicConfUserModel{" +
                "userId='" + userId + '\'' +
                ", nick='" + nick + '\'' +
                ", attendStatus=" + attendStatus +
                ", subStatus=" + subStatus +
                ", videoStatus=" + videoStatus +
                ", audioStatus=" + audioStatus +
                ", participantId='" + participantId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", startTimestamp=" + startTimestamp +
                ", avatarMediaId='" + avatarMediaId + '\'' +
                ", pdpCode=" + pdpCode +
                ", supportMcs=" + supportMcs +
                ", unsupportNotice='" + unsupportNotice + '\'' +
                ", fullScreen=" + fullScreen +
                ", screenShare=" + screenShare +
                ", role=" + role +
                ", bigWindow=" + bigWindow +
                '}';
    }
}
