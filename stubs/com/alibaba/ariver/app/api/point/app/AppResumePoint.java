// Stand-in for the mini-app container's extension point told when an app comes back to the foreground.
package com.alibaba.ariver.app.api.point.app;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.kernel.api.extension.Extension;

public interface AppResumePoint extends Extension {
    void onAppResume(App app);
}
