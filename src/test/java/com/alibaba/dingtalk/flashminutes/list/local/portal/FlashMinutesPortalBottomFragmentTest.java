/*
 * Stores one task in the portal server obtained through ServiceLocator, then attaches
 * FlashMinutesPortalBottomFragment. In this bottom-sheet form the fragment is expected to hide its
 * live-time statistics, title and hint. It must also mount a FlashMinutesPortalMineListFragment as
 * a child, whose list shows the stored task.
 */
package com.alibaba.dingtalk.flashminutes.list.local.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.dingtalk.flashminutes.base.AbstractBaseRecyclerViewAdapter;
import com.alibaba.dingtalk.flashminutes.idl.model.PortalTaskModel;
import com.alibaba.dingtalk.flashminutes.idl.service.LocalPortalMinutesServer;
import com.alibaba.dingtalk.flashminutes.idl.service.PortalMinutesI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import unnamed.R;
import unnamed.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class FlashMinutesPortalBottomFragmentTest {

    @Test
    public void bottomSheetHidesItsHeaderAndHostsTheMineListWithTheServersRecords() {
        // The task is kept with false; in the mine-list test, a task kept with true is left out of
        // that list.
        PortalTaskModel task = new PortalTaskModel();
        task.title = "weekly sync";
        ((LocalPortalMinutesServer) ServiceLocator.getService(PortalMinutesI.class)).keep(task, false);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FlashMinutesPortalBottomFragment bottom = new FlashMinutesPortalBottomFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, bottom).commitNow();
        // The child fragment and its data load run on the main looper, so idling lets the list
        // fill before the checks.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        View root = bottom.getView();
        assertEquals(View.GONE, root.findViewById(R.id.live_time_statistics).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.bottom_title).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.hint).getVisibility());
        // The child fragment lives in the bottom fragment's own child manager and is found by its
        // container id.
        assertTrue(bottom.getChildFragmentManager().findFragmentById(R.id.portal_list_container)
                instanceof FlashMinutesPortalMineListFragment);
        RecyclerView list = root.findViewById(R.id.recycler_view);
        AbstractBaseRecyclerViewAdapter<?> adapter = (AbstractBaseRecyclerViewAdapter<?>) list.getAdapter();
        // The stored task is expected at adapter position 0, read from the adapter rather than
        // from laid-out rows.
        assertEquals("weekly sync", ((PortalTaskModel) adapter.getItem(0)).title);
    }
}
