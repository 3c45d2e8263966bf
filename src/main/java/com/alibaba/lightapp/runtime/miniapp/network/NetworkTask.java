/*
 * Abstract base for network tasks that are configured by chained setters and run by subclasses
 * through execute and cancel. Results reach a Listener as start, progress, success with data of
 * type E, or an error. T is the concrete subclass, so setUrl, setParams and setListener return
 * that type and a chain can go on into subclass methods.
 */
package com.alibaba.lightapp.runtime.miniapp.network;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.Set;

/**
 * 网络任务抽象类
 *
 * @param <T>
 * @param <E> 注册listener的返回data类
 */
public abstract class NetworkTask<T extends NetworkTask, E> {

    /**
     * An unchecked cast of this to T, made once so every setter can return the subclass type.
     */
    private T self = (T) this;

    public abstract void execute();

    public abstract void cancel();

    protected String url;
    protected JSONObject params;
    public Listener<E> listener;

    public final T setUrl(String url) {
        this.url = url;
        return self;
    }

    public final T setParams(JSONObject params) {
        this.params = params;
        return self;
    }

    public final T setListener(Listener<E> listener) {
        this.listener = listener;
        return self;
    }

    /**
     * Returns an empty object for null or empty input; otherwise it copies each entry, and if
     * copying throws, the trace is printed and the entries copied so far are returned.
     */
    public static JSONObject mapToJsonObject(Map<String, String> map) {
        JSONObject ret = new JSONObject();
        if (map == null || map.isEmpty()) {
            return ret;
        }

        try {
            Set<String> keySet = map.keySet();
            for (String key : keySet) {
                ret.put(key, map.get(key));
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return ret;
    }

    public interface Listener<E> {

        void onStart();

        void onProgress(int progress);

        void onSuccess(E data);

        void onError(int errorCode, String errorNote, Throwable throwable);
    }
}
