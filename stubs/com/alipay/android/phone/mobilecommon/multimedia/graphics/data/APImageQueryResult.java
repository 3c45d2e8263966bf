// Stand-in for the image service's cache query answer.
package com.alipay.android.phone.mobilecommon.multimedia.graphics.data;

public class APImageQueryResult {
    public boolean success;
    public String path;
}
