// Stand-in for the long-link SDK's typed message attributes: keys and the values a message holds for them.
package com.selrovel.protocol.attribute;

public final class Attributes {

    public static final Key<Long> REQUEST_TIMEOUT = new Key<>("request-timeout");
    public static final Key<Long> CLIENT_SEND_TIME = new Key<>("client-send-time");
    public static final Key<Long> CLIENT_RECV_TIME = new Key<>("client-recv-time");
    public static final Key<Boolean> REMOTE = new Key<>("remote");

    public static final Key<?>[] ALL = {REQUEST_TIMEOUT, CLIENT_SEND_TIME, CLIENT_RECV_TIME, REMOTE};

    private Attributes() {
    }

    public static final class Key<T> {
        public final String name;

        Key(String name) {
            this.name = name;
        }
    }

    /** One attribute slot of a message. */
    public static final class Value<T> {
        private T value;

        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }
    }
}
