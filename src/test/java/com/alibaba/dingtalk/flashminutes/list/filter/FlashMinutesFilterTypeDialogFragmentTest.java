/*
 * Shows FlashMinutesFilterTypeDialogFragment on a FragmentActivity and advances it by idling the
 * main looper. Picking a type and confirming sends two local broadcasts, stores the choice in the
 * FlashMinutesFilterState singleton and dismisses the sheet. A second sheet opens with the stored
 * choice selected, and its reset control moves the selection back to "All".
 */
package com.alibaba.dingtalk.flashminutes.list.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.FlashMinutesFilterState;
import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class FlashMinutesFilterTypeDialogFragmentTest {

    @Test
    public void pickedTypeIsBroadcastAndKeptAndResetReturnsToAll() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final List<Intent> received = new ArrayList<>();
        // One receiver listens for both actions, so received keeps them in the order they were
        // sent.
        IntentFilter filter = new IntentFilter("com.flash.minutes.refresh.biztype.list");
        filter.addAction("com.flash.minutes.biztype.change.blue");
        LocalBroadcastManager.getInstance(host).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, filter);

        FlashMinutesFilterTypeDialogFragment sheet = new FlashMinutesFilterTypeDialogFragment();
        sheet.show(host.getSupportFragmentManager(), "filter");
        // show commits the fragment transaction later on the main looper; idling runs it, so the
        // dialog and its list exist before they are read.
        idle();
        RecyclerView list = sheet.getDialog().findViewById(R.id.type_listview);
        // Six type rows are expected, with "All" at row 0, selected when nothing has been picked
        // yet.
        assertEquals(6, list.getAdapter().getItemCount());
        TextView all = list.getChildAt(0).findViewById(R.id.tv_nick);
        assertEquals("All", all.getText().toString());
        assertTrue(all.isSelected());

        // Row 2 is the "Live" type. The click goes to the item container, which is what handles
        // the tap.
        list.getChildAt(2).findViewById(R.id.type_item_container).performClick();
        idle();
        TextView reset = sheet.getDialog().findViewById(R.id.tv_reset);
        // After a pick, the reset control is expected to have a click handler.
        assertTrue(reset.hasOnClickListeners());
        sheet.getDialog().findViewById(R.id.tv_sure).performClick();
        idle();

        assertEquals("com.flash.minutes.biztype.change.blue", received.get(0).getAction());
        // The change action comes first, then the refresh broadcast carrying "Live"'s business
        // types, 3 and 4, as an integer list under refresh_list.
        assertEquals(Arrays.asList(3, 4), received.get(1).getIntegerArrayListExtra("refresh_list"));
        // The state singleton keeps the chosen key after the sheet closes, which is what lets the
        // next sheet start from it.
        assertEquals("Live", FlashMinutesFilterState.getInstance().getSelectedBizKey());
        // Confirming dismisses the sheet, so it is no longer added to the manager.
        assertFalse(sheet.isAdded());

        FlashMinutesFilterTypeDialogFragment again = new FlashMinutesFilterTypeDialogFragment();
        again.show(host.getSupportFragmentManager(), "filter");
        idle();
        list = again.getDialog().findViewById(R.id.type_listview);
        assertTrue(((TextView) list.getChildAt(2).findViewById(R.id.tv_nick)).isSelected());
        again.getDialog().findViewById(R.id.tv_reset).performClick();
        idle();
        // Reset changes the selection inside the open dialog without confirming: "All" is selected
        // again and "Live" no longer is.
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tv_nick)).isSelected());
        assertFalse(((TextView) list.getChildAt(2).findViewById(R.id.tv_nick)).isSelected());
    }

    /**
     * Runs every task posted to the main looper so far, such as fragment transactions and list
     * layout.
     */
    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
