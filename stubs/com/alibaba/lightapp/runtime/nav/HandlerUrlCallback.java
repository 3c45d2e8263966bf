// Stand-in for the light-app runtime's launch callback: told how opening a mini-app link ended.
package com.alibaba.lightapp.runtime.nav;

import com.alibaba.lightapp.runtime.nav.model.HandleUrlResult;

public interface HandlerUrlCallback {
    void callback(HandleUrlResult result);
}
