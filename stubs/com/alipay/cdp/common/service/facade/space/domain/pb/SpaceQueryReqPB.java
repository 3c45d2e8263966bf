// Stand-in for the ad server's wire query request.
package com.alipay.cdp.common.service.facade.space.domain.pb;

import java.util.List;
import java.util.Map;

public class SpaceQueryReqPB {
    public List<String> spaceCodeList;
    public Map<String, String> extInfo;
}
