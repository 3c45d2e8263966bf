// Plain stand-in for the multimedia image processor (the image engine is not here): decodes a file with the platform.
package com.alipay.android.phone.mobilecommon.multimedia.api;

import android.graphics.BitmapFactory;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.image.processor.decode.APDecodeOptions;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.image.processor.decode.APDecodeResult;

import java.io.File;

public class MultimediaImageProcessor {

    public APDecodeResult decodeBitmap(File file, APDecodeOptions options) {
        APDecodeResult result = new APDecodeResult();
        result.bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        return result;
    }
}
