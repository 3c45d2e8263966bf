// Stand-in for the ad server's wire query result.
package com.alipay.cdp.common.service.facade.space.domain.pb;

import java.util.List;

public class SpaceQueryResultPB {
    public Boolean success;
    public List<SpaceInfoPB> spaceInfoList;
}
