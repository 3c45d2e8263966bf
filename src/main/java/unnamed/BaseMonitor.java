package unnamed;

import com.alibaba.android.mozisdk.mozi.client.McsClientInterface;

/**
 * A monitor of the media client: attached to one client, and asked to report what it gathered.
 */
public abstract class BaseMonitor {
    private McsClientInterface client;

    public void attach(McsClientInterface mcsClient) {
        client = mcsClient;
    }

    public McsClientInterface getClient() {
        return client;
    }

    public abstract void report();
}
