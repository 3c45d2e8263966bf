/*
 * A single-method interface, so a lambda can take the PageInfo as its argument.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.process.callback;

import com.alipay.android.phone.businesscommon.ucdp.api.PageInfo;

/**
 * Receives a processed page.
 */
public interface PageCallback {
    void onPage(PageInfo pageInfo);
}
