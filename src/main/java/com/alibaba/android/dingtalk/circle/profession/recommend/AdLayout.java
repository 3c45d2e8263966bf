/*
 * Shows an ad pendant row. bind fills the icon, title, subtitle and optional right button from a
 * ContentPendantObject, and sends an exposure track event once per object, marked by its exposed
 * flag. setHighlight chooses between a collapsed row (no arrow, button or subtitle) and an
 * expanded one. The expanded layout is either applied at once by applyExpandedLayout or grown by
 * animateExpand, whose ValueAnimator drives applyAnimationFrame from 0 to 1. A change reported by
 * the right button is written back to the pendant it was bound with, posts a LiveStateEvent for
 * LIVE items and sends a click track event.
 */
package com.alibaba.android.dingtalk.circle.profession.recommend;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentButtonObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentPendantObject;
import com.alibaba.android.dingtalk.circle.profession.widget.ContentCustomButton;
import com.alibaba.android.dingtalk.circle.profession.widget.ProfessionCircleImageView;
import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppContextHolder;
import unnamed.CircleUpdateMonitor;
import unnamed.DisplayUtils;
import unnamed.LiveStateEvent;
import unnamed.PageNameUtils;
import unnamed.R;
import unnamed.UtTracker;

public class AdLayout extends LinearLayout {

	private IconFontTextView adIcon;
	private ProfessionCircleImageView adIconImage;
	private TextView contentText;
	private TextView detailTips;
	private IconFontTextView nextArrow;
	private ContentCustomButton optButton;
	/**
	 * Computed once at class load through DisplayUtils from the app context; they are the end
	 * values of the expand: subtitle height, arrow width and height, and arrow right margin.
	 */
	private static final int tipsHeight = DisplayUtils.c(AppContextHolder.a, 14.67f);
	private static final int arrowSize = DisplayUtils.c(AppContextHolder.a, 16.0f);
	private static final int arrowMargin = DisplayUtils.c(AppContextHolder.a, 8.0f);

	private boolean hasRightButton;
	/**
	 * The object last given to bind, or null after bind(null); setHighlight does nothing while it
	 * is null and writes the resulting highlight state back into it.
	 */
	private ContentPendantObject pendant;

	public AdLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		adIcon = (IconFontTextView) findViewById(R.id.iftv_ad_icon);
		adIconImage = (ProfessionCircleImageView) findViewById(R.id.iftv_ad_icon_image);
		contentText = (TextView) findViewById(R.id.tv_ad_content);
		detailTips = (TextView) findViewById(R.id.tv_ad_content_detail_tips);
		nextArrow = (IconFontTextView) findViewById(R.id.iftv_next_arrow);
		optButton = (ContentCustomButton) findViewById(R.id.cb_opt_btn);
	}

	public final void bind(ContentPendantObject object, Map<String, String> extraParams) {
		pendant = object;
		if (object == null) {
			setVisibility(GONE);
			return;
		}

		setVisibility(VISIBLE);

		adIcon.setVisibility(GONE);
		adIconImage.setVisibility(VISIBLE);

		// LIVE pendants use their own media id. Others pick a fixed image by numeric type: 2 and 3
		// each have their own, and any other value takes the default, including a type that fails
		// to parse and stays 1.
		if ("LIVE".equals(object.type)) {
			adIconImage.a(object.iconMediaId);
		} else {
			int type = 1;
			try {
				type = Integer.parseInt(object.type);
			} catch (Throwable throwable) {
			}

			switch (type) {
			case 2:
				adIconImage.a("$iwEKAqNwbmcDBgQwBTAGsGd2HNEaps_CAvwFw5XAWgAH0gqTOzYIAAmqb3Blbi50b29scwoAC9EGpA");
				break;
			case 3:
				adIconImage.a("$iwEKAqNwbmcDBgQwBTAGsLzNl_hH1XaaAvwFw5ZAogAH0gqTOzYIAAmqb3Blbi50b29scwoAC9EG6A");
				break;
			default:
				adIconImage.a("$iwEKAqNwbmcDBgQwBTAGsKNXG1mhLeOIAvwFw5YAoQAH0gqTOzYIAAmqb3Blbi50b29scwoAC9EGxw");
				break;
			}
		}
		contentText.setText(object.title);
		if (TextUtils.isEmpty(object.subTitle)) {
			detailTips.setText("");
		} else {
			detailTips.setText(object.subTitle);
		}

		hasRightButton = (object.rightButton != null);
		// optButton is filled only when a right button exists; in every other case
		// updateButtonVisibility keeps it hidden.
		if (hasRightButton) {
			optButton.a(object.rightButton);
			optButton.setContentChangedListener(new ContentCustomButton.OnContentChangedListener() {
				@Override
				public void onButtonChanged(ContentButtonObject buttonObject) {
					AdLayout.this.onButtonChanged(extraParams, object, buttonObject);
				}
			});
		}
		// Applies the pendant's stored highlight without animation; LIVE pendants and pendants
		// with a button come out highlighted regardless.
		setHighlight(object.highlight, false);

		// Exposure tracking fires once per pendant object: the flag is set after the first send,
		// so binding the same object again skips it.
		if (object.exposed) {
			return;
		}

		Map<String, String> trackParams;
		// A supplied map is filled in place with ads_type and the tracking entries, so those keys
		// remain in the caller's map.
		if (extraParams == null) {
			trackParams = new HashMap<>();
		} else {
			trackParams = extraParams;
		}

		// The page name from the context wins; an empty one falls back to the fixed recommend page
		// name.
		String spmC = PageNameUtils.a(getContext());
		if (TextUtils.isEmpty(spmC)) {
			spmC = "Page_kankan_video_browserWithRecommend";
		}
		trackParams.put("ads_type", object.type);
		if (object.eventTracking != null) {
			trackParams.putAll(object.eventTracking);
		}
		UtTracker.a().b(spmC, "Advert", trackParams);

		object.exposed = true;
	}

	private void onButtonChanged(Map<String, String> extraParams, ContentPendantObject originPendant, ContentButtonObject buttonObject) {
		// The change is stored on originPendant, which may differ from the pendant bound now after
		// a rebind. Tracking also uses originPendant's type and tracking data.
		if (pendant == null) {
			return;
		}

		originPendant.rightButton = buttonObject;
		// A LIVE pendant always posts a LiveStateEvent; its fields are filled only when extraInfo
		// exists, the first one from the liveUuid entry.
		if ("LIVE".equals(originPendant.type)) {
			LiveStateEvent event = new LiveStateEvent();
			if (originPendant.extraInfo != null) {
				event.a = originPendant.extraInfo.get("liveUuid");
				event.c = true;
			}
			CircleUpdateMonitor.b().a(event);
		}

		Map<String, String> trackParams;
		if (extraParams == null) {
			trackParams = new HashMap<>();
		} else {
			trackParams = extraParams;
		}

		trackParams.put("ads_type", originPendant.type);
		if (originPendant.eventTracking != null) {
			trackParams.putAll(originPendant.eventTracking);
		}
		UtTracker.a().c("Advert", "kankan.videoBrowserWithRecommend", trackParams);
	}

	private boolean isTipsVisible() {
		return detailTips.getVisibility() == VISIBLE;
	}

	public final void setHighlight(boolean highlighted, boolean withAnimation) {
		// A gone or unbound row is skipped, so calls made before bind or after bind(null) have no
		// effect.
		if (pendant == null || getVisibility() != VISIBLE) {
			return;
		}

		// Rows with a right button or of type LIVE can never collapse: a request for false is
		// turned into true.
		if (hasRightButton || "LIVE".equals(pendant.type)) {
			highlighted = true;
		}

		if (pendant != null) {
			pendant.highlight = highlighted;
		}

		if (!highlighted) {
			updateButtonVisibility(false);
			detailTips.setVisibility(GONE);
			return;
		}

		updateButtonVisibility(true);
		// An already expanded row is left as it is, so repeated calls do not restart the
		// animation.
		if (isTipsVisible()) {
			return;
		}

		detailTips.setVisibility(VISIBLE);

		if (withAnimation) {
			animateExpand();
		} else {
			applyExpandedLayout();
		}
	}

	private void applyExpandedLayout() {
		if (!hasRightButton) {
			MarginLayoutParams arrowLayoutParams = (MarginLayoutParams) nextArrow.getLayoutParams();
			if (arrowLayoutParams == null) {
				arrowLayoutParams = new MarginLayoutParams(arrowSize, arrowSize);
			} else {
				arrowLayoutParams.width = arrowLayoutParams.height = arrowSize;
			}

			arrowLayoutParams.rightMargin = arrowMargin;
			nextArrow.setLayoutParams(arrowLayoutParams);
		}

		MarginLayoutParams tipsLayoutParam = (MarginLayoutParams) detailTips.getLayoutParams();
		if (tipsLayoutParam == null) {
			tipsLayoutParam = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, 0);
		} else {
			tipsLayoutParam.height = tipsHeight;
			tipsLayoutParam.width = MarginLayoutParams.WRAP_CONTENT;
		}

		detailTips.setLayoutParams(tipsLayoutParam);
	}

	private void updateButtonVisibility(boolean showButton) {
		if (showButton) {
			if (hasRightButton) {
				nextArrow.setVisibility(View.GONE);
				optButton.setVisibility(View.VISIBLE);
			} else {
				nextArrow.setVisibility(View.VISIBLE);
				optButton.setVisibility(View.GONE);
			}
		} else {
			nextArrow.setVisibility(View.GONE);
			optButton.setVisibility(View.GONE);
		}
	}

	private void animateExpand() {
		// Start of the expand: the arrow has zero width and no margin, and the subtitle has zero
		// height; applyAnimationFrame grows them from here.
		MarginLayoutParams arrowLayoutParams = (MarginLayoutParams) nextArrow.getLayoutParams();
		if (!hasRightButton) {
			if (arrowLayoutParams == null) {
				arrowLayoutParams = new MarginLayoutParams(0, arrowSize);
			} else {
				arrowLayoutParams.height = arrowSize;
				arrowLayoutParams.width = 0;
			}

			arrowLayoutParams.rightMargin = 0;
			nextArrow.setLayoutParams(arrowLayoutParams);
		}

		MarginLayoutParams tipsLayoutParam = (MarginLayoutParams) detailTips.getLayoutParams();
		if (tipsLayoutParam == null) {
			tipsLayoutParam = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, 0);
		} else {
			tipsLayoutParam.height = 0;
			tipsLayoutParam.width = MarginLayoutParams.WRAP_CONTENT;
		}

		detailTips.setLayoutParams(tipsLayoutParam);

		final MarginLayoutParams arrowParams = arrowLayoutParams;
		final MarginLayoutParams tipsParams = tipsLayoutParam;
		// Uses ValueAnimator's default duration and interpolator; the same params objects are
		// changed and reapplied on every frame.
		ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				AdLayout.this.applyAnimationFrame(arrowParams, tipsParams, animation);
			}
		});
		animator.start();
	}

	private void applyAnimationFrame(MarginLayoutParams arrowLayoutParams, MarginLayoutParams tipsLayoutParam, ValueAnimator animation) {
		// Each frame scales the end sizes by progress. For example, at 0.5 with a tipsHeight of 44
		// px the subtitle is 22 px tall. The int cast truncates, and at 1.0 the sizes match
		// applyExpandedLayout.
		float process = (float) animation.getAnimatedValue();

		if (!hasRightButton) {
			arrowLayoutParams.width = (int) (arrowSize * process);
			arrowLayoutParams.rightMargin = (int) (arrowMargin * process);
			nextArrow.setLayoutParams(arrowLayoutParams);
		}

		tipsLayoutParam.height = (int) (tipsHeight * process);
		detailTips.setLayoutParams(tipsLayoutParam);
	}
}
