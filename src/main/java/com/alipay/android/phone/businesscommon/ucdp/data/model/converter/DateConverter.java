package com.alipay.android.phone.businesscommon.ucdp.data.model.converter;

/**
 * ModelConverter holds one of these; nothing converts through it yet.
 */
public final class DateConverter {
}
