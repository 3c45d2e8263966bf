/*
 * Shows the text from the intent's "expand_content" extra in a selectable, scrollable view, and
 * first marks the window secure when the intent's screenshot flag is true.
 */
package com.alibaba.android.dingtalkim.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

/** Shows a text message's whole text full screen (a double tap on the bubble opens it). */
public class ExpandMsgActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("k_forbiden_screen_shot", false)) {
            // FLAG_SECURE keeps the window out of screenshots and off non-secure displays; it is
            // added before any content is set.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        TextView text = new TextView(this);
        text.setTextIsSelectable(true);
        text.setText(getIntent().getStringExtra("expand_content"));
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
