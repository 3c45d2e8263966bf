// Stand-in for the ad server's space model: the fields the app reads.
package com.alipay.cdp.common.service.facade.space.domain;

import java.util.List;
import java.util.Map;

public class SpaceInfo {
    public String spaceCode;
    public Map<String, String> extInfo;
    public List<SpaceObjectInfo> spaceObjectList;
}
