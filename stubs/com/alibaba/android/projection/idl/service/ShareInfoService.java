// Stand-in for the projection share server: a local service that keeps the shares devices announce and the
// verification codes it sends, and answers share lookups from them; opens a session for a known share.
package com.alibaba.android.projection.idl.service;

import com.alibaba.android.projection.idl.model.DevShareInfo;
import com.alibaba.android.projection.idl.model.QueryShareInfoParam;
import com.alibaba.android.projection.idl.model.ShareCreateResultModel;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class ShareInfoService {
    private static final ShareInfoService INSTANCE = new ShareInfoService();
    private final Map<String, DevShareInfo> shares = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public static ShareInfoService getInstance() {
        return INSTANCE;
    }

    /** A device announces its share under a share code. */
    public synchronized void announce(String shareCode, DevShareInfo info) {
        shares.put(shareCode, info);
    }

    /** Makes a new six-digit code for the share (the device shows it) and keeps it; null for an unknown share. */
    public synchronized String sendVerificationCode(String shareCode) {
        if (!shares.containsKey(shareCode)) {
            return null;
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(shareCode, code);
        return code;
    }

    /** The code the device shows for the share, or null. */
    public synchronized String shownCode(String shareCode) {
        return codes.get(shareCode);
    }

    /** The share's device when the verification code matches the last one sent, else null. */
    public synchronized DevShareInfo queryShareInfo(QueryShareInfoParam param) {
        String expected = codes.get(param.shareCode);
        if (expected == null || !expected.equals(param.verificationCode)) {
            return null;
        }
        return shares.get(param.shareCode);
    }

    /** The share a device announced under the code, or null. */
    public synchronized DevShareInfo share(String shareCode) {
        return shares.get(shareCode);
    }

    /** Opens a projection session on the share: 200 and its id, or 404 for an unknown share. */
    public synchronized ShareCreateResultModel createSession(String shareCode) {
        ShareCreateResultModel result = new ShareCreateResultModel();
        if (!shares.containsKey(shareCode)) {
            result.code = 404;
            result.cause = "unknown share code";
            return result;
        }
        result.code = 200;
        result.sessionId = UUID.randomUUID().toString();
        sessions.put(result.sessionId, shareCode);
        return result;
    }
}
