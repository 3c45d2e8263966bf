/*
 * Engine exception listener whose callback does nothing; its single shared instance is
 * CSServiceUtil's default listener for ucdp_biz.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.resource;

import com.alipay.mobile.antcardsdk.api.CSEngineExceptionListener;
import com.alipay.mobile.antcardsdk.api.CSException;

final class NoOpEngineExceptionListener implements CSEngineExceptionListener {
	
	static final CSEngineExceptionListener instance = new NoOpEngineExceptionListener();
	
    private NoOpEngineExceptionListener() {
    }

    @Override
    public void onEngineException(CSException e) {
    }

}
