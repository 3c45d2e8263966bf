// Stand-in for the RTC live engine's view of one link-mic member (no video is rendered here): holds the member and
// the page's decoration view, fills its parent or not, and keeps whether it is resumed.
package com.alibaba.android.mcslive.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.android.mcslive.ILiveSession;
import com.alibaba.android.mcslive.LiveMember;

public class LiveMemberItemView extends FrameLayout {
    public ILiveSession session;
    private LiveMember member;
    private View decorView;
    private boolean landscape;
    private boolean resumed;

    public LiveMemberItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsLandScape(boolean landscape) {
        this.landscape = landscape;
    }

    public void setDecorView(View decorView) {
        if (this.decorView != null) {
            removeView(this.decorView);
        }
        this.decorView = decorView;
        addView(decorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getDecorView() {
        return decorView;
    }

    public LiveMember getMember() {
        return member;
    }

    public void setMember(LiveMember member) {
        this.member = member;
    }

    public void setFillParent(boolean fill) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = fill ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            setLayoutParams(params);
        }
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public boolean isResumed() {
        return resumed;
    }
}
