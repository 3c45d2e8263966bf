/*
 * Popup window for one guide step: banner image, title, description, step label, next button and
 * up or down arrows. The constructor inflates the layout, caches each child view and sets a fixed
 * 250 dp width, wrap-content height, outside touch and no background. Callers then fill the texts,
 * set a banner from a resource id or a link, attach click handlers for the step label and the next
 * button, and position the arrow either by a corner index or by a pixel offset. Showing and
 * dismissal come from DDPopupWindow.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.dingtalkbase.widgets.RoundedGifView;
import com.alibaba.android.dingtalkbase.widgets.dialog.DDPopupWindow;
import com.alibaba.android.dingtalkbase.widgets.guide.GuidePosition;
import com.alibaba.android.dingtalkui.widget.button.DtButton;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.image.ImageMagician;
import com.selrovel.protocol.media.MediaId;
import com.selrovel.protocol.media.MediaIdManager;
import com.selrovel.protocol.media.MediaType;

import java.util.Locale;

/**
 * 普通引导框.
 */
public final class GuidePopupWindow extends DDPopupWindow {

    private RoundedGifView bannerView;
    public TextView titleView;
    public TextView descView;
    private TextView stepView;
    private DtButton nextButton;

    private View arrowUpContainer;
    private View arrowDownContainer;
    private View leftUpArrow;
    private View rightUpArrow;
    private View leftDownArrow;
    private View rightDownArrow;

    public GuidePopupWindow(final Context context) {
        super(context);
        // Width is converted from dp so the popup keeps the same physical size across screen
        // densities.
        setWidth(DisplayUtils.dp2px(context, 250.0F));
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        // With a null background the layout's own background is all that is drawn.
        setBackgroundDrawable(null);
        setAnimationStyle(R.style.CommonGuidePopupWindow);

        // Inflated without a parent, so root layout params in the XML are not applied; the popup
        // size comes from setWidth and setHeight.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_common_guide_dialog, null);
        this.bannerView = view.findViewById(R.id.iv_banner);
        this.titleView = view.findViewById(R.id.tv_title);
        this.descView = view.findViewById(R.id.tv_des);
        this.stepView = view.findViewById(R.id.tv_step);
        this.nextButton = view.findViewById(R.id.btn_next);
        this.arrowUpContainer = view.findViewById(R.id.ll_arrow_up);
        this.arrowDownContainer = view.findViewById(R.id.ll_arrow_down);
        this.leftUpArrow = view.findViewById(R.id.if_left_up_arrow);
        this.rightUpArrow = view.findViewById(R.id.if_right_up_arrow);
        this.leftDownArrow = view.findViewById(R.id.if_left_down_arrow);
        this.rightDownArrow = view.findViewById(R.id.if_right_down_arrow);
        setContentView(view);
    }

    public void setTexts(final String title, final String desc, final String step, final String nextButtonStr) {
        this.titleView.setText(title);
        this.descView.setText(desc);
        this.stepView.setText(step);
        this.nextButton.setText(nextButtonStr);
    }

    public void setBannerResource(final int resource) {
        // Resource id 0 hides the banner entirely instead of showing an empty image area.
        if (resource == 0) {
            this.bannerView.setVisibility(View.GONE);
        } else {
            this.bannerView.setVisibility(View.VISIBLE);
            this.bannerView.setImageResource(resource);
        }
    }

    public void loadBanner(final String link) {
        // Null or empty links hide the banner and load nothing.
        if (TextUtils.isEmpty(link)) {
            this.bannerView.setVisibility(View.GONE);
            return;
        }

        String url = link;
        int gifDefaultResource = 0;  // 图片模式: 2 为 gif, 0 为普通图片.
        // Media-id links are typed from their parsed metadata and then converted to a URL; for
        // example, a media id of type IMAGE_GIF gets mode 2.
        if (MediaIdManager.isMediaIdUri(link)) {
            MediaId mediaId = MediaIdHelper.parseMediaId(link);
            if (mediaId != null && mediaId.getType() == MediaType.IMAGE_GIF) {
                gifDefaultResource = 2;
            }

            url = MediaIdHelper.toUrl(link);
        } else {
            // Plain links are typed by their suffix; uppercasing with Locale.ROOT makes ".gif",
            // ".Gif" and ".GIF" all match, independent of the device locale.
            if (link.toUpperCase(Locale.ROOT).endsWith(".GIF")) {
                gifDefaultResource = 2;
            }
        }
        final ImageMagician imageMagician = (ImageMagician) Doraemon.getArtifact("IMAGE");
        // Final copies let the anonymous callback below read the resolved URL and mode.
        final String capturedUrl = url;
        final int capturedGif = gifDefaultResource;
        // A cached image is applied synchronously; otherwise it is loaded first and applied in the
        // callback.
        if (imageMagician.hasImageCache(url)) {
            this.bannerView.setVisibility(View.VISIBLE);
            imageMagician.setImageDrawable(this.bannerView, capturedUrl, null, capturedGif, true, false, null);
        } else {
            // The banner's visibility changes only on success, so on failure or a null drawable it
            // stays as it was before.
            imageMagician.loadImageDrawable(capturedUrl, gifDefaultResource, false, null, null, new ImageMagician.DrawableLoadCallback() {
                @Override
                public void onSuccess(Drawable drawable) {
                    if (drawable == null) {
                        return;
                    }

                    bannerView.setVisibility(View.VISIBLE);
                    // The image is applied again by URL through setImageDrawable; the drawable
                    // passed in is checked only for null.
                    imageMagician.setImageDrawable(bannerView, capturedUrl, null, capturedGif, true, false, null);
                }

                // Load errors are ignored; nothing is logged and the banner stays unchanged.
                @Override
                public void onException(String code, String message) {
                }
            });
        }
    }

    public void setNextClickListener(final View.OnClickListener clickListener) {
        // The wrapper tolerates a null listener, so passing null turns taps into no-ops without
        // removing the click handler.
        this.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    /**
     * Same null-tolerant wrapping as the next button.
     */
    public void setStepClickListener(final View.OnClickListener clickListener) {
        this.stepView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    /**
     * DOWN shows the upper arrow row and UP the lower one; any other position leaves both rows
     * unchanged.
     */
    public void setArrowVisibility(final GuidePosition guidePosition, final int index) {
        if (guidePosition == GuidePosition.DOWN) {  // 箭头控件是位于参照物下方,箭头就在上方.
            ViewUtils.setVisibility(this.arrowUpContainer, View.VISIBLE);
            ViewUtils.setVisibility(this.arrowDownContainer, View.GONE);
        } else if (guidePosition == GuidePosition.UP) {
            ViewUtils.setVisibility(this.arrowUpContainer, View.GONE);
            ViewUtils.setVisibility(this.arrowDownContainer, View.VISIBLE);
        }

        // Index picks one arrow: 0 left-up, 1 right-up, 2 left-down, 3 right-down. It only makes
        // that arrow visible and never hides others, and any other index changes nothing.
        if (index == 0) {
            ViewUtils.setVisibility(leftUpArrow, View.VISIBLE);
        } else if (index == 1) {
            ViewUtils.setVisibility(rightUpArrow, View.VISIBLE);
        } else if (index == 2) {
            ViewUtils.setVisibility(leftDownArrow, View.VISIBLE);
        } else if (index == 3) {
            ViewUtils.setVisibility(this.rightDownArrow, View.VISIBLE);
        }
    }

    /**
     * Positions a left arrow by offset instead of by corner; only UP and DOWN do anything.
     */
    public void setArrowOffset(final GuidePosition guidePosition, final int offset) {
        if (guidePosition == GuidePosition.UP) {  // 箭头控件是位于参照物上方,箭头就在下方.
            this.arrowDownContainer.setVisibility(View.VISIBLE);
            this.arrowUpContainer.setVisibility(View.GONE);
            ViewUtils.setVisibility(leftDownArrow, View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.leftDownArrow.getLayoutParams();
            // Zeroing the margin leaves translationX as the only horizontal shift; for example,
            // offset 40 moves the arrow 40 px right of its margin-free position.
            params.leftMargin = 0;
            this.leftDownArrow.setTranslationX(offset);

        } else if (guidePosition == GuidePosition.DOWN) {
            this.arrowUpContainer.setVisibility(View.VISIBLE);
            this.arrowDownContainer.setVisibility(View.GONE);
            ViewUtils.setVisibility(leftUpArrow, View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.leftUpArrow.getLayoutParams();
            // Same margin reset as the UP branch, applied to the upper left arrow.
            params.leftMargin = 0;
            this.leftUpArrow.setTranslationX(offset);
        }
    }

}
