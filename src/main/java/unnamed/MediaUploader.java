// Stand-in for the media server's file upload (no media server here): UploadService keeps each uploaded file under
// a new media id and answers with that id.
package unnamed;

import com.alibaba.wukong.upload.UploadListener;
import com.alibaba.wukong.upload.UploadParams;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class MediaUploader {
    private MediaUploader() {
    }

    public static void upload(String url, UploadListener listener) {
        UploadParams params = new UploadParams();
        params.a = url;
        UploadService.getInstance().doUploadFile(params, listener);
    }

    /** The bytes kept under a media id, or null. */
    public static byte[] get(String mediaId) {
        File folder = new File(AppContextHolder.getInstance().getApplication().getFilesDir(), "media");
        try {
            return Files.readAllBytes(new File(folder, mediaId.substring(1)).toPath());
        } catch (IOException e) {
            return null;
        }
    }
}
