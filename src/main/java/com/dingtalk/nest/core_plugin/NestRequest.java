/*
 * Describes one outgoing request as a URI, a header map and a raw body, held in public fields that
 * the getters return directly.
 */
package com.dingtalk.nest.core_plugin;

import java.util.HashMap;

public final class NestRequest {

    /**
     * 请求的uri
     */
    public String uri;

    /**
     * 请求的头部
     */
    public HashMap<String, String> headers;

    /**
     * 请求的body数据
     */
    public byte[] body;

    public NestRequest(String uri, HashMap<String, String> headers, byte[] body) {
        this.uri = uri;
        this.headers = headers;
        this.body = body;
    }

    public NestRequest() {
    }

    public final String getUri() {
        return uri;
    }

    /**
     * Returns the stored map itself, so changes made through it change this request.
     */
    public final HashMap<String, String> getHeaders() {
        return headers;
    }

    public final byte[] getBody() {
        return body;
    }

    @Override
    public final String toString() {
        // The body array prints as its default object text, not its bytes.
        return "NestRequest{"
                + "uri=" + uri
                + ",headers=" + headers
                + ",body=" + body
                + "}";
    }
}
