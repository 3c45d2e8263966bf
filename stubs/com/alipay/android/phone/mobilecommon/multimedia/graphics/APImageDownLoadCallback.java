// Stand-in for the image service's download callback.
package com.alipay.android.phone.mobilecommon.multimedia.graphics;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;

public interface APImageDownLoadCallback {
    void onSucc(APImageDownloadRsp rsp);

    void onError(APImageDownloadRsp rsp, Exception e);

    void onProcess(String path, int progress);
}
