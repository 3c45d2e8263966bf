/*
 * Checks LiveGridAdapter inside a RecyclerView. In grid layout a lone member fills its item, two
 * members show one item each, and a tap reaches itemClickListener with that member. After a switch
 * to main-screen layout for one member, only that member is shown, even when setMembers later
 * passes a longer list.
 */
package com.alibaba.android.dingtalk.live.ui.mcs.linkmic.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.mcslive.LiveMember;
import com.alibaba.android.mcslive.data.LiveInfo;
import com.alibaba.android.mcslive.ui.LiveMemberItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.LinkMicClientImpl;

@RunWith(RobolectricTestRunner.class)
public class LiveGridAdapterTest {

    /**
     * A RecyclerView creates and binds view holders only during layout, so this scrolls to the
     * position and runs measure and layout on a 720 by 1280 area before asking for the holder.
     */
    static LiveMemberItemView itemAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        return (LiveMemberItemView) list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void singleMemberFillsGridShowsEachMainScreenShowsOneAndTapsReachTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        LiveGridAdapter adapter = new LiveGridAdapter(new LinkMicClientImpl(), LiveInfo.LayoutType.LAYOUT_GRID);
        final List<LiveMember> tapped = new ArrayList<>();
        adapter.itemClickListener = new LiveGridAdapter.ItemClickListener() {
            @Override
            public void onGridItemClick(LiveMember member) {
                tapped.add(member);
            }
        };
        list.setAdapter(adapter);
        LiveMember anchor = new LiveMember("1", false);
        LiveMember viewer = new LiveMember("2", true);

        // With one member, isSingleMemberFill is true, and the bound item holds that member, is
        // resumed and has its decor marked as single fill.
        adapter.setMembers(Collections.singletonList(anchor));
        assertTrue(adapter.isSingleMemberFill());
        LiveMemberItemView item = itemAt(list, 0);
        assertSame(anchor, item.getMember());
        assertTrue(item.isResumed());
        assertTrue(((LiveMemberDecorView) item.getDecorView()).isSingleFill);

        // Two members turn single fill off, and a tap on position 1 reports viewer alone.
        adapter.setMembers(Arrays.asList(anchor, viewer));
        assertFalse(adapter.isSingleMemberFill());
        assertEquals(2, adapter.getItemCount());
        assertFalse(((LiveMemberDecorView) itemAt(list, 0).getDecorView()).isSingleFill);
        itemAt(list, 1).performClick();
        assertEquals(Collections.singletonList(viewer), tapped);

        // Main-screen layout with viewer leaves one item; adding member 3 ahead of anchor and
        // viewer still keeps viewer at position 0.
        adapter.updateLayout(LiveInfo.LayoutType.LAYOUT_MAIN_SCREEN, viewer);
        assertEquals(1, adapter.getItemCount());
        assertSame(viewer, itemAt(list, 0).getMember());
        adapter.setMembers(Arrays.asList(new LiveMember("3", false), anchor, viewer));
        assertSame(viewer, itemAt(list, 0).getMember());
    }
}
