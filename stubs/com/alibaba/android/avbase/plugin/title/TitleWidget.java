// Plain stand-in for the AV base library's player title bar: back button, anchor avatar and name, live title.
package com.alibaba.android.avbase.plugin.title;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleWidget {

    public interface ICallback {
        void onBackClick();

        void onAvatarClick();

        void onAnchorNameClick();
    }

    public final ImageView backView;
    public final ImageView avatarView;
    public final TextView anchorNameView;
    public final TextView titleView;

    public TitleWidget(ViewGroup parent, final ICallback callback) {
        LinearLayout bar = new LinearLayout(parent.getContext());
        backView = new ImageView(parent.getContext());
        backView.setImageResource(android.R.drawable.ic_media_previous);
        avatarView = new ImageView(parent.getContext());
        avatarView.setImageResource(android.R.drawable.sym_def_app_icon);
        anchorNameView = new TextView(parent.getContext());
        titleView = new TextView(parent.getContext());
        bar.addView(backView);
        bar.addView(avatarView);
        bar.addView(anchorNameView);
        bar.addView(titleView);
        parent.addView(bar);
        backView.setOnClickListener(v -> callback.onBackClick());
        avatarView.setOnClickListener(v -> callback.onAvatarClick());
        anchorNameView.setOnClickListener(v -> callback.onAnchorNameClick());
    }

    public void setData(String anchorName, String title) {
        anchorNameView.setText(anchorName);
        titleView.setText(title);
    }
}
