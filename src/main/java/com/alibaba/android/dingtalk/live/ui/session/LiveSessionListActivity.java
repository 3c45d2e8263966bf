/*
 * Shows the live sessions held by the shared LiveSessionHub instance and keeps that list current
 * while the screen exists. onCreate builds the list view and adapter, then registers a listener on
 * the hub so each change the hub reports goes straight into the adapter. onDestroy removes that
 * listener again. onStart refills the adapter from the hub's current liveSessions every time the
 * screen comes forward, and only afterwards attaches the empty view. The page name and tracking
 * code both depend on FeatureSwitch.isOneLiveEnabled().
 */
package com.alibaba.android.dingtalk.live.ui.session;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.alibaba.android.dingtalk.livebase.listener.ILiveSessionChangedListener;
import com.alibaba.android.dingtalk.livebase.model.LiveSession;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.wukong.Callback;

import java.util.List;

import unnamed.R;
import unnamed.AsyncTaskRunner;
import unnamed.FeatureSwitch;
import unnamed.LiveSessionHub;
import unnamed.LiveSessionListAdapter;
import unnamed.SpmTracker;
import unnamed.DisplayUtils;
import unnamed.UITools;

/**
 * 群直播列表
 */
public class LiveSessionListActivity extends DingtalkBaseActivity {

    ListView sessionListView;
    View emptyView;
    LiveSessionListAdapter sessionAdapter;

    /**
     * Kept in a field so that onDestroy can remove the exact instance that onCreate registered
     * with the hub.
     */
    private ILiveSessionChangedListener sessionChangedListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_live_session_list);
        if (mActionBar != null) {
            mActionBar.setTitle(R.string.dt_lv_live_group);
        }

        sessionListView = (ListView) findViewById(R.id.session_list);
        sessionListView.setVisibility(View.VISIBLE);
        emptyView = findViewById(R.id.empty);
        sessionAdapter = new LiveSessionListAdapter(this);
        sessionListView.setAdapter(sessionAdapter);

        sessionChangedListener = new ILiveSessionChangedListener() {
            @Override
            public void onLiveSessionChanged(final List<LiveSession> liveSessions) {
                // Replaces the adapter's whole list with the snapshot the hub reports; it does not
                // merge with the previous list.
                sessionAdapter.setSessions(liveSessions);
            }
        };
        // From here until onDestroy the hub holds this listener, and through it the activity and
        // its adapter.
        LiveSessionHub.Holder.getInstance().addListener(sessionChangedListener);
    }

    @Override
    public String getPageName() {
        if (FeatureSwitch.isOneLiveEnabled()) {
            return "OneLive_LivingList";
        }
        return "Live_LivingList";
    }

    @Override
    public String getPageSpmCnt() {
        if (FeatureSwitch.isOneLiveEnabled()) {
            // OneLive群聊列表
            return "a21hs.b33509161";
        }
        return "a2q1a.12367353";
    }


    @Override
    public void onStart() {
        super.onStart();
        if (sessionAdapter != null) {
            // Reads the hub's list directly instead of waiting for a change callback, so the list
            // is filled on start even if the hub reports nothing new.
            List<LiveSession> sessionList = LiveSessionHub.Holder.getInstance().liveSessions;
            sessionAdapter.setSessions(sessionList);
            // The empty view is attached only after data is bound, so the placeholder is not
            // flashed before the first list arrives.
            sessionListView.setEmptyView(emptyView);
        } else {
            // Runs a task through AsyncTaskRunner with a callback wrapped by SpmTracker; the empty
            // view is attached on both success and failure.
            AsyncTaskRunner.run(this, SpmTracker.wrapCallback(new Callback() {
                @Override
                public void onSuccess(Object data) {
                    // The callback may come after the activity has gone; view work is skipped
                    // then.
                    if (!DisplayUtils.isActivityAlive(LiveSessionListActivity.this)) {
                        return;
                    }
                    sessionListView.setEmptyView(emptyView);
                }

                @Override
                public void onException(String code, String reason) {
                    if (!DisplayUtils.isActivityAlive(LiveSessionListActivity.this)) {
                        return;
                    }
                    UITools.handleException(code, reason);
                    sessionListView.setEmptyView(emptyView);
                }

                @Override
                public void onProgress(Object data, int progress) {
                }
            }, Callback.class, this));
        }

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reports a "Back" click for the hardware back key; the action bar home button reports the
        // same label in onOptionsItemSelected, so both routes are counted alike.
        SpmTracker.getInstance().uploadClickPropsWithSpmD("Back");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            SpmTracker.getInstance().uploadClickPropsWithSpmD("Back");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removal mirrors the registration in onCreate, which stops the hub from calling into a
        // destroyed activity.
        if (sessionChangedListener != null) {
            LiveSessionHub.Holder.getInstance().removeListener(sessionChangedListener);
        }
    }
}
