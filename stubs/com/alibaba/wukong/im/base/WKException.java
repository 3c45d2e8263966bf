// Stand-in for the IM engine's checked error: an engine call failed with its error code and reason.
package com.alibaba.wukong.im.base;

public class WKException extends Exception {

    public final String code;

    public WKException(String code, String reason) {
        super(reason);
        this.code = code;
    }
}
