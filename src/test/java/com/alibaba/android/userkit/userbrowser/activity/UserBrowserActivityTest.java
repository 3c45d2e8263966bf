/*
 * Starts UserBrowserActivity with an intent whose "bundle" extra holds a serialized
 * OrgNodeItemWrapperObject under "node", then inspects the screen it builds. The first test
 * expects one list row per node, each showing that node's profile nick. The second test recreates
 * the activity and expects the content container to hold one child and the fragment manager one
 * fragment, so restoring state does not stack a second list on the first.
 */
package com.alibaba.android.userkit.userbrowser.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.dingtalk.userbase.model.OrgNodeItemObject;
import com.alibaba.android.dingtalk.userbase.model.OrgNodeItemWrapperObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class UserBrowserActivityTest {

    @Test
    public void listsTheMembersOfTheNodeItPassedIn() {
        OrgNodeItemWrapperObject wrapper = new OrgNodeItemWrapperObject();
        wrapper.orgNodeItemObjectList = new ArrayList<>();
        for (String nick : new String[]{"Ann", "Bo"}) {
            OrgNodeItemObject node = new OrgNodeItemObject();
            node.userProfileObject = new UserProfileObject();
            node.userProfileObject.nick = nick;
            wrapper.orgNodeItemObjectList.add(node);
        }
        // The wrapper goes into a Bundle under "node", and that Bundle goes into the intent under
        // "bundle"; both keys must match what the activity reads, or it finds no node.
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", wrapper);
        UserBrowserActivity activity = Robolectric.buildActivity(UserBrowserActivity.class,
                new Intent().putExtra("bundle", bundle)).setup().get();

        ListView list = (ListView) activity.findViewById(R.id.list_view);
        assertEquals(2, list.getAdapter().getCount());
        // Position 1 is the second node added, so its row text is "Bo". Passing a null convert
        // view makes the adapter build a fresh row.
        assertEquals("Bo", ((TextView) list.getAdapter().getView(1, null, list)).getText().toString());
    }

    @Test
    public void aRecreatedScreenKeepsOneList() {
        OrgNodeItemWrapperObject wrapper = new OrgNodeItemWrapperObject();
        // An empty member list is enough here, because only the number of child views and
        // fragments is checked.
        wrapper.orgNodeItemObjectList = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", wrapper);
        ActivityController<UserBrowserActivity> controller = Robolectric.buildActivity(UserBrowserActivity.class,
                new Intent().putExtra("bundle", bundle)).setup();
        // recreate takes the activity through destroy and restore with saved state, the path where
        // a restored fragment and a newly added one could both end up attached.
        controller.recreate();

        UserBrowserActivity activity = controller.get();
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.ll_content)).getChildCount());
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
    }
}
