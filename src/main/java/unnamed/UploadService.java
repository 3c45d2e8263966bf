package unnamed;

import com.alibaba.wukong.upload.UploadListener;
import com.alibaba.wukong.upload.UploadParams;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Uploads files for the app. The media server is not here: a file is kept in the app's media folder
 * (files/media) under a new media id ("@" and an id), which the listener gets.
 */
public final class UploadService {

    private static final UploadService INSTANCE = new UploadService();

    public static UploadService getInstance() {
        return INSTANCE;
    }

    public void doUploadFile(UploadParams params, UploadListener listener) {
        File source = new File(params.a);
        String mediaId = "@" + DisplayUtils.generateId();
        File folder = new File(AppContextHolder.getInstance().getApplication().getFilesDir(), "media");
        try (InputStream in = new FileInputStream(source)) {
            folder.mkdirs();
            StreamUtils.copyToFile(in, new File(folder, mediaId.substring(1)));
        } catch (IOException e) {
            listener.onException(500, e.getMessage());
            return;
        }
        listener.onProgress(source.length(), source.length(), 100);
        UploadResponse response = new UploadResponse();
        response.mediaId = mediaId;
        listener.onSuccess(response);
    }
}
