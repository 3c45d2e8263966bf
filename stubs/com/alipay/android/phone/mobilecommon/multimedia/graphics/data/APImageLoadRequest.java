// Stand-in for the image service's load request: the url, how to load it, the callback and the md5 to check.
package com.alipay.android.phone.mobilecommon.multimedia.graphics.data;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;

public class APImageLoadRequest {
    public String path;
    public int loadType;
    public APImageDownLoadCallback callback;
    private String md5;

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
