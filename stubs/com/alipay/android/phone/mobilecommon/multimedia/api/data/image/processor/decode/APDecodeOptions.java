// Stand-in for the image processor's decode options (defaults only).
package com.alipay.android.phone.mobilecommon.multimedia.api.data.image.processor.decode;

public class APDecodeOptions {
}
