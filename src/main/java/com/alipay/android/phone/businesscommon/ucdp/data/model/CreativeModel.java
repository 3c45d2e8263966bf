package com.alipay.android.phone.businesscommon.ucdp.data.model;

/**
 * A part of a creative as the server sent it, stamped with the server's time.
 */
public interface CreativeModel {

    long getServerTimestamp();
}
