// Stand-in for the multimedia file service (its file server is not here): fetches the request's url (any scheme the
// JDK opens) into the app's cache, checks the md5 when one is given, and answers the callback on the calling thread.
package com.alipay.android.phone.mobilecommon.multimedia.api;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;

public class MultimediaFileService {

    public APFileDownloadRsp downLoadSync(APFileReq req, APFileDownCallback callback) {
        APMultimediaTaskModel task = new APMultimediaTaskModel(req.getCloudId());
        APFileDownloadRsp rsp = new APFileDownloadRsp();
        rsp.setFileReq(req);
        callback.onDownloadStart(task);
        try {
            File dir = new File(LauncherApplicationAgent.getInstance().getApplicationContext().getCacheDir(), "multimedia");
            dir.mkdirs();
            File file = new File(dir, hex(MessageDigest.getInstance("MD5").digest(req.getCloudId().getBytes("UTF-8"))));
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            URLConnection connection = new URL(req.getCloudId()).openConnection();
            connection.setConnectTimeout(req.getTimeout() * 1000);
            connection.setReadTimeout(req.getTimeout() * 1000);
            long total = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; total += n) {
                    out.write(buffer, 0, n);
                    md5.update(buffer, 0, n);
                    callback.onDownloadProgress(task, n, total + n, connection.getContentLengthLong());
                }
            }
            if (req.getMd5() != null && !req.getMd5().equalsIgnoreCase(hex(md5.digest()))) {
                file.delete();
                throw new IllegalStateException("md5 mismatch");
            }
            req.setSavePath(file.getAbsolutePath());
            task.setStatus("success");
            callback.onDownloadFinished(task, rsp);
        } catch (Exception e) {
            task.setStatus("fail");
            rsp.setMsg(String.valueOf(e));
            callback.onDownloadError(task, rsp);
        }
        return rsp;
    }

    private static String hex(byte[] bytes) {
        return String.format("%032x", new BigInteger(1, bytes));
    }
}
