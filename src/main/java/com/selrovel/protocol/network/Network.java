/*
 * Value types for describing a network. `State` is one network's snapshot: a `Type`, a name, a
 * connected flag, an IP address and a failure counter. `Listener` receives state changes,
 * `EnvType` names the radio environment, and `Type` maps generation labels to constants.
 */
package com.selrovel.protocol.network;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public class Network {
    
    public static class State {
        /**
         * The `NONE` default is replaced by both constructors.
         */
        public Type type = Type.NONE;
        public String name;
        /**
         * Atomic so that concurrent `incrementFailed` calls are not lost. It plays no part in
         * equality.
         */
        private AtomicInteger failedCount = new AtomicInteger();
        public String ipAddress;

        public boolean connected;

        public State(Type type, String name) {
            this.type = type;
            this.name = name;
        }

        public State(Type type, String name, boolean connected) {
            this.type = type;
            this.name = name;
            this.connected = connected;
        }

        @Override
        public boolean equals(Object o) {
            // Equal only for the same `Type` and a non-null name equal to the other's name.
            // `connected`, `ipAddress` and the failure count are ignored, which matches `hashCode`
            // using only type and name.
            State state = o instanceof State ? (State)o : null;
            if (state == null || this.type != state.type) {
                return false;
            }

            if (name != null && name.equals(state.name)) {
                return true;
            }
            
            return false;
        }

        @Override
        public int hashCode() {
            return Objects.hash(type, name);
        }

        public int incrementFailed() {
            return failedCount.incrementAndGet();
        }

        public void resetFailed() {
            failedCount.set(0);
        }

        @Override
        public String toString() {
            // Prints the type's display string (e.g. "4G"), not the constant name.
            return "State{" +
                    "type=" + type.name +
                    ", name=" + name +
                    '}';
        }
    }

    public interface Listener {
        void onChange(State state);
    }

    public enum EnvType {
        WIFI, CELLULAR, DUAL, NONE
    }
    
    public enum Type {
        WIFI("wifi"),
        _2G("2G"),
        _3G("3G"),
        _4G("4G"),
        _5G("5G"),
        OTHER("Other"),
        NONE("None");
        
        public String name;
        
        Type(String name) {
            this.name = name;
        }

        /**
         * Matches display strings ignoring case: "WIFI" gives `WIFI`, "4g" gives `_4G`. Any
         * unmatched text, or null (`equalsIgnoreCase(null)` is false), gives `OTHER`.
         */
        public static Type parse(String name) {
            for (Type type: Type.values()) {
                if (type.name.equalsIgnoreCase(name)) {
                    return type;
                }
            }

            return OTHER;
        }
    }
}
