package unnamed;

import com.alibaba.android.mozisdk.mozi.client.McsClientInterface;

import owt.base.OwtSessionConfig;

/**
 * A component of the media client: attached to one client, released with it. videoKit is set while the
 * component must stay inactive (the video kit owns the media).
 */
public abstract class AbstractComponent {
    protected volatile boolean videoKit;
    private McsClientInterface client;

    public void attach(McsClientInterface mcsClient) {
        client = mcsClient;
    }

    public void release() {
        client = null;
    }

    public void onVideoKitChanged(boolean videoKit) {
        this.videoKit = videoKit;
    }

    public McsClientInterface getClient() {
        return client;
    }

    public OwtSessionConfig getConfig() {
        return client.getOwtSessionConfig();
    }
}
