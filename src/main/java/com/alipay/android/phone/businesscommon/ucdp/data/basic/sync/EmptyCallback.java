/*
 * Stateless DataCallback whose onData discards the map; the shared NO_OP instance is used where
 * results should be ignored.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.basic.sync;

import com.alipay.android.phone.businesscommon.ucdp.data.service.callback.DataCallback;

import java.util.Map;

final class EmptyCallback implements DataCallback {
    static final DataCallback NO_OP = new EmptyCallback();

    private EmptyCallback() {
    }

    @Override // com.alipay.android.phone.businesscommon.ucdp.data.service.callback.DataCallback
    public final void onData(Map map) {
    }
}
