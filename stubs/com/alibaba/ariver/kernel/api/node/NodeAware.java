// Stand-in for the mini-app container's contract of an extension that is handed its node (an app or a page).
package com.alibaba.ariver.kernel.api.node;

import com.alibaba.ariver.kernel.api.extension.Extension;

import java.lang.ref.WeakReference;

public interface NodeAware<T extends Node> extends Extension {
    void setNode(WeakReference<T> ref);

    Class<T> getNodeType();
}
