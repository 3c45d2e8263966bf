// Stand-in for the ad server's query result: the spaces it answered with.
package com.alipay.cdp.common.service.facade.space.domain;

import java.util.List;

public class SpaceQueryResult {
    public boolean success;
    public List<SpaceInfo> spaceInfoList;
}
