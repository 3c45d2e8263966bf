/*
 * Seeds the portal server with three tasks of business types 0, 3 and 4, the last kept with true,
 * then attaches FlashMinutesPortalMineListFragment and reads the titles back from its adapter.
 * Tasks kept with false appear and the one kept with true does not. Confirming the "Live" row in
 * the filter sheet then narrows the list. That step relies on the sheet's broadcasts reaching the
 * list fragment that is already attached.
 */
package com.alibaba.dingtalk.flashminutes.list.local.portal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.alibaba.dingtalk.flashminutes.base.AbstractBaseRecyclerViewAdapter;
import com.alibaba.dingtalk.flashminutes.idl.model.PortalTaskModel;
import com.alibaba.dingtalk.flashminutes.idl.service.LocalPortalMinutesServer;
import com.alibaba.dingtalk.flashminutes.idl.service.PortalMinutesI;
import com.alibaba.dingtalk.flashminutes.list.filter.FlashMinutesFilterTypeDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import unnamed.R;
import unnamed.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class FlashMinutesPortalMineListFragmentTest {

    @Test
    public void mineListShowsTheServersOwnRecordsAndThePickedTypeNarrowsIt() {
        LocalPortalMinutesServer server = (LocalPortalMinutesServer) ServiceLocator.getService(PortalMinutesI.class);
        // The second argument of keep decides whether a task shows in this list: the two kept with
        // false are expected, and "partner live", kept with true, is not.
        server.keep(task("weekly sync", 0), false);
        server.keep(task("launch stream", 3), false);
        server.keep(task("partner live", 4), true);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FlashMinutesPortalMineListFragment mine = new FlashMinutesPortalMineListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        // Idles so the posted load has filled the adapter before titles are read.
        idle();
        List<String> titles = titles(mine);
        assertTrue(titles.contains("weekly sync"));
        assertTrue(titles.contains("launch stream"));
        assertFalse(titles.contains("partner live"));

        // Pick "Live" (business types 3 and 4) in the filter sheet and confirm.
        FlashMinutesFilterTypeDialogFragment sheet = new FlashMinutesFilterTypeDialogFragment();
        sheet.show(host.getSupportFragmentManager(), "filter");
        idle();
        RecyclerView types = sheet.getDialog().findViewById(R.id.type_listview);
        // Row 2 of the sheet is the "Live" type.
        types.getChildAt(2).findViewById(R.id.type_item_container).performClick();
        idle();
        sheet.getDialog().findViewById(R.id.tv_sure).performClick();
        idle();

        // After the refresh, "launch stream" (type 3) stays and "weekly sync" (type 0) is dropped.
        // "partner live" stays out even though type 4 belongs to "Live", so the filter narrows the
        // list rather than widening it.
        titles = titles(mine);
        assertTrue(titles.contains("launch stream"));
        assertFalse(titles.contains("weekly sync"));
        assertFalse(titles.contains("partner live"));
    }

    /**
     * Walks the adapter items rather than the RecyclerView's children, so rows not laid out on
     * screen still count.
     */
    private static List<String> titles(FlashMinutesPortalMineListFragment fragment) {
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        AbstractBaseRecyclerViewAdapter<?> adapter = (AbstractBaseRecyclerViewAdapter<?>) list.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            titles.add(((PortalTaskModel) adapter.getItem(i)).title);
        }
        return titles;
    }

    /**
     * Sets only title and businessType; every other field keeps its default.
     */
    private static PortalTaskModel task(String title, int bizType) {
        PortalTaskModel task = new PortalTaskModel();
        task.title = title;
        task.businessType = bizType;
        return task;
    }

    /**
     * Runs every task posted to the main looper so far, including the sheet's transactions and the
     * list reloads.
     */
    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
