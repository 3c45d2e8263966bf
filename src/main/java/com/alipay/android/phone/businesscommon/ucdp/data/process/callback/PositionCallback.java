/*
 * A single-method interface, so a lambda can take the whole result map in one call.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.process.callback;

import com.alipay.android.phone.businesscommon.ucdp.api.PositionInfo;

import java.util.Map;

/**
 * Receives processed positions by code.
 */
public interface PositionCallback {
    void onResult(Map<String, PositionInfo> positionMap);
}
