// Stand-in for the long-link SDK's switch-config parser: "name[:timeout]" entries, comma separated; a name ending in '*' is a prefix.
package com.selrovel.protocol.android;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class SwitchConfigParser {

    private final String name;
    private final long timeout;

    SwitchConfigParser(String name, long timeout) {
        this.name = name;
        this.timeout = timeout;
    }

    boolean matches(String key) {
        return name.endsWith("*") ? key.startsWith(name.substring(0, name.length() - 1)) : name.equals(key);
    }

    public static class Parser {

        public static Map<String, SwitchConfigParser> parse(String config) {
            Map<String, SwitchConfigParser> map = new HashMap<>();
            for (String entry : config.split(",")) {
                String[] parts = entry.trim().split(":");
                if (parts.length == 0 || TextUtils.isEmpty(parts[0].trim())) {
                    continue;
                }
                long timeout = -1L;
                if (parts.length > 1) {
                    try {
                        timeout = Long.parseLong(parts[1].trim());
                    } catch (NumberFormatException ignore) {
                        // no timeout for this entry
                    }
                }
                String name = parts[0].trim();
                map.put(name, new SwitchConfigParser(name, timeout));
            }
            return map;
        }

        public static boolean matches(Map<String, SwitchConfigParser> config, String key) {
            return find(config, key) != null;
        }

        /** -1 when no entry matches or the entry has no timeout. */
        public static long getTimeout(Map<String, SwitchConfigParser> config, String key) {
            SwitchConfigParser parser = find(config, key);
            return parser == null ? -1L : parser.timeout;
        }

        private static SwitchConfigParser find(Map<String, SwitchConfigParser> config, String key) {
            SwitchConfigParser exact = config.get(key);
            if (exact != null) {
                return exact;
            }
            for (SwitchConfigParser parser : config.values()) {
                if (parser.matches(key)) {
                    return parser;
                }
            }
            return null;
        }
    }
}
