package com.alibaba.android.dingtalkim.chat.screenshot;

import android.content.Context;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import unnamed.R;
import unnamed.ScreenshotCallback;

/**
 * The chat's screenshot preview: the image, the option that hides names, and the edit button.
 */
public class ScreenshotView extends LinearLayout {

    /** Told when the preview shows and when it goes away. */
    public interface Listener {
        void onStart();

        void onDestroy();
    }

    public final ImageView previewImage;
    public final CheckBox optionCheckBox;
    public boolean optionChecked;
    public boolean allowEdit;
    public ScreenshotCallback screenshot;
    public Listener listener;

    public ScreenshotView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        previewImage = new ImageView(context);
        addView(previewImage);
        optionCheckBox = new CheckBox(context);
        optionCheckBox.setText(R.string.dt_im_screenshot_option);
        addView(optionCheckBox);
        Button edit = new Button(context);
        edit.setId(R.id.btn_edit);
        edit.setText(R.string.dt_im_screenshot_edit);
        addView(edit);
    }
}
