package com.alibaba.android.dingtalkim.models;

import java.util.List;

/** A request for the emotion packages of organisations. */
public class GetOrgEmotionPackageReqModel {
    public List<Long> orgIds;
}
