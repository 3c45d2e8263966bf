package com.alibaba.android.dingtalkim.views.immerse;

import android.net.Uri;
import android.support.v4.app.FragmentActivity;

/**
 * A container that shows the page of a uri over an activity, until it is closed.
 */
public interface IImmerseContainer {

    void show(FragmentActivity activity, Uri uri);

    void close();
}
