// Stand-in for the share SDK's service: a share unit is a target app (WeChat, or this app for a DingTalk friend),
// and a share sends the content's title, text and link to that app as a plain-text ACTION_SEND.
package com.alibaba.laiwang.tide.share.business;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class ShareService {
    static final String WEIXIN_PACKAGE = "com.tencent.mm";

    public static class ShareUnit {
        private final String packageName;
        private final boolean supportShare;

        ShareUnit(String packageName, boolean supportShare) {
            this.packageName = packageName;
            this.supportShare = supportShare;
        }

        public String getPackageName() {
            return packageName;
        }

        /** Whether the target app is installed. */
        public boolean isSupportShare() {
            return supportShare;
        }
    }

    public ShareUnit newWeixinFriendShareUnit(Context context) {
        if (context == null) {
            return null;
        }
        boolean installed;
        try {
            context.getPackageManager().getPackageInfo(WEIXIN_PACKAGE, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return new ShareUnit(WEIXIN_PACKAGE, installed);
    }

    public ShareUnit newDingDingFriendShareUnit(Context context) {
        return context == null ? null : new ShareUnit(context.getPackageName(), true);
    }

    /** False when there is nothing to share, no target, or the target can't take it. */
    public boolean doShare(Context context, ShareUnit unit, ShareInfo info) {
        if (context == null || unit == null || !unit.isSupportShare() || info == null) {
            return false;
        }
        StringBuilder text = new StringBuilder();
        if (info.getContent() != null) {
            text.append(info.getContent()).append('\n');
        }
        if (info.getLinkUrl() != null) {
            text.append(info.getLinkUrl());
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(unit.getPackageName())
                .putExtra(Intent.EXTRA_SUBJECT, info.getTitle()).putExtra(Intent.EXTRA_TEXT, text.toString());
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
