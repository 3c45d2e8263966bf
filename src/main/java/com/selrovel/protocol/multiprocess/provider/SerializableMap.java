package com.selrovel.protocol.multiprocess.provider;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A string map that travels in a Bundle as one Serializable.
 */
public class SerializableMap implements Serializable {

    private final HashMap<String, String> map;

    public SerializableMap(Map<String, String> map) {
        this.map = map == null ? null : new HashMap<>(map);
    }

    public Map<String, String> getMap() {
        return map;
    }
}
