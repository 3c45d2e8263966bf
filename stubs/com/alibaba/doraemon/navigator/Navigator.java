// Stand-in for the Doraemon navigator artifact ("NAVIGATOR"): a url becomes an ACTION_VIEW Intent for this app's
// package (the activities that declare the url's route in the manifest), the rewriter may change it, and it starts.
package com.alibaba.doraemon.navigator;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class Navigator {
    /** Told of each url the app switches to. */
    public static PageSwitchListener pageSwitchListener;

    public Navigation from(Context context) {
        return new Navigation(context);
    }

    public static final class Navigation {
        private final Context context;

        Navigation(Context context) {
            this.context = context;
        }

        public boolean to(String url) {
            return to(url, null, null);
        }

        public boolean to(String url, IntentRewriter rewriter) {
            return to(url, null, rewriter);
        }

        /** False when there is no context or url, the rewriter drops the Intent, or nothing handles it. */
        public boolean to(String url, String packageName, IntentRewriter rewriter) {
            if (context == null || url == null) {
                return false;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()));
            intent.setPackage(packageName != null ? packageName : context.getPackageName());
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (rewriter != null) {
                intent = rewriter.onIntentRewrite(intent);
                if (intent == null) {
                    return false;
                }
            }
            try {
                context.startActivity(intent);
                if (pageSwitchListener != null) {
                    pageSwitchListener.onPageSwitch(url);
                }
                return true;
            } catch (ActivityNotFoundException e) {
                Log.w("Navigator", "no page for " + url);
                return false;
            }
        }
    }
}
