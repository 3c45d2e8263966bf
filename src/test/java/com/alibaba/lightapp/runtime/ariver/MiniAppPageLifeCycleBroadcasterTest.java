/*
 * Checks that MiniAppPageLifeCycleBroadcaster sends page create and destroy as local broadcasts
 * with the app id in the appId extra, and sends nothing for an empty or null id.
 */
package com.alibaba.lightapp.runtime.ariver;

import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alibaba.doraemon.Doraemon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MiniAppPageLifeCycleBroadcasterTest {

    @Test
    public void pageCreateAndDestroyAreBroadcastWithTheAppIdButNotForAnEmptyId() {
        // The receiver is registered through Doraemon's context, so the static context must be set
        // first.
        Doraemon.sContext = RuntimeEnvironment.getApplication();
        final List<String> received = new ArrayList<>();
        IntentFilter filter = new IntentFilter("mini_app_page_on_create");
        filter.addAction("mini_app_page_on_destroy");
        LocalBroadcastManager.getInstance(Doraemon.getContext()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getAction() + ":" + intent.getStringExtra("appId"));
            }
        }, filter);

        MiniAppPageLifeCycleBroadcaster broadcaster = new MiniAppPageLifeCycleBroadcaster();
        broadcaster.miniAppPageOnCreate("2021001");
        broadcaster.miniAppPageOnCreate("");
        broadcaster.miniAppPageOnDestroy(null);
        broadcaster.miniAppPageOnDestroy("2021001");
        // Local broadcasts are delivered through the main looper, so idling it delivers the queued
        // intents before the checks.
        ShadowLooper.idleMainLooper();

        // Of the four calls only the two with 2021001 arrive, in the order sent; the empty and
        // null ids produce no broadcast.
        assertEquals(2, received.size());
        assertEquals("mini_app_page_on_create:2021001", received.get(0));
        assertEquals("mini_app_page_on_destroy:2021001", received.get(1));
    }
}
