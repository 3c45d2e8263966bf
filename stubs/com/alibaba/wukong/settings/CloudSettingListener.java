// Stand-in for the IM engine's cloud settings listener (the engine is not here).
package com.alibaba.wukong.settings;

import java.util.List;

public interface CloudSettingListener {
    void onChanged(List<CloudSetting> settings);
}
