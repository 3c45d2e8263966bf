// Stand-in for the Doraemon library's HTTP response contract: success flag and body.
package com.alibaba.doraemon.request;

public interface Response {
    boolean isSuccess();

    Body getResponseBody();

    interface Body {
        byte[] toBytes();
    }
}
