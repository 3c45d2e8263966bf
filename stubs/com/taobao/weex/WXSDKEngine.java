// Plain stand-in for the Weex engine (not rebuilt here): keeps the modules and components registered by name.
package com.taobao.weex;

import com.taobao.weex.common.WXModule;
import com.taobao.weex.ui.component.WXComponent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class WXSDKEngine {
    private static final Map<String, Class<? extends WXModule>> MODULES = new ConcurrentHashMap<>();
    private static final Map<String, Class<? extends WXComponent>> COMPONENTS = new ConcurrentHashMap<>();

    private WXSDKEngine() {
    }

    public static boolean registerModule(String name, Class<? extends WXModule> moduleClass) {
        MODULES.put(name, moduleClass);
        return true;
    }

    public static boolean registerComponent(String type, Class<? extends WXComponent> componentClass) {
        COMPONENTS.put(type, componentClass);
        return true;
    }

    /** The module class that pages reach under the name, or null. */
    public static Class<? extends WXModule> getModule(String name) {
        return MODULES.get(name);
    }

    /** The component class that templates reach under the tag, or null. */
    public static Class<? extends WXComponent> getComponent(String type) {
        return COMPONENTS.get(type);
    }
}
