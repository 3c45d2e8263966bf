// Stand-in for the IM engine's upload listener: progress, the server's answer, or a failure.
package com.alibaba.wukong.upload;

public interface UploadListener {
    void onProgress(long done, long total, int percent);

    void onSuccess(Object data);

    void onException(int code, String reason);
}
