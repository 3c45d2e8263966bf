package com.alibaba.android.dingtalkim.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.dingtalkim.link.linkcardv2.model.MixTextLinkCardObject;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.image.ImageMagician;
import com.alibaba.wukong.im.Message;

/** The link card under a text bubble: title, content and picture of the message's link. */
public class EmbedLinkCardView extends LinearLayout {
    /** The card's interaction row (likes, replies); this card has none to show. */
    public static final class Interaction {
        public boolean isInteractionViewVisible() {
            return false;
        }
    }

    public final Context mContext;
    public final Interaction interaction = new Interaction();
    public final ImageMagician imageMagician = (ImageMagician) Doraemon.getArtifact("IMAGE");
    public Message message;
    public boolean isSelf;
    public MixTextLinkCardObject cardObject;
    public MixTextLinkCardObject mCardObject;
    public View loadingView;
    public final LinearLayout mRootCardView;
    public final LinearLayout mCardInfoContainer;
    public final TextView mCardTitleTv;
    public final TextView mCardContentTv;
    public final ImageView mCardPicImg;

    public EmbedLinkCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mRootCardView = this;
        mCardInfoContainer = new LinearLayout(context);
        mCardTitleTv = new TextView(context);
        mCardContentTv = new TextView(context);
        mCardPicImg = new ImageView(context);
        mCardInfoContainer.addView(mCardPicImg);
        mCardInfoContainer.addView(mCardTitleTv);
        mCardInfoContainer.addView(mCardContentTv);
        addView(mCardInfoContainer);
    }

    /** Keeps the card shown to the activity's link clicks: the card object they compare with. */
    public void attach(Activity activity) {
        mCardObject = cardObject;
    }
}
