// Stand-in for the mini-app container's extension contract: told when it is set up and torn down.
package com.alibaba.ariver.kernel.api.extension;

public interface Extension {
    void onInitialized();

    void onFinalized();
}
