package com.alibaba.android.dingtalkim.models;

/**
 * The retail customer's info in a shop chat; its callback hears when the info was updated.
 */
public class RetailUserInfoModel {

    public interface OnUserInfoUpdateCallback {
        void onUpdate();
    }
}
