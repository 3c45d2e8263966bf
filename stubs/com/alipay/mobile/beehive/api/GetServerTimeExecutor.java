// Stand-in for the Beehive server-time executor.
package com.alipay.mobile.beehive.api;

public interface GetServerTimeExecutor {

    long get();

    long getServerTime(boolean fromServer);
}
