/*
 * Shows the users a post is recommended through as up to three avatar-and-name pairs in one
 * horizontal row. The constructor creates the six child views once, in avatar, name order;
 * bindContent then fills the first slots from the post's user list and hides the rest. The
 * followed flag set through setFollowState comes first: while it is true, the whole row stays gone
 * whatever the post holds, so the follow state has to be set before binding for the bind to
 * respect it.
 */
package com.alibaba.android.dingtalk.circle.profession.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.UserObject;
import com.alibaba.android.dingtalkbase.widgets.AvatarImageView;

import java.util.List;

/**
 * Up to three users the post is recommended through (an avatar and a name each); gone without any.
 */
public class RecommendUserView extends LinearLayout {

    public final AvatarImageView avatarView1;
    public final AvatarImageView avatarView2;
    public final AvatarImageView avatarView3;
    public final TextView nameView1;
    public final TextView nameView2;
    public final TextView nameView3;
    /**
     * Kept across binds, so a recycled row stays hidden for as long as the author is followed.
     */
    private boolean followed;

    public RecommendUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        avatarView1 = new AvatarImageView(context);
        nameView1 = new TextView(context);
        avatarView2 = new AvatarImageView(context);
        nameView2 = new TextView(context);
        avatarView3 = new AvatarImageView(context);
        nameView3 = new TextView(context);
        View[] views = {avatarView1, nameView1, avatarView2, nameView2, avatarView3, nameView3};
        for (View view : views) {
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Makes the view a square of the given pixel size; the view must already have layout params,
     * as every child added in the constructor does.
     */
    public static void setViewSize(View view, int size) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = size;
        params.height = size;
        view.setLayoutParams(params);
    }

    public void setTextColor(int color) {
        nameView1.setTextColor(color);
        nameView2.setTextColor(color);
        nameView3.setTextColor(color);
    }

    public void bindContent(ContentObject content, String pageName) {
        List<UserObject> users = content == null ? null : content.userRecommend;
        if (users == null || users.isEmpty() || followed) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        AvatarImageView[] avatars = {avatarView1, avatarView2, avatarView3};
        TextView[] names = {nameView1, nameView2, nameView3};
        for (int i = 0; i < avatars.length; i++) {
            // Slots past the end of the list get null and are hidden; with two users, the third
            // slot is gone. Users beyond the third are not shown.
            UserObject user = i < users.size() ? users.get(i) : null;
            avatars[i].setVisibility(user == null ? GONE : VISIBLE);
            names[i].setVisibility(user == null ? GONE : VISIBLE);
            if (user != null) {
                avatars[i].setAvatar(user.nick, user.avatarMediaId);
                names[i].setText(user.nick);
            }
        }
    }

    /** Once the author is followed, the users it was recommended through are no longer shown. */
    public void setFollowState(boolean follow) {
        followed = follow;
        if (follow) {
            setVisibility(GONE);
        }
    }
}
