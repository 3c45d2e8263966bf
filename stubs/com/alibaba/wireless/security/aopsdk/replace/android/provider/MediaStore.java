// Stand-in for the security SDK's guarded android.provider.MediaStore calls: runs the original call.
package com.alibaba.wireless.security.aopsdk.replace.android.provider;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class MediaStore {
    private MediaStore() {
    }

    public static final class Video {
        public static final class Thumbnails {
            public static Bitmap getThumbnail(ContentResolver thiz, long id, int kind, BitmapFactory.Options options) {
                return android.provider.MediaStore.Video.Thumbnails.getThumbnail(thiz, id, kind, options);
            }
        }
    }
}
