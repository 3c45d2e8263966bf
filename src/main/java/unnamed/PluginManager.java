package unnamed;

import android.text.TextUtils;

import com.alibaba.android.avbase.event.Event;
import com.alibaba.android.avbase.event.IEventListener;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.PluginCacheType;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;
import com.alibaba.dingtalk.dingtalkframework.impl.GeneratedCode;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out plugins by key or by class, and raw configs by name, from the generated registry,
 * which it loads on the first lookup. A key's raw config may name another plugin key as its type
 * ("module_im" builds "module_im_impl"); the built plugin gets that raw config if it holds one. A
 * plugin registered CACHE is built once and kept under the key it was built for.
 */
public final class PluginManager implements RawConfigProvider, IEventListener {

    private static volatile PluginManager sInstance;

    private final GeneratedCode code;
    private final Map<String, Object> cache = new HashMap<>();
    /** A live session's room plugins, by class; the live scene's events reach those that listen. */
    private final Map<Class<?>, Object> added = new ConcurrentHashMap<>();
    public EventDispatcher eventDispatcher;
    public LiveDataManager dataManager;

    PluginManager(GeneratedCode code) {
        this.code = code;
    }

    public static PluginManager getInstance() {
        if (sInstance == null) {
            synchronized (PluginManager.class) {
                if (sInstance == null) {
                    sInstance = new PluginManager(new PluginRegistry());
                }
            }
        }
        return sInstance;
    }

    /**
     * The plugin registered for the class, or null when none is or the built plugin is not of that
     * type. A class that only carries @RegisterPlugin and is not in the registry is built with its
     * no-argument constructor.
     */
    public <T> T getPlugin(Class<T> clazz) {
        if (added.containsKey(clazz)) {
            return clazz.cast(added.get(clazz));
        }
        String key = code.getClassInfoMap().get(clazz);
        Object plugin;
        if (key != null) {
            plugin = getPlugin(key);
        } else {
            RegisterPlugin register = clazz.getAnnotation(RegisterPlugin.class);
            plugin = register == null ? null : getPlugin(register.value(), clazz);
        }
        return clazz.isInstance(plugin) ? clazz.cast(plugin) : null;
    }

    /**
     * The plugin for the key, or null when neither the key nor its raw config's type is registered.
     */
    public Object getPlugin(String key) {
        return getPlugin(key, null);
    }

    public <T> void addPlugin(Class<T> clazz, T plugin) {
        added.put(clazz, plugin);
    }

    public void removePlugin(Class<?> clazz) {
        added.remove(clazz);
    }

    @Override
    public void onEvent(Event event, Object body) {
        for (Object plugin : added.values()) {
            if (plugin instanceof IEventListener) {
                ((IEventListener) plugin).onEvent(event, body);
            }
        }
    }

    @Override
    public RawConfig getRawConfig(String name) {
        return code.getConfigData().get(name);
    }

    /**
     * Runs a condition function of the registry; an unknown name counts as false.
     */
    public boolean checkCondition(GeneratedCode.ConditionalValue value) {
        return value.holds(code);
    }

    private Object getPlugin(String key, Class<?> annotated) {
        RawConfig config = code.getConfigData().get(key);
        String type = config == null || TextUtils.isEmpty(config.getType()) ? key : config.getType();
        GeneratedCode.PluginInfo info = code.getPluginInfoMap().get(type);
        if (info == null && annotated == null) {
            return null;
        }
        boolean cached = info == null || info.getCacheType() == PluginCacheType.CACHE;
        synchronized (cache) {
            if (cached && cache.containsKey(type)) {
                return cache.get(type);
            }
        }
        Object plugin = info != null ? info.getBuilder().build() : newInstance(annotated);
        if (plugin instanceof RawConfigHolder && config != null) {
            ((RawConfigHolder) plugin).setRawConfig(config);
        }
        if (cached && plugin != null) {
            synchronized (cache) {
                if (cache.containsKey(type)) {
                    return cache.get(type);
                }
                cache.put(type, plugin);
            }
        }
        return plugin;
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
