package com.alipay.android.phone.businesscommon.advertisement.core;

import com.alipay.cdp.common.service.facade.space.domain.SpaceFatigueQueryResult;
import com.alipay.cdp.common.service.facade.space.domain.SpaceFeedbackReq;
import com.alipay.cdp.common.service.facade.space.domain.SpaceFeedbackResult;
import com.alipay.cdp.common.service.facade.space.domain.SpaceQueryResult;

/**
 * Where the ad module gets its spaces and fatigue rules and sends user feedback.
 */
public interface SpaceDataSource {

    SpaceQueryResult initialSpaceInfo();

    SpaceFatigueQueryResult initialFatigueInfo();

    SpaceFeedbackResult feedback(SpaceFeedbackReq spaceFeedbackReq);
}
