// Stand-in for the mini-app container's pool of global packages (shared engine packages), by id.
package com.alibaba.ariver.resource.content;

import com.alibaba.ariver.resource.api.content.ResourcePackage;

import java.util.HashMap;
import java.util.Map;

public class GlobalPackagePool {
    private static final GlobalPackagePool INSTANCE = new GlobalPackagePool();

    private final Map<String, ResourcePackage> packages = new HashMap<>();

    public static GlobalPackagePool getInstance() {
        return INSTANCE;
    }

    public synchronized void add(ResourcePackage resourcePackage) {
        packages.put(resourcePackage.appId(), resourcePackage);
    }

    public synchronized boolean contains(String appId) {
        return packages.containsKey(appId);
    }

    public synchronized ResourcePackage getPackage(String appId) {
        return packages.get(appId);
    }
}
