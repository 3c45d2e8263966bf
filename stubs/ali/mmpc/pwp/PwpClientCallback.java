// The native pwp client's connection callbacks (the screen-share link to a meeting-room device).
package ali.mmpc.pwp;

public interface PwpClientCallback {
    void onConnectFailed();

    void onAcceptProjection();

    void onRejectProjection();

    void onPeerBusy();

    void onServerStopProjection();

    void onHeartbeatTimeout();

    void onServerDisconnect(boolean isReconnect);

    void onReconnectInfo(boolean result, int reconnectCount, int errCode);

    void onRecordInfo(String info);

    void onChangeToPublic();
}
