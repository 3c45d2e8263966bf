// Stand-in for the mini-app container's resource contexts of the running apps, by app id.
package com.alibaba.ariver.resource.runtime;

import com.alibaba.ariver.resource.api.ResourceContext;

import java.util.HashMap;
import java.util.Map;

public class ResourceContextManager {
    private static final ResourceContextManager INSTANCE = new ResourceContextManager();

    private final Map<String, ResourceContext> contexts = new HashMap<>();

    public static ResourceContextManager getInstance() {
        return INSTANCE;
    }

    public synchronized void put(ResourceContext context) {
        contexts.put(context.getAppId(), context);
    }

    public synchronized ResourceContext get(String appId) {
        return contexts.get(appId);
    }
}
