// Stand-in for the live create module's encode config, as the cloud config gives it (its JSON text).
package com.alibaba.android.dingtalk.live.ui.create;

import java.io.Serializable;

public class LiveCloudEncodeConfig implements Serializable {
    public String resolutionList;
}
