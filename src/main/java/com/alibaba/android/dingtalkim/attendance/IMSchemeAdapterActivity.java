/*
 * Turns the incoming intent URI into a mini-app opening URL, hands that URL to SpmTracker, and
 * then finishes, so the activity never shows any UI of its own. The whole encoded query is copied
 * over first, and then a display mode, the container type, the encoded page and the app id are
 * appended.
 */
package com.alibaba.android.dingtalkim.attendance;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.dingtalkim.IMBaseActivity;
import com.alibaba.doraemon.performance.DDStringBuilder;

import unnamed.SpmTracker;

public class IMSchemeAdapterActivity extends IMBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String dataString = getIntent().getDataString();
        if (!TextUtils.isEmpty(dataString)) {
            Uri uri = Uri.parse(dataString);
            String pageUrl = uri.getQueryParameter("pageUrl");
            String appId = uri.getQueryParameter("appId");
            String containerType = uri.getQueryParameter("hybridType");
            DDStringBuilder sb = new DDStringBuilder("dingtalk://dingtalkclient/action/open_mini_app?");
            sb.append(uri.getEncodedQuery());
            // Modal wins over panel when the URI mentions both, because only the first matching
            // branch appends a ddMode.
            if (dataString.contains("im_open_hybrid_modal")) {
                sb.append("&ddMode=pop");
            } else if (dataString.contains("im_open_hybrid_panel")) {
                sb.append("&ddMode=float");
            }
            if (!TextUtils.isEmpty(containerType)) {
                sb.append("&containerType=").append(containerType);
            }
            if (!TextUtils.isEmpty(pageUrl)) {
                // The decoded pageUrl is encoded again, so an & or = inside it cannot split the
                // new query.
                sb.append("&page=").append(Uri.encode(pageUrl));
            }
            if (TextUtils.isEmpty(appId)) {
                appId = "111";
            }
            sb.append("&miniAppId=").append(appId);
            SpmTracker.from(this).to(sb.toString());
        }
        finish();
    }
}
