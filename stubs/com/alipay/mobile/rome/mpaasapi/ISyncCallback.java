// Stand-in for the push-sync service's callback contract (the sync server is not here, so no message is delivered).
package com.alipay.mobile.rome.mpaasapi;

public interface ISyncCallback {
}
