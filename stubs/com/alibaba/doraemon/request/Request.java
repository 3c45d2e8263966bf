// Stand-in for the Doraemon library's HTTP request contract.
package com.alibaba.doraemon.request;

public interface Request {
    String getUrl();
}
