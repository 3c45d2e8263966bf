// Stand-in for the ad server's query request: the space codes asked for and extra info.
package com.alipay.cdp.common.service.facade.space.domain;

import java.util.List;
import java.util.Map;

public class SpaceQueryReq {
    public List<String> spaceCodeList;
    public Map<String, String> extInfo;
}
