// Stand-in for the meeting SDK's key-value extension of a conference (kept by the session stand-in, as the
// conference server would keep it): values by key, and listeners told of each change.
package com.alibaba.android.mozisdk.framework.extension;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ValueExtension {
    private final Map<String, String> values = new ConcurrentHashMap<>();
    private final List<ValueChangeListener> listeners = new CopyOnWriteArrayList<>();

    public String getValue(String key) {
        return values.get(key);
    }

    /** Sets a value; an empty one removes the key. */
    public void setValue(String key, String value) {
        String old = TextUtils.isEmpty(value) ? values.remove(key) : values.put(key, value);
        if (!TextUtils.equals(old, value)) {
            for (ValueChangeListener listener : listeners) {
                listener.onValueChange(key, old, value);
            }
        }
    }

    public void addValueChangeListener(ValueChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeValueChangeListener(ValueChangeListener listener) {
        listeners.remove(listener);
    }

    /** addValueChangeListener, getValue and removeValueChangeListener under the names the record service gives them. */
    public void a(ValueChangeListener listener) {
        addValueChangeListener(listener);
    }

    public String b(String key) {
        return getValue(key);
    }

    public void b(ValueChangeListener listener) {
        removeValueChangeListener(listener);
    }

    public interface ValueChangeListener {
        void onValueChange(String key, String oldValue, String newValue);
    }
}
