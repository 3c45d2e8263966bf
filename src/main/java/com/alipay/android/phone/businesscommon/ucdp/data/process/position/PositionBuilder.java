package com.alipay.android.phone.businesscommon.ucdp.data.process.position;

import com.alipay.android.phone.businesscommon.ucdp.data.ResourceContext2;
import com.alipay.android.phone.businesscommon.ucdp.data.model.CreativeBody;
import com.alipay.android.phone.businesscommon.ucdp.data.model.PositionModel;
import com.alipay.android.phone.businesscommon.ucdp.data.process.filter.PositionFilter;
import com.alipay.android.phone.businesscommon.ucdp.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the position a cached one answers with now: a copy holding only the creatives whose time
 * window contains the current time. The cache keeps its own list.
 */
public final class PositionBuilder {

    public static PositionModel build(ResourceContext2 context, PositionModel cached) {
        long now = TimeUtil.getTimeMillis();
        List<CreativeBody> shown = new ArrayList<>();
        if (cached.creativeList != null) {
            for (CreativeBody body : cached.creativeList) {
                if (body != null && (body.configModel == null
                        || PositionFilter.isInWindow(body.configModel.gmtStart, body.configModel.gmtEnd, now))) {
                    shown.add(body);
                }
            }
        }
        return cached.copyWith(shown);
    }
}
