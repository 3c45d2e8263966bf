// Stand-in for the IM engine's cloud settings service (the engine is not here): it keeps its listeners.
package com.alibaba.wukong.settings;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CloudSettingService {

    private final List<CloudSettingListener> listeners = new CopyOnWriteArrayList<>();

    public void addCloudSettingListener(CloudSettingListener listener) {
        listeners.add(listener);
    }

    public void removeCloudSettingListener(CloudSettingListener listener) {
        listeners.remove(listener);
    }
}
