// Stand-in for the multimedia service's file download callback.
package com.alipay.android.phone.mobilecommon.multimedia.file;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;

public interface APFileDownCallback {

    void onDownloadStart(APMultimediaTaskModel taskModel);

    void onDownloadProgress(APMultimediaTaskModel taskModel, int totalIncrement, long totalTransferred, long totalSize);

    void onDownloadFinished(APMultimediaTaskModel taskModel, APFileDownloadRsp downloadRsp);

    void onDownloadError(APMultimediaTaskModel taskModel, APFileDownloadRsp downloadRsp);
}
