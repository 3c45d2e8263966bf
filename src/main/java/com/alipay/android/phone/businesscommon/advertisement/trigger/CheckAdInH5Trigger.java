/*
 * Re-shows the dynamic space kept for a page url when the activity no longer holds a view tagged
 * with that space's code. It does this by calling AdvertisementServiceImpl.showDynamicSpace again,
 * which queries the space anew.
 */
package com.alipay.android.phone.businesscommon.advertisement.trigger;

import android.app.Activity;
import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.advertisement.h5.H5DynamicViewMgr;
import com.alipay.android.phone.businesscommon.advertisement.impl.AdvertisementServiceImpl;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLog;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Session;

import java.util.Collections;

/**
 * Checks a page's ads again: the dynamic space kept for its url is shown anew when its view is
 * no longer on the page.
 */
final class CheckAdInH5Trigger {

    static void check(H5Page page, String url) {
        SpaceInfo space = H5DynamicViewMgr.getSpaceInfo(url);
        Activity activity = page.getPageContext().getActivity();
        // Without a kept space, or with a finishing or missing activity, nothing is shown again.
        if (space == null || activity == null || activity.isFinishing()) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The lookup uses the space code as the tag, the same tag AdvertisementServiceImpl sets on
        // the views it adds, so a view that is still attached is left as is.
        if (content.findViewWithTag(space.spaceCode) == null) {
            AdLog.d("CheckAdInH5Trigger show " + space.spaceCode + " again for " + url);
            // The url goes along as the only extInfo entry, and no callback is passed.
            AdvertisementServiceImpl.getInstance().showDynamicSpace(activity, space.spaceCode,
                    Collections.singletonMap("url", url), null);
        }
    }

    /**
     * The session ids are only logged; the re-check depends on page and url alone.
     */
    static void checkTinyAppResume(String securePageSessionId, String shortSessionId, H5Page page, String url,
            H5Session session) {
        AdLog.d("CheckAdInH5Trigger tiny app resume " + shortSessionId + " / " + securePageSessionId);
        check(page, url);
    }
}
