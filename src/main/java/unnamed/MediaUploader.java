// Stand-in for the media server's file upload (no media server here): keeps the bytes of each uploaded file under
// a new media id and answers with that id.
package unnamed;

import com.alibaba.wukong.upload.UploadListener;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MediaUploader {
    private static final Map<String, byte[]> MEDIA = new ConcurrentHashMap<>();

    private MediaUploader() {
    }

    public static void upload(String url, UploadListener listener) {
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(new File(url).toPath());
        } catch (IOException e) {
            listener.onException(404, e.getMessage());
            return;
        }
        String mediaId = "@" + IdGenerator.generate();
        MEDIA.put(mediaId, bytes);
        listener.onProgress(bytes.length, bytes.length, 100);
        UploadResponse response = new UploadResponse();
        response.mediaId = mediaId;
        listener.onSuccess(response);
    }

    /** The bytes kept under a media id, or null. */
    public static byte[] get(String mediaId) {
        return MEDIA.get(mediaId);
    }
}
