package com.alibaba.android.dingtalk.circle.profession.idl.object;

import java.io.Serializable;
import java.util.List;

/**
 * The detail of a photo-ad post: its title, photos and bottom button.
 */
public class PhotoAdsContentDetailObject implements Serializable {
    public String title;
    public List<PhotoObject> photos;
    public ContentButtonObject bottomBtn;
}
