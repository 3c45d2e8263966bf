package com.alibaba.android.dingtalk.circle.profession.share;

import android.app.Activity;
import android.app.AlertDialog;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.doraemon.navigator.Navigator;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Shares a post: with the panel, a list of the share channels and the page's own items (such as
 * the float window) to pick from; without it, straight to the forward page.
 */
public class ProfessionShareHelper {

    /** One entry of the share panel; a click runs onClick with the entry's id. */
    public static class ShareItem {
        public String id;
        public String icon;
        public String title;
        public Consumer<String> onClick;
    }

    static final String FORWARD_PAGE = "dingtalk://dingtalkclient/page/circle_forward?postId=";

    private final Activity activity;
    /** The share channels offered (1: the app's conversations). */
    public int options;
    public List<ShareItem> shareItems;
    private AlertDialog panel;

    public ProfessionShareHelper(Activity activity) {
        this.activity = activity;
    }

    public int createOptions(int channels) {
        return channels;
    }

    /** The label of the share button: "share" when it opens the panel, "forward" when it forwards. */
    public static boolean useShareText(boolean showSharePanel) {
        return showSharePanel;
    }

    public void share(final ContentObject content, boolean showPanel) {
        if (activity == null || content == null) {
            return;
        }
        if (!showPanel) {
            new Navigator().from(activity).to(FORWARD_PAGE + content.postId);
            return;
        }
        final List<ShareItem> items = new ArrayList<>();
        ShareItem forward = new ShareItem();
        forward.id = "forward";
        forward.title = activity.getString(unnamed.R.string.dt_profession_circle_action_forward);
        forward.onClick = id -> new Navigator().from(activity).to(FORWARD_PAGE + content.postId);
        items.add(forward);
        if (shareItems != null) {
            items.addAll(shareItems);
        }
        String[] titles = new String[items.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = items.get(i).title;
        }
        panel = new AlertDialog.Builder(activity).setItems(titles, (dialog, which) -> {
            ShareItem item = items.get(which);
            if (item.onClick != null) {
                item.onClick.accept(item.id);
            }
        }).show();
    }

    public void release() {
        if (panel != null && panel.isShowing()) {
            panel.dismiss();
        }
        panel = null;
    }
}
