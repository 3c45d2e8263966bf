// Stand-in for the Doraemon library's HTTP response receiver.
package com.alibaba.doraemon.request;

public interface ResponseReceiver {
    void onRequestStarted(Request request);

    void onProgressChange(Request request, long current, long total);

    void onRequestFinsh(Request request, Response response);
}
