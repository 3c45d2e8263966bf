package com.alibaba.android.dingtalk.live.ui.anchor2;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.dingtalk.live.player.plugin.more.MoreMenuDialog;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppContextHolder2;
import unnamed.AsyncTaskRunner;
import unnamed.DDUtils;
import unnamed.FeatureSwitch;
import unnamed.R;
import unnamed.ShareTracker;
import unnamed.SpmTracker;
import unnamed.ActivityUtils;
import unnamed.WebPageLauncher;

final class AnchorActivity$5 implements MoreMenuDialog.IMoreMenuItemListener {
    final /* synthetic */ AnchorActivity anchorActivity;

    AnchorActivity$5(AnchorActivity param) {
        this.anchorActivity = param;
    }

    @Override
    public final void onMenuItemClick(View view, String tag) {
        // The menu is hidden for every tag, even one that maps to no action.
        this.anchorActivity.hideMoreMenu();
        // An unknown tag keeps -1 and matches no case below, so nothing else happens.
        int id = -1;
        switch (tag) {
            case "question":
                id = 3;
                break;

            case "feedback":
                id = 4;
                break;

            case "share":
                id = 0;
                break;

            case "clarity": // clarity switch
                id = 1;
                break;

            case "setting":
                id = 2;
                break;
        }

        switch (id) {
            case 0://分享
                this.anchorActivity.anchorModel.share();
                ShareTracker.track("Share");
                return;

            case 1://画质切换
                // Standard-Definition,Standard 标清
                // High-Definition,High 高清
                final String[] levels = new String[] {
                    this.anchorActivity.getString(R.string.dt_lv_live_code_level_standard),
                    this.anchorActivity.getString(R.string.dt_lv_live_code_level_high),
                };

                // Any earlier alert is dismissed before the stored builder is replaced, so only
                // one is kept at a time.
                this.anchorActivity.dismissAlertDialog();
                this.anchorActivity.alertDialogBuilder = new DDAppCompatAlertDialog.Builder(this.anchorActivity);
                // The same levels array goes to the listener, so toast text follows item order.
                this.anchorActivity.alertDialogBuilder.setItems(levels, new AnchorActivity$5$1(this, levels)).show();
                return;

            case 2://设置
                anchorActivity.anchorModel.nav2SettingActivity();
                SpmTracker.getInstance().uploadClickPropsWithSpmD("more_setting");
                return;

            case 3://提问
                Bundle bundle = new Bundle();
                bundle.putString("url", AppContextHolder2.getString(R.string.dt_live_top_question_anchor));
                WebPageLauncher.open(this.anchorActivity, bundle);

                // Capacity 1 fits the single is_live entry.
                Map<String, String> props = new HashMap<String, String>(1);
                props.put("is_live", "1");
                SpmTracker.getInstance().uploadClickPropsWithSpmD("Live_Question", props);
                return;

            case 4: // feedback
                // Feedback is refused in landscape. A tip toast is shown instead.
                if (DDUtils.isLandscape(this.anchorActivity)) {
                    ActivityUtils.showToast(R.string.dt_live_feedback_portrait_tips);
                    return;
                }

                // Without live info, no feedback page opens.
                LiveInfoObject info = anchorActivity.anchorModel.getLiveInfo();
                if (info != null) {
                    // The feature switch picks which of the two ids is sent. Both calls pass the
                    // live uuid.
                    if (FeatureSwitch.isAnchorFeedbackEnabled()) {
                        AsyncTaskRunner.openFeedback("254", info.liveUuid, "anchor2-AnchorActivity");
                        return;
                    }

                    AsyncTaskRunner.openFeedback("98", info.liveUuid, "anchor2-AnchorActivity");
                }
        }
    }
}
