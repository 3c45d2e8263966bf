// Stand-in for the long-link SDK's response: a status code answering the request of the same id.
package com.selrovel.protocol.core;

public class Response extends Message {

    private final int code;
    private long clientRecvTime;
    private long clientSendTime;

    public Response(MessageID id, int code) {
        super(id);
        this.code = code;
    }

    /** A copy of the response under another id. */
    public static Response response(Response response, MessageID id) {
        Response copy = new Response(id, response.code);
        copy.headers.putAll(response.headers);
        copy.body = response.body;
        copy.clientRecvTime = response.clientRecvTime;
        copy.clientSendTime = response.clientSendTime;
        return copy;
    }

    public int code() {
        return code;
    }

    public long getClientRecvTime() {
        return clientRecvTime;
    }

    public void setClientRecvTime(long clientRecvTime) {
        this.clientRecvTime = clientRecvTime;
    }

    public void setClientSendTime(long clientSendTime) {
        this.clientSendTime = clientSendTime;
    }
}
