// Stand-in for the mini-app container's bridge extension: a set of JSAPIs a page calls, with their permission.
package com.alibaba.ariver.kernel.api.extension.bridge;

import com.alibaba.ariver.kernel.api.extension.Extension;
import com.alibaba.ariver.kernel.api.security.Permission;

public interface BridgeExtension extends Extension {
    Permission permit();
}
