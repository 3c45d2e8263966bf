package com.alipay.android.phone.businesscommon.advertisement.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alipay.android.phone.businesscommon.advertisement.handler.AdClickHandler;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLog;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;

/**
 * The view that shows one ad space; its tag is the space code.
 */
public class APAdvertisementView extends FrameLayout {

    public APAdvertisementView(Context context) {
        super(context);
    }

    /** The width the view was laid out with, 0 when it takes its parent's. */
    public int getRequiredWidth() {
        ViewGroup.LayoutParams params = getLayoutParams();
        return params != null && params.width > 0 ? params.width : 0;
    }

    public void setMeasuredHeights(String tag, String objectId, int height) {
        AdLog.d(tag, "setMeasuredHeights " + objectId + ": " + height);
        setMinimumHeight(height);
    }

    /** A picture behind the content, tagged with its url (no image engine here). */
    public void setMenuBackgroundImage(String image) {
        ImageView background = new ImageView(getContext());
        background.setTag(image);
        addView(background, 0);
    }

    /** The rendered content (e.g. a Lottie player) is shown in the view. */
    public void onPendingRenderSuccess(String tag, SpaceObjectInfo objectInfo, Activity activity, View content,
            SpaceInfo spaceInfo) {
        AdLog.d(tag, "onPendingRenderSuccess " + objectInfo.objectId);
        if (content.getParent() == null) {
            addView(content);
        }
    }

    public void onPendingRenderFail(SpaceObjectInfo objectInfo) {
        AdLog.w("onPendingRenderFail " + objectInfo.objectId);
    }

    public void reset() {
        removeAllViews();
        setMinimumHeight(0);
    }

    /** Shows the built-in picture of each object of the space (tagged with its url; no image engine here). */
    public void showAd(String tag, Activity activity, SpaceInfo spaceInfo) {
        if (spaceInfo == null || spaceInfo.spaceObjectList == null) {
            return;
        }
        for (SpaceObjectInfo object : spaceInfo.spaceObjectList) {
            if (AdClickHandler.hasBuiltinImage(object)) {
                ImageView image = new ImageView(activity);
                image.setTag(object.content);
                addView(image);
            }
        }
        AdLog.d(tag, "showAd " + spaceInfo.spaceCode);
    }
}
