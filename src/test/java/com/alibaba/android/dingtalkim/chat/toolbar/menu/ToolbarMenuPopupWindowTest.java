/*
 * Robolectric test of the adapter inside ToolbarMenuPopupWindow. Items are added straight to its
 * list, and two view holders are created and bound by hand. Binding reports each item to the bind
 * listener, and a tap on a row's root view hands that row's item to the click listener. Only the
 * first and last of the three rows are bound, which is enough to check titles and both divider
 * states.
 */
package com.alibaba.android.dingtalkim.chat.toolbar.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.dingtalkim.base.shortcut.object.ToolbarItemObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.ToolbarMenuViewHolder;

@RunWith(RobolectricTestRunner.class)
public class ToolbarMenuPopupWindowTest {

    @Test
    public void rowsShowTitlesAndDividersAndHandTheTappedItemOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ToolbarMenuPopupWindow popup = new ToolbarMenuPopupWindow(activity);
        final List<ToolbarItemObject> clicked = new ArrayList<>();
        final List<ToolbarItemObject> bound = new ArrayList<>();
        popup.adapter.setItemClickListener(new OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(ToolbarItemObject item) {
                clicked.add(item);
            }
        });
        popup.adapter.setItemBindListener(new OnMenuItemBindListener() {
            @Override
            public void onMenuItemBind(ToolbarItemObject item) {
                bound.add(item);
            }
        });
        for (String title : new String[]{"Ding", "Task", "Meeting"}) {
            ToolbarItemObject item = new ToolbarItemObject();
            item.mTitle = title;
            popup.adapter.getItems().add(item);
        }
        FrameLayout parent = new FrameLayout(activity);
        // Both holders use view type 0; the first is bound to position 0 and the second to the
        // last position, 2.
        ToolbarMenuViewHolder first = (ToolbarMenuViewHolder) popup.adapter.onCreateViewHolder(parent, 0);
        ToolbarMenuViewHolder last = (ToolbarMenuViewHolder) popup.adapter.onCreateViewHolder(parent, 0);
        popup.adapter.onBindViewHolder(first, 0);
        popup.adapter.onBindViewHolder(last, 2);

        assertEquals("Ding", first.titleView.getText().toString());
        // The divider shows on the first row and is hidden on the last of the three.
        assertEquals(View.VISIBLE, first.dividerView.getVisibility());
        assertEquals(View.GONE, last.dividerView.getVisibility());
        // One bind callback per onBindViewHolder call, so two.
        assertEquals(2, bound.size());
        last.rootView.performClick();
        // The click listener gets the very instance held at position 2.
        assertSame(popup.adapter.getItems().get(2), clicked.get(0));
    }
}
