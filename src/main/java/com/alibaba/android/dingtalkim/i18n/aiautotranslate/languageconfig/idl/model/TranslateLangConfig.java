package com.alibaba.android.dingtalkim.i18n.aiautotranslate.languageconfig.idl.model;

/**
 * The auto-translation language settings, as read from JSON.
 */
public final class TranslateLangConfig {
}
