/*
 * Turns the raw config "home_data" into tabs. Each entry of its "tabApps" list names another raw
 * config, which addTab makes into a TextView tagged with that config and records in tabViews. The
 * tag drives both the label (tabName) and what select shows. select keeps one view in tabViews
 * selected, copies its text to the title, and sets or clears the fragment in home_content.
 */
package com.alibaba.android.rimet.biz;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.user.login.NewUserLoginActivity;
import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;

import java.util.ArrayList;
import java.util.List;

import unnamed.LaunchUtils;
import unnamed.PluginManager;
import unnamed.R;

/**
 * The launcher activity: with no one signed in (the start's login state holds no user id) it opens the login
 * screen instead; otherwise it opens the home, whose tabs are the raw config "home_data" lists
 * ("tab" seats in the bottom bar, "more" seats above it). The default tab is selected first; a tab
 * whose plugin is a fragment shows it; any other tab clears the last tab's page.
 */
public class LaunchHomeActivity extends AppCompatActivity {

    private final List<TextView> tabViews = new ArrayList<>();
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish keeps this activity off the back stack under the login screen, and return skips
        // building the home.
        if (LaunchUtils.getUserId(this) == -2L) {
            startActivity(new Intent(this, NewUserLoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_launch_home);
        titleView = (TextView) findViewById(R.id.home_title);
        PluginManager manager = PluginManager.getInstance();
        RawConfig home = manager.getRawConfig("home_data");
        // Without the home config the layout stays with no tabs, no selection and the layout's own
        // title.
        if (home == null) {
            return;
        }
        String defaultAppId = home.getString("defaultOpenAppId", null);
        TextView defaultTab = null;
        for (Object ref : (List<?>) home.get("tabApps")) {
            // substring(1) drops the reference's first character, so "xabc" looks up the config
            // "abc"; a reference naming no config is skipped.
            RawConfig tab = manager.getRawConfig(((String) ref).substring(1));
            if (tab == null) {
                continue;
            }
            TextView view = addTab(tab);
            // If several tabs share the default appId, the last one wins; a null defaultAppId
            // matches none.
            if (tab.getString("appId", "").equals(defaultAppId)) {
                defaultTab = view;
            }
        }
        if (defaultTab != null) {
            select(defaultTab);
        }
    }

    private TextView addTab(final RawConfig tab) {
        boolean tabSeat = "tab".equals(tab.getString("seatType", null));
        ViewGroup bar = (ViewGroup) findViewById(tabSeat ? R.id.home_tab_bar : R.id.home_more_bar);
        TextView view = new TextView(this);
        view.setText(tabName(tab));
        view.setTag(tab);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(getResources().getColorStateList(R.color.home_tab_text));
        // 12 dp in pixels: at density 3.0 the padding is 36 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select((TextView) v);
            }
        });
        // Bottom-bar tabs split its width equally (zero width, weight 1); more-bar items keep
        // their natural size.
        bar.addView(view, tabSeat
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tabViews.add(view);
        return view;
    }

    private String tabName(RawConfig tab) {
        String iconText = tab.getString("iconText", null);
        // The resource name is iconText without its leading "$", or else "home_tab_" plus the
        // appId, so appId "x" looks up home_tab_x. With no such string resource, the appId itself
        // becomes the label.
        String name = iconText != null && iconText.startsWith("$") ? iconText.substring(1) : "home_tab_" + tab.getString("appId", "");
        int id = getResources().getIdentifier(name, "string", getPackageName());
        return id == 0 ? tab.getString("appId", "") : getString(id);
    }

    private void select(TextView selected) {
        for (TextView view : tabViews) {
            // Only the given tab is marked selected, which the home_tab_text color state list
            // reflects.
            view.setSelected(view == selected);
        }
        titleView.setText(selected.getText());
        // The plugin is looked up by the tab config's key, not its appId.
        Object plugin = PluginManager.getInstance().getPlugin(((RawConfig) selected.getTag()).getKey());
        if (plugin instanceof Fragment) {
            getSupportFragmentManager().beginTransaction().replace(R.id.home_content, (Fragment) plugin).commit();
        } else if (getSupportFragmentManager().findFragmentById(R.id.home_content) != null) {
            getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentById(R.id.home_content)).commit();
        }
    }
}
