/*
 * A full-height bottom-sheet panel for live settings. One of two factory methods builds it, and
 * each packs its inputs into the fragment arguments. onCreate unpacks them, falls back to an empty
 * SettingObject and LiveInfoObject, and picks a strategy: UniformSettingStrategy when liveInfo
 * reports a uniform live, otherwise DefaultSettingStrategy, for which an empty cid counts as
 * invalid and finishes the host activity. onCreateDialog inflates the sheet, expands it to full
 * height and hands the view to the strategy through initView and then bindData. onDestroy reports
 * the result to the host activity through IActivityOnResultListener under the stored request code.
 */
package com.alibaba.android.dingtalk.live.ui.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.alibaba.android.avbase.widget.ConfirmDialog;
import com.alibaba.android.dingtalk.live.rpc.model.CommerceAbilityObject;
import com.alibaba.android.dingtalk.live.rpc.model.OwnerOrgInfoObject;
import com.alibaba.android.dingtalk.live.ui.IActivityOnResultListener;
import com.alibaba.android.dingtalk.live.ui.create.CreateLiveInfo;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;

import unnamed.R;
import unnamed.DefaultSettingStrategy;
import unnamed.UniformSettingStrategy;
import unnamed.FeatureSwitch;
import unnamed.SpmTracker;

/**
 * 直播设置面板
 */
public class LiveSettingFragment extends BottomSheetDialogFragment {


    /**
     * Set in onCreate only when arguments exist. onCreateDialog and onDestroy call it directly, so
     * the fragment must be built through a factory method.
     */
    ISettingStrategy settingStrategy;
    public ConfirmDialog confirmDialog;
    public DDAppCompatAlertDialog.Builder alertBuilder;

    private SettingObject settingObject;


    /**
     * Passed back unchanged to the host in onDestroy, so the host can tell which request the
     * result answers.
     */
    private int reqCode;

    private LiveInfoObject liveInfo;

    private CommerceAbilityObject commerceAbility;
    /**
     * Read from the arguments only when FeatureSwitch.ownerOrgInfoEnabled is set; otherwise it
     * stays null and bindData receives null.
     */
    private OwnerOrgInfoObject ownerOrgInfo;

    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * Factory for editing existing settings. It stores the SettingObject and the cid that the
     * default strategy checks, but no owner org info.
     */
    public static LiveSettingFragment newSettingInstance(SettingObject settingObject, String cid,
                                                         int reqCode, String from, LiveInfoObject liveInfo,
                                                         CommerceAbilityObject commerceAbility) {
        final LiveSettingFragment fragment = new LiveSettingFragment();
        final Bundle data = new Bundle();
        data.putSerializable("SettingObject", settingObject);
        data.putSerializable("intent_extra_live_info", liveInfo);
        data.putSerializable("intent_extra_commerce_ability", commerceAbility);
        data.putString("intent_extra_from", from);
        data.putString("cid", cid);

        data.putInt("req_code", reqCode);
        fragment.setArguments(data);
        fragment.setCancelable(true);
        return fragment;
    }


    /**
     * Factory for the create flow. When createLiveInfo is non-null, its commerce ability and owner
     * org info are stored; when it is null, both read back as null in onCreate.
     */
    public static LiveSettingFragment newCreateInstance(int reqCode, String from, LiveInfoObject liveInfo,
                                                        CreateLiveInfo createLiveInfo) {
        final LiveSettingFragment fragment = new LiveSettingFragment();
        final Bundle data = new Bundle();
        data.putSerializable("intent_extra_live_info", liveInfo);
        if (createLiveInfo != null) {
            data.putSerializable("intent_extra_commerce_ability", createLiveInfo.commerceAbility);
            data.putSerializable("intent_extra_live_owner_org_info", createLiveInfo.ownerOrgInfo);
        }

        data.putString("intent_extra_from", from);
        data.putInt("req_code", reqCode);
        fragment.setArguments(data);
        fragment.setCancelable(true);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        boolean isValid = true;
        if (args != null) {
            // A missing SettingObject becomes an empty one, so both strategies and onDestroy
            // always see a non-null object.
            SettingObject temp = (SettingObject) args.getSerializable("SettingObject");
            if (temp == null) {
                temp = new SettingObject();
            }
            this.settingObject = temp;
            reqCode = args.getInt("req_code");
            String cid = args.getString("cid");
            String from = args.getString("intent_extra_from");
            LiveInfoObject temp2 = (LiveInfoObject) args.getSerializable("intent_extra_live_info");
            commerceAbility = (CommerceAbilityObject) args.getSerializable("intent_extra_commerce_ability");
            if (FeatureSwitch.ownerOrgInfoEnabled) {
                ownerOrgInfo = (OwnerOrgInfoObject) args.getSerializable("intent_extra_live_owner_org_info");
            }
            // An empty LiveInfoObject replaces a missing one, so later calls on liveInfo,
            // including the result extra in onDestroy, never see null.
            this.liveInfo = temp2 == null ? new LiveInfoObject() : temp2;

            //区分统一直播 or 普通直播
            if (isUniformLive()) {
                settingStrategy = new UniformSettingStrategy(from);
            } else {
                // The default strategy gets this fragment and the settingObject.isFromCreate flag;
                // only this branch checks the cid.
                settingStrategy = new DefaultSettingStrategy(this, settingObject.isFromCreate);
                isValid = !TextUtils.isEmpty(cid);
            }
        } else {
            isValid = false;
        }

        // Invalid input finishes the whole host activity, not just this fragment.
        if (!isValid) {
            final Activity activity = this.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        // The fragment itself is the dismiss listener, so closing the sheet goes through
        // DialogFragment's dismiss handling.
        dialog.setOnDismissListener(this);
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.live_setting_fragment, null);
        View iconDonwn = view.findViewById(R.id.icon_down_arrow_view);
        // The dialog is stored as the arrow view's tag, so DownArrowClick can dismiss it without a
        // field pointing at the dialog.
        iconDonwn.setTag(dialog);
        iconDonwn.setOnClickListener(new DownArrowClick(this));
        dialog.setContentView(view);
        // After setContentView the inflated view sits inside the sheet container, and that parent
        // is the view the BottomSheetBehavior belongs to.
        View parent = (View) view.getParent();
        if (parent != null) {
            bottomSheetBehavior = BottomSheetBehavior.from(parent);
            // Peek height equals the screen height in pixels, for example 1920 on a 1080x1920
            // display, so even the collapsed state shows the whole panel.
            int height = getResources().getDisplayMetrics().heightPixels;
            bottomSheetBehavior.setPeekHeight(height);
        }

        Window window = dialog.getWindow();
        if (null != window) {
            // A fully transparent window background leaves only the inflated layout's own
            // background visible.
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
        View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        if (null != bottomSheet) {
            ViewGroup.LayoutParams lp = bottomSheet.getLayoutParams();
            // Together with STATE_EXPANDED below, stretching the design_bottom_sheet container to
            // MATCH_PARENT opens the sheet at full height instead of at its content height.
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (null != bottomSheetBehavior) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText(R.string.dt_live_setting);
        // Views are set up from the root before data is bound to them, in the order the strategy
        // interface describes.
        settingStrategy.initView(view);
        settingStrategy.bindData(settingObject, liveInfo, commerceAbility, ownerOrgInfo);

        return dialog;
    }

    @Override
    public void onDestroy() {
        // The result goes only to an activity that implements IActivityOnResultListener; any other
        // host gets nothing.
        final Activity activity = this.getActivity();
        if (activity instanceof IActivityOnResultListener) {
            final IActivityOnResultListener listener = ((IActivityOnResultListener) activity);
            final Intent data = new Intent();
            // Uniform lives return the LiveInfoObject and the others return the strategy's
            // SettingObject, so the host must read the extra that matches the live type. The code
            // is always RESULT_OK.
            if (isUniformLive()) {
                data.putExtra("intent_extra_live_info", liveInfo);
            } else {
                data.putExtra("SettingObject", settingStrategy.getSettingObject());
            }
            listener.onActivityResult(reqCode, Activity.RESULT_OK, data);
        }
        super.onDestroy();
    }


    private boolean isUniformLive() {
        return liveInfo != null && liveInfo.isUniformLive();
    }

    /**
     * A dialog button handler that reads settingStrategy at click time, so it acts on whichever
     * strategy onCreate chose, then reports the click.
     */
    public static final class DisableThumbupClick
            implements DialogInterface.OnClickListener {
        final LiveSettingFragment fragment;

        public DisableThumbupClick(LiveSettingFragment liveSettingFragment) {
            this.fragment = liveSettingFragment;
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int n) {
            this.fragment.settingStrategy.disableThumbup(true);
            SpmTracker.getInstance().uploadClickPropsWithSpmD("viewer_disable_thumb_up");
        }
    }

    public static final class UnusedDisableThumbupClick
            implements DialogInterface.OnClickListener {
        final LiveSettingFragment fragment;

        public UnusedDisableThumbupClick(LiveSettingFragment liveSettingFragment) {
            this.fragment = liveSettingFragment;
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int n) {
            this.fragment.settingStrategy.disableThumbup(true);
            SpmTracker.getInstance().uploadClickPropsWithSpmD("viewer_disable_thumb_up");
        }
    }

    /**
     * Dismisses the Dialog stored in the clicked view's tag and ignores a view that carries no
     * Dialog tag.
     */
    static final class DownArrowClick
            implements View.OnClickListener {
        final LiveSettingFragment fragment;

        DownArrowClick(LiveSettingFragment liveSettingFragment) {
            this.fragment = liveSettingFragment;
        }

        @Override
        public final void onClick(View v) {
            // 下拉箭头关闭所在的对话框
            Object tag = v.getTag();
            if (tag instanceof Dialog) {
                ((Dialog) tag).dismiss();
            }
        }
    }
}
