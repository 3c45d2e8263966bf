/*
 * Checks how OrgCertificationView turns a certification level into its label text and its
 * accessibility description. Under the default style, level 4 shows the same label as level 1, and
 * it reads as basic only once a CommonCertificationStyle is set. An unknown level hides the view.
 */
package com.alibaba.android.user.widget.certification;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CommonCertificationStyle;
import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class OrgCertificationViewTest {

    @Test
    public void eachLevelShowsItsLabelAndTheCommonLevelsNeedTheCommonStyle() {
        OrgCertificationView view = new OrgCertificationView(RuntimeEnvironment.getApplication());
        TextView desc = (TextView) view.findViewById(R.id.tv_des);

        view.applyLevel(1);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("Advanced certification", desc.getText().toString());
        assertEquals("Advanced certification", view.getTalkBackDescription());

        // With the default style still in place, level 4 is expected to keep the level-1 label.
        // After setStyle, the test applies level 4 again before it reads the label.
        view.applyLevel(4);
        assertEquals("Advanced certification", desc.getText().toString());
        view.setStyle(new CommonCertificationStyle());
        view.applyLevel(4);
        assertEquals("Basic certification", desc.getText().toString());
        view.applyLevel(0);
        assertEquals("Not certified", desc.getText().toString());

        // Level 9 has no label in these cases, and the view is expected to turn GONE rather than
        // keep showing the previous text.
        view.applyLevel(9);
        assertEquals(View.GONE, view.getVisibility());
    }
}
