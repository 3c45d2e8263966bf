// Stand-in for the mini-app container's extension point asked what to do when the render engine fails to start.
package com.alibaba.ariver.app.api.point.engine;

import com.alibaba.ariver.kernel.api.extension.Extension;

public interface EngineInitFailedPoint extends Extension {
    enum Action {
        REENTER, SHOW_ALERT, IGNORE
    }

    Action onEngineInitFailed();
}
