/*
 * Turns a key of the form "video:path:id" into the path of the media store's thumbnail for that
 * video id. It returns null when there is no context, when the key is null or lacks the prefix or
 * a colon, or when no row, an empty path or a missing file comes back.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.wireless.security.aopsdk.replace.android.content.ContentResolver;

import java.io.File;

/** Finds the media store's thumbnail file for a deferred thumbnail key "video:path:id". */
public final class ThumbnailPathResolver {
    private static final ThumbnailPathResolver INSTANCE = new ThumbnailPathResolver();

    public static ThumbnailPathResolver getInstance() {
        return INSTANCE;
    }

    public String resolve(String key) {
        Context context = Doraemon.getContext();
        // The id is whatever follows the last colon, so "video:/sdcard/a.mp4:42" asks for video_id
        // 42. A null key gives -1 and ends at the check below.
        int idStart = key == null ? -1 : key.lastIndexOf(':');
        if (context == null || idStart < 0 || !key.startsWith("video:")) {
            return null;
        }
        Cursor cursor = ContentResolver.query(context.getContentResolver(), MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                new String[]{"_data"}, "video_id=?", new String[]{key.substring(idStart + 1)}, null);
        if (cursor == null) {
            return null;
        }
        // The cursor is closed in finally, whatever happens, even when the row is missing or the
        // file check fails.
        try {
            String path = cursor.moveToFirst() ? cursor.getString(0) : null;
            return !TextUtils.isEmpty(path) && new File(path).exists() ? path : null;
        } finally {
            cursor.close();
        }
    }
}
