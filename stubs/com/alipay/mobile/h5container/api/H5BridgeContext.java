// Stand-in for the H5 container's bridge context (the answer channel of an event).
package com.alipay.mobile.h5container.api;

public interface H5BridgeContext {
}
