// Stand-in for the ad server's wire space.
package com.alipay.cdp.common.service.facade.space.domain.pb;

import java.util.Map;

public class SpaceInfoPB {
    public String spaceCode;
    public Map<String, String> extInfo;
}
