package com.alibaba.android.dingtalk.circle.profession.share;

import android.content.Context;

/**
 * A page that makes the share helper of its post.
 */
public interface IProfessionShareHelperCreator {
    ProfessionShareHelper createProfessionShareHelper(Context context);
}
