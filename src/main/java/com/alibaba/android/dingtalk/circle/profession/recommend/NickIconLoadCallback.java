/*
 * Receives the result of loading a nick tag icon and passes it to its AuthorWidgetsLayout only if
 * that layout is still waiting for the same url. A late result for an older url is therefore
 * dropped, and failures are only logged.
 */
package com.alibaba.android.dingtalk.circle.profession.recommend;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.alibaba.doraemon.image.ImageMagician;

import unnamed.CircleLogger;

/**
 * 等待用户标签图标加载完成后刷新昵称
 */
final class NickIconLoadCallback implements ImageMagician.DrawableLoadCallback {

    /** 加载好图标后的数据结果要给回哪个昵称界面 */
    final AuthorWidgetsLayout layout;
    /** 根据哪个图标地址去加载的图标 */
    final String url;

    NickIconLoadCallback(AuthorWidgetsLayout layout, String url) {
        this.layout = layout;
        this.url = url;
    }

    @Override
    public final void onSuccess(Drawable drawable) {
        // TextUtils.equals also treats two nulls as equal.
        boolean sameNickUrl = TextUtils.equals(url, layout.loadingUrl);
        if (sameNickUrl) {
            layout.setNickWithIcon(drawable, true);
        }
    }

    @Override
    public final void onException(String code, String msg) {
        CircleLogger.logError("AuthorWidgetsLayout, ", "author widgets load image error:", code, msg);
    }
}
