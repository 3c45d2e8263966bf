// Stand-in for the mini-app container's extension point told when a running app is started again.
package com.alibaba.ariver.app.api.point.app;

import android.os.Bundle;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.AppRestartResult;
import com.alibaba.ariver.kernel.api.extension.Extension;

public interface AppRestartPoint extends Extension {
    AppRestartResult onAppRestart(App app, Bundle startParams, Bundle result);
}
