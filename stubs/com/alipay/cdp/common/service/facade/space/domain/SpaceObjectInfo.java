// Stand-in for the ad server's space object model: one object shown in a space.
package com.alipay.cdp.common.service.facade.space.domain;

import java.util.Map;

public class SpaceObjectInfo {
    public String objectId;
    public Map<String, String> bizExtInfo;
    public String contentType;
    public String actionUrl;
    /** The object's content, e.g. a picture's url. */
    public String content;
}
