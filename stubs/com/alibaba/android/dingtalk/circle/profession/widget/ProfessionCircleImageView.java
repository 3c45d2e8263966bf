// Stand-in for the circle library's image view of a media id or url: shows the image the image loader holds for it,
// over a placeholder colour.
package com.alibaba.android.dingtalk.circle.profession.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.image.ImageMagician;

public class ProfessionCircleImageView extends ImageView {

    public String mediaId;

    public ProfessionCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadImage(String mediaId) {
        this.mediaId = mediaId;
        ((ImageMagician) Doraemon.getArtifact("IMAGE")).setImageDrawable(this, mediaId, null, null, null);
    }

    public void setImageUrl(String url) {
        loadImage(url);
    }

    public void setPlaceHolderColorRes(int colorRes) {
        setBackgroundColor(getResources().getColor(colorRes));
    }

    public void a(String mediaId) {
        loadImage(mediaId);
    }
}
