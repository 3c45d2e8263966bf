package com.alibaba.android.dingtalkim.encrypt.encryptbox.datasource

/**
 * The encrypted toolbox's status: the orgs it is on for.
 */
class EncryptBoxStatusData
