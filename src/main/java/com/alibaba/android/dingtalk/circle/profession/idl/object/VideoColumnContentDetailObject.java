package com.alibaba.android.dingtalk.circle.profession.idl.object;

import java.io.Serializable;

/**
 * A live post's live: its id, state (1 living, 3 replay), the urls to play, cover, orientation and
 * the labels shown over it.
 */
public class VideoColumnContentDetailObject implements Serializable {
    public String itemId;
    public int status;
    public String liveUrl;
    public String playbackUrl;
    public String picMediaId;
    public boolean landScape;
    public ContentCustomLabelObject centerLabel;
    public ContentCustomLabelObject centerBottomLabel;
}
