// Plain stand-in for the multimedia image service (the image engine and its CDN are not here): an image is fetched
// from its url into the app's cache folder on a worker thread; a cached image answers the query with its file.
package com.alipay.android.phone.mobilecommon.multimedia.api;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageOriginalQuery;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageQueryResult;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageRetMsg;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class MultimediaImageService {

    private static File cacheFile(String url) {
        File dir = new File(LauncherApplicationAgent.getInstance().getApplicationContext().getCacheDir(), "images");
        dir.mkdirs();
        return new File(dir, Integer.toHexString(url.hashCode()));
    }

    public APImageQueryResult queryImageFor(APImageOriginalQuery query) {
        File file = cacheFile(query.path);
        APImageQueryResult result = new APImageQueryResult();
        result.success = file.isFile();
        result.path = result.success ? file.getAbsolutePath() : null;
        return result;
    }

    public void loadImage(final APImageLoadRequest request, String bizKey) {
        new Thread(() -> {
            APImageDownloadRsp rsp = new APImageDownloadRsp();
            APImageRetMsg msg = new APImageRetMsg();
            rsp.setRetmsg(msg);
            File file = cacheFile(request.path);
            try (InputStream in = new URL(request.path).openStream()) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                msg.setCode(APImageRetMsg.RETCODE.SUC);
                rsp.setStoreFilePath(file.getAbsolutePath());
                request.callback.onSucc(rsp);
            } catch (Exception e) {
                msg.setCode(APImageRetMsg.RETCODE.DOWNLOAD_FAILED);
                request.callback.onError(rsp, e);
            }
        }, "image-load").start();
    }
}
