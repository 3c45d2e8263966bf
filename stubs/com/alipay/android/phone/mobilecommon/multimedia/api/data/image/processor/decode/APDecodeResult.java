// Stand-in for the image processor's decode result.
package com.alipay.android.phone.mobilecommon.multimedia.api.data.image.processor.decode;

import android.graphics.Bitmap;

public class APDecodeResult {
    public Bitmap bitmap;
}
