package com.alipay.android.phone.businesscommon.ucdp.data.process.filter;

import com.alipay.android.phone.businesscommon.ucdp.data.ResourceContext2;
import com.alipay.android.phone.businesscommon.ucdp.data.model.CreativeBody;
import com.alipay.android.phone.businesscommon.ucdp.data.model.PositionModel;
import com.alipay.android.phone.businesscommon.ucdp.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps what may be shown now (server time, else the device clock): positions not expired, and in each the creatives
 * whose show window (gmtStart..gmtEnd, 0 = open) holds the time. The cached positions are not
 * changed: a position that loses creatives is handed on as a copy.
 */
public final class PositionFilter {

    public static List<PositionModel> filter(ResourceContext2 context, List<PositionModel> positions) {
        List<PositionModel> kept = new ArrayList<>();
        if (positions == null) {
            return kept;
        }
        long now = TimeUtil.getTimeMillis();
        for (PositionModel position : positions) {
            if (position == null || (position.expireTime > 0 && position.expireTime < now)) {
                continue;
            }
            if (position.creativeList == null) {
                kept.add(position);
                continue;
            }
            List<CreativeBody> shown = new ArrayList<>();
            for (CreativeBody body : position.creativeList) {
                if (body != null && (body.configModel == null || isInWindow(body.configModel.gmtStart, body.configModel.gmtEnd, now))) {
                    shown.add(body);
                }
            }
            if (shown.size() == position.creativeList.size()) {
                kept.add(position);
            } else {
                kept.add(position.copyWith(shown));
            }
        }
        return kept;
    }

    public static boolean isInWindow(long start, long end, long now) {
        return (start <= 0 || start <= now) && (end <= 0 || now <= end);
    }
}
