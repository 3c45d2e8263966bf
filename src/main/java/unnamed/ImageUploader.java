// Stand-in for the meeting SDK's snapshot capture (the renderer that draws the conference's video is not on the
// host): each request is encoded as a frame of its size into a local file, which is kept until it is released.
package unnamed;

import android.graphics.Bitmap;

import com.alibaba.wukong.Callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ImageUploader {
    private static final Set<String> FILES = new CopyOnWriteArraySet<>();

    private ImageUploader() {
    }

    /** The file a snapshot was written to, and its size in bytes. */
    public static class UploadResult {
        public final String url;
        public final long size;

        public UploadResult(String url, long size) {
            this.url = url;
            this.size = size;
        }
    }

    public static void upload(ImageUploadRequest request, Callback<Object> callback) {
        Bitmap frame = Bitmap.createBitmap(request.width, request.height, Bitmap.Config.ARGB_8888);
        String suffix = request.format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg";
        File file = new File(AppContextHolder.getInstance().getContext().getCacheDir(), "snapshot_" + request.id + suffix);
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(request.format, request.quality, out);
        } catch (IOException e) {
            callback.onException("-1", e.getMessage());
            return;
        } finally {
            frame.recycle();
        }
        FILES.add(file.getAbsolutePath());
        callback.onSuccess(new UploadResult(file.getAbsolutePath(), file.length()));
    }

    /** Deletes the snapshot file of this url. */
    public static void release(String url) {
        if (url != null && FILES.remove(url)) {
            new File(url).delete();
        }
    }

    /** Deletes every snapshot file still kept. */
    public static void release() {
        for (String url : FILES) {
            release(url);
        }
    }
}
