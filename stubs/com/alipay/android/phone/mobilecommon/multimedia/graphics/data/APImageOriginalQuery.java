// Stand-in for the image service's cache query of an original image by its url.
package com.alipay.android.phone.mobilecommon.multimedia.graphics.data;

public class APImageOriginalQuery {
    public final String path;

    public APImageOriginalQuery(String path) {
        this.path = path;
    }
}
