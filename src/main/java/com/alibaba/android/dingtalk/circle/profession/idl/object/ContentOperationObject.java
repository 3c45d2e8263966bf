package com.alibaba.android.dingtalk.circle.profession.idl.object;

import java.io.Serializable;

/**
 * What a post allows: opening its author, sharing, forwarding, liking and commenting, and the scene
 * its video is loaded through when it is fetched by post rather than by media id.
 */
public class ContentOperationObject implements Serializable {
    public boolean disableOpenUser;
    public boolean hideShare;
    public boolean disableForward;
    public boolean disableInteraction;
    public String loadMoreScene;
}
