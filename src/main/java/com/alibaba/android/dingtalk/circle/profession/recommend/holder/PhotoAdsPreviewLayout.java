/*
 * Renders an image-ad preview card with a title, one photo and an optional bottom button, and
 * opens the button's jump URL when it is tapped. The caller inflates the views with inflateLayout,
 * then fills them with bindPhotos and bindButton. The caller must also assign the public
 * contentDetail and utParams fields, because onClick reads the jump target and statistics
 * parameters from those fields rather than from what was bound.
 */
package com.alibaba.android.dingtalk.circle.profession.recommend.holder;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentButtonObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.PhotoAdsContentDetailObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.PhotoObject;
import com.alibaba.android.dingtalk.circle.profession.widget.BasePostPreviewLayout;
import com.alibaba.android.dingtalk.circle.profession.widget.ProfessionCircleImageView;

import java.util.List;
import java.util.Map;

import unnamed.CircleLogger;
import unnamed.CircleSwitches;
import unnamed.CollectionUtils;
import unnamed.DisplayUtils;
import unnamed.Navigator;
import unnamed.R;
import unnamed.TradeSettingsManager;
import unnamed.UtStatistics;

/**
 * 图片广告方案预览布局
 *
 */
public class PhotoAdsPreviewLayout extends BasePostPreviewLayout implements View.OnClickListener {
    /** 标题view */
    public TextView titleView;
    /** 展位图片view */
    private ProfessionCircleImageView imageView;
    /** 底部正文按钮 view*/
    private TextView buttonView;

    /** content 详情 */
    public PhotoAdsContentDetailObject contentDetail;
    /** ut 透传参数 */
    public Map<String, String> utParams;

    @Override
    public final View inflateLayout() {
        // Inflates straight into this layout (attach is true), caches the child views, and makes
        // this object the button's click listener so onClick receives the taps.
        LayoutInflater.from(getContext()).inflate(R.layout.item_pager_photo_adds_layout, this, true);
        titleView = (TextView) findViewById(R.id.tv_title);
        imageView = (ProfessionCircleImageView) findViewById(R.id.piv_photo);
        buttonView = (TextView) findViewById(R.id.tv_button);
        buttonView.setOnClickListener(this);
        return findViewById(R.id.ll_container);
    }

    /**
     * 绑定图片
     *
     * @param photoObjectList 图片数据集
     */
    public final void bindPhotos(List<PhotoObject> photoObjectList) {
        // A null or empty list hides the image view, so no earlier image stays visible.
        if (CollectionUtils.isEmpty(photoObjectList)) {
            imageView.setVisibility(GONE);
            return;
        }

        // Only the first photo is shown. If that entry is null, the image is hidden even when
        // later entries exist.
        PhotoObject photoObject = photoObjectList.get(0);
        if (photoObject == null) {
            imageView.setVisibility(GONE);
            return;
        }

        imageView.setVisibility(VISIBLE);
        imageView.loadImage(photoObject.mediaId);
    }

    /**
     * 绑定底部 button 控件
     *
     * @param button 文本跳转描述
     */
    public final void bindButton(ContentButtonObject button) {
        // A null button or empty text hides the view. The button's jump target is not kept here.
        if (button == null || TextUtils.isEmpty(button.text)) {
            buttonView.setVisibility(GONE);
            return;
        }

        buttonView.setVisibility(VISIBLE);
        buttonView.setText(button.text);
    }

    @Override
    public void onClick(View v) {
        // The tap does nothing unless contentDetail.bottomBtn has a non-empty jumpUrl and its
        // actionType is exactly "jump".
        if (v == buttonView) {
            // 点击
            if (contentDetail != null && contentDetail.bottomBtn != null && !TextUtils.isEmpty(contentDetail.bottomBtn.jumpUrl)
                    && "jump".equals(contentDetail.bottomBtn.actionType)) {
                String trueJumpUrl = contentDetail.bottomBtn.jumpUrl;
                if (CircleSwitches.isConfigTipsEnabled() && TradeSettingsManager.isKankanSwitchUrl(trueJumpUrl) && TradeSettingsManager.migrateKankanTrade()) {
                    try {
                        Uri videoSlipUrl = Uri.parse(trueJumpUrl);
                        Uri.Builder builder = videoSlipUrl.buildUpon();

                        // set query
                        builder.appendQueryParameter("kk_show_config_tips", Boolean.TRUE.toString());
                        trueJumpUrl = builder.toString();

                    } catch (Throwable e) {
                        // trueJumpUrl is reassigned only after the builder succeeds, so on any
                        // failure the unmodified URL is still used for navigation.
                        CircleLogger.log("PAPL, ", "parse video slip url error: ", e.toString(), ", url:", trueJumpUrl);
                    }
                }

                // The event is sent before navigating and reuses the caller-supplied utParams map.
                UtStatistics.getInstance().sendEvent("guideToDingsuit", utParams);
                Navigator.navigate(DisplayUtils.getActivity(v.getContext()), trueJumpUrl, (Bundle) null);
            }
        }
    }

    /**
     * Only the (Context, AttributeSet) constructor exists, which is the form used when the view is
     * inflated from XML.
     */
    public PhotoAdsPreviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
