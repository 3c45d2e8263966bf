/*
 * Holds a completed response: the HTTP status, the returned headers and the body bytes, as public
 * fields that the getters read back.
 */
package com.dingtalk.nest.core_plugin;

import java.util.HashMap;

public final class NestResponse {

    /**
     * 返回的http状态码
     */
    public int status = 0;

    /**
     * 返回的头部
     */
    public HashMap<String, String> headers;

    /**
     * 返回的二进制数据
     */
    public byte[] body;

    /**
     * Leaves status at 0 and headers and body null, so a response built this way reports status 0.
     */
    public NestResponse() {
    }

    public NestResponse(int status, HashMap<String, String> headers, byte[] body) {
        this.status = status;
        this.headers = headers;
        this.body = body;
    }

    public final int getStatus() {
        return status;
    }

    public final HashMap<String, String> getHeaders() {
        return headers;
    }

    public final byte[] getBody() {
        return body;
    }

    @Override
    public final String toString() {
        // The headers print through HashMap's own toString; the body prints as an array reference,
        // not its content.
        return "NestResponse{"
                + "status=" + status
                + ",headers=" + headers
                + ",body=" + body
                + "}";
    }
}
