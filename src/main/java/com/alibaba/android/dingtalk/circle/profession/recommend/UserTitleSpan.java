/*
 * Sets text to a fixed size, as the AbsoluteSizeSpan base does, then paints it in the
 * white_alpha_40 colour with fake bold turned off, giving muted non-bold text.
 */
package com.alibaba.android.dingtalk.circle.profession.recommend;

import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;

import unnamed.AppContextHolder;
import unnamed.R;

public class UserTitleSpan extends AbsoluteSizeSpan {
    public UserTitleSpan(int size, boolean dip) {
        super(size, dip);
    }
    
    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        paint.setColor(AppContextHolder.getColor(R.color.white_alpha_40));
        paint.setFakeBoldText(false);
    }
}
