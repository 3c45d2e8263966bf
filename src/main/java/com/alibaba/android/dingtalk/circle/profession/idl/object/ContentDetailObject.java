package com.alibaba.android.dingtalk.circle.profession.idl.object;

import java.io.Serializable;

/**
 * What a post holds, by its content type: 10004 a recommended-users page, 10010 a photo ad, else a video.
 */
public class ContentDetailObject implements Serializable {
    public int contentType;
    public String text;
    public PhotoAdsContentDetailObject photoAdsContent;
    public RecommendUserContentDetailObject recommendUserListContent;
    public VideoContentObject videoContent;
    public VideoColumnContentDetailObject videoColumnContent;
    public CircleListContentObject circleListContent;
}
