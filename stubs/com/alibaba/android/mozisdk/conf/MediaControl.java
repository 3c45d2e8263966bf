// Stand-in for the meeting SDK's media control of a session: the id of the last camera operation that the host or a
// rule imposed on the local member (0 while none did), as the signalling (here the caller) reports it.
package com.alibaba.android.mozisdk.conf;

public class MediaControl {
    private volatile int cameraOperationId;

    public int getCameraOprationId() {
        return cameraOperationId;
    }

    public void setCameraOperationId(int id) {
        cameraOperationId = id;
    }
}
