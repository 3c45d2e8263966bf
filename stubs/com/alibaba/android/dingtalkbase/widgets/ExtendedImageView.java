// Stand-in for the base library's image view: loads a resource, or a url through the image artifact.
package com.alibaba.android.dingtalkbase.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.image.ImageMagician;

public class ExtendedImageView extends ImageView {
    public ExtendedImageView(Context context) {
        super(context);
    }

    public ExtendedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadImage(int resId, int border) {
        setImageResource(resId);
    }

    public void loadImage(String url, int border) {
        ((ImageMagician) Doraemon.getArtifact("IMAGE")).setImageDrawable(this, url, null, null, null);
    }

    /** The auth info goes to the media server, which is not here: the url loads as it is. */
    public void loadImage(String url, int border, Object authInfo) {
        loadImage(url, border);
    }

    public void setParentListView(ListView listView) {
    }
}
