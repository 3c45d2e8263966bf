// Stand-in for the maker's avatar view: shows the avatar image when the device holds it, else the name's first
// letter on a round colour of its own.
package com.alibaba.android.dingtalkbase.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.image.ImageMagician;

public class AvatarImageView extends ImageView {

    private static final int[] COLORS = {0xFF3296FA, 0xFF15BC83, 0xFFFF943E, 0xFF7E6CEF, 0xFFF25643};

    public AvatarImageView(Context context) {
        super(context);
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvatarImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAvatar(String name, String mediaIdOrUrl) {
        setContentDescription(name);
        setImageDrawable(new InitialDrawable(name));
        if (!TextUtils.isEmpty(mediaIdOrUrl)) {
            ((ImageMagician) Doraemon.getArtifact("IMAGE")).setImageDrawable(this, mediaIdOrUrl, null, null, null);
        }
    }

    public void showAvatar(String name, String mediaIdOrUrl) {
        setAvatar(name, mediaIdOrUrl);
    }

    public void loadAvatar(String name, String mediaIdOrUrl) {
        setAvatar(name, mediaIdOrUrl);
    }

    /** The first letter of a name, white on a circle whose colour follows the name. */
    static final class InitialDrawable extends Drawable {
        private final String letter;
        private final Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

        InitialDrawable(String name) {
            letter = TextUtils.isEmpty(name) ? "" : name.substring(0, name.offsetByCodePoints(0, 1));
            circle.setColor(COLORS[Math.abs(letter.hashCode()) % COLORS.length]);
            text.setColor(Color.WHITE);
            text.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float r = Math.min(b.width(), b.height()) / 2f;
            canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), r, circle);
            text.setTextSize(r);
            canvas.drawText(letter, b.exactCenterX(), b.exactCenterY() - (text.ascent() + text.descent()) / 2, text);
        }

        @Override
        public void setAlpha(int alpha) {
            circle.setAlpha(alpha);
            text.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            circle.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
