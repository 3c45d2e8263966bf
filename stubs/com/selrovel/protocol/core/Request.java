// Stand-in for the long-link SDK's request: a message to a url with a timeout and a client send time.
package com.selrovel.protocol.core;

public class Request extends Message {

    private final String url;
    private long timeout;
    private long clientTime;

    public Request(MessageID id, String url) {
        super(id);
        this.url = url;
    }

    public String url() {
        return url;
    }

    public void updateMessageID(MessageID id) {
        this.id = id;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void setClientTime(long clientTime) {
        this.clientTime = clientTime;
    }
}
