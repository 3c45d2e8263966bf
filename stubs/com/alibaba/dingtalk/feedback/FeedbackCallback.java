// Stand-in for the maker's feedback module callback: how a feedback or survey request ended.
package com.alibaba.dingtalk.feedback;

public interface FeedbackCallback {

    enum Code {
        SUCCESS,
        CANCELED,
        FAILED,
        UNAVAILABLE
    }

    void onCompletion(Code code, String reason);
}
