// Stand-in for the photo-kit SDK's image utilities: writes a bitmap to a JPEG file.
package com.alibaba.laiwang.photokit.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageUtils {
    private ImageUtils() {
    }

    /** Whether a file extension (without the dot, any case) is a picture's. */
    public static boolean isImageExtension(String extension) {
        return extension != null && java.util.Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp")
                .contains(extension.toLowerCase(java.util.Locale.ROOT));
    }

    public static boolean saveBitmap(String path, Bitmap bitmap) {
        if (path == null || bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        File parent = new File(path).getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }
}
