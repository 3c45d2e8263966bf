/*
 * A single-method interface; onData hands over all positions at once as one map.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.service.callback;

import com.alipay.android.phone.businesscommon.ucdp.api.PositionInfo;

import java.util.Map;

/**
 * Receives positions by code.
 */
public interface DataCallback {
    void onData(Map<String, PositionInfo> positions);
}
