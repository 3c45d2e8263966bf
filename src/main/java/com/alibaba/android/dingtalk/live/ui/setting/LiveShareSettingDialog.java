/*
 * A centred dialog for choosing how a live is shared to a conversation and then starting that
 * share. The user switches between public (1) and private (2) visibility. applyPermissionState
 * keeps shareType and the visible texts in step, and forces private whenever public sharing is not
 * allowed. The start button sends conversationId, shareType and the org list to
 * LiveShareApi.share, passes the outcome to the caller's callback and dismisses either way. show()
 * sizes the window and fills the organisation line, preferring ownerOrgInfo's name when the
 * feature switch is on and the name is non-empty, and otherwise resolving the first org id.
 */
package com.alibaba.android.dingtalk.live.ui.setting;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.android.dingtalk.live.rpc.model.OwnerOrgInfoObject;
import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalkbase.widgets.dialog.DDDialog;
import com.alibaba.wukong.Callback;

import java.util.ArrayList;
import java.util.List;

import unnamed.R;
import unnamed.CollectionUtils;
import unnamed.FeatureSwitch;
import unnamed.LiveShareApi;
import unnamed.LiveLogger;
import unnamed.OrgNameResolver;
import unnamed.PermissionChecker;
import unnamed.ActivityUtils;

/**
 * 分享设置对话框
 */
public class LiveShareSettingDialog extends DDDialog implements View.OnClickListener {

    /**
     * 分享类型：1 公开，2 私有
     */
    private int shareType = 2;
    private String conversationId;

    private TextView publicPermissionText;
    private TextView privatePermissionText;
    private TextView orgTipsText;
    private TextView normalShareText;
    private TextView commerceShareText;


    /**
     * 是否允许公开分享
     */
    private boolean publicAllowed;
    /**
     * Set by the caller from outside and read only inside show(), so it must be assigned before
     * the dialog is shown.
     */
    public OwnerOrgInfoObject ownerOrgInfo;

    /**
     * 所有可用的org组织，第一个为默认展示组织
     */
    private List<Long> orgIds;

    private Callback<LiveShareApi.ShareResult> resultCallback;

    /**
     * An empty org list is replaced by a one-element list holding the current org id, so the first
     * entry exists for display and sharing.
     */
    public LiveShareSettingDialog(Context context, String conversationId, boolean publicAllowed,
                                  List<Long> orgIds, Callback<LiveShareApi.ShareResult> callback) {
        super(context);
        this.setCanceledOnTouchOutside(true);
        this.conversationId = conversationId;
        this.publicAllowed = publicAllowed;
        this.orgIds = orgIds;
        if (CollectionUtils.isEmpty(this.orgIds)) {
            this.orgIds = new ArrayList<>();
            this.orgIds.add(ContactInterface.getInstance().getCurrentOrgId());
        }
        resultCallback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_share_setting);
        publicPermissionText = (TextView) findViewById(R.id.tv_public_permission);
        privatePermissionText = (TextView) findViewById(R.id.tv_private_permission);
        orgTipsText = (TextView) findViewById(R.id.tv_org_tips);
        normalShareText = (TextView) findViewById(R.id.tv_live_share_normal);
        commerceShareText = (TextView) findViewById(R.id.tv_live_share_commerce);

        View tvClose = findViewById(R.id.tv_close_share);
        // Each view is checked before it is wired, so a layout that lacks one of these ids just
        // leaves that action without a handler.
        if (tvClose != null) {
            tvClose.setOnClickListener(this);
        }
        View layoutPublic = findViewById(R.id.layout_public_permission);
        if (layoutPublic != null) {
            layoutPublic.setOnClickListener(this);
        }
        View layoutPrivate = findViewById(R.id.layout_private_permission);
        if (layoutPrivate != null) {
            layoutPrivate.setOnClickListener(this);
        }
        View tvStartShare = findViewById(R.id.tv_start_share);
        if (tvStartShare != null) {
            tvStartShare.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.tv_close_share) {
            dismiss();
        } else if (id == R.id.layout_public_permission) {
            // Without public permission, a tap on the public row only shows a tip and leaves
            // shareType as it was.
            if (!publicAllowed) {
                PermissionChecker.showNoPermissionTip(getContext());
                return;
            }
            applyPermissionState(1);
        } else if (id == R.id.layout_private_permission) {
            applyPermissionState(2);
        } else if (id == R.id.tv_start_share) {
            // The first org id must be positive. With orgIds = [0], for example, a toast is shown,
            // the dialog closes and the caller's callback is never invoked.
            long orgId = 0;
            if (!CollectionUtils.isEmpty(orgIds)) {
                orgId = orgIds.get(0);
            }
            if (orgId <= 0) {
                ActivityUtils.showToast(R.string.dt_live_share_no_org);
                LiveLogger.log("LiveShareSettingDialog-startShare: no org");
                dismiss();
                return;
            }
            // The whole org list is sent, not only the first id. Success and error are both
            // forwarded and then close the dialog, and progress is ignored.
            LiveShareApi.share(conversationId, shareType, orgIds, new Callback<LiveShareApi.ShareResult>() {
                @Override
                public void onSuccess(LiveShareApi.ShareResult result) {
                    if (resultCallback != null) {
                        resultCallback.onSuccess(result);
                    }
                    dismiss();
                }

                @Override
                public void onException(String code, String reason) {
                    if (resultCallback != null) {
                        resultCallback.onException(code, reason);
                    }
                    dismiss();
                }

                @Override
                public void onProgress(LiveShareApi.ShareResult data, int progress) {
                }
            });
        }
    }

    @Override
    public void show() {
        // Any Throwable from showing is logged and swallowed, and the window setup below still
        // runs afterwards.
        try {
            super.show();
        } catch (Throwable t) {
            LiveLogger.log("LiveShareSettingDialog-show: e = ", t.getMessage());
        }

        // The window is set to centred, wrap-content size with no dimming behind it, after
        // super.show() has created it.
        if (getWindow() != null) {
            WindowManager.LayoutParams winParams = getWindow().getAttributes();
            winParams.gravity = Gravity.CENTER;
            winParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            winParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setDimAmount(0.0f);
            getWindow().setAttributes(winParams);
        }

        // 展示直播所属组织名称
        if (FeatureSwitch.isShowOwnerOrgName()
                && (ownerOrgInfo != null && !TextUtils.isEmpty(ownerOrgInfo.ownerOrgName))) {
            orgTipsText.setText(ownerOrgInfo.ownerOrgName);
            LiveLogger.log("LiveShareSettingDialog-show: orgName = ", ownerOrgInfo.ownerOrgName,
                    "; orgId = ", ownerOrgInfo.ownerOrgid);
        } else {
            // Fallback: the name of the first org id, or the no-org text when that id is not
            // positive.
            long orgId = 0;
            if (!CollectionUtils.isEmpty(orgIds)) {
                orgId = orgIds.get(0);
            }
            if (orgId > 0) {
                String orgName = OrgNameResolver.getOrgName(orgId);
                LiveLogger.log("LiveShareSettingDialog-show: orgName = ", orgName, "; orgId = ", orgId);
                orgTipsText.setText(orgName);
            } else {
                orgTipsText.setText(R.string.dt_live_share_no_org);
                LiveLogger.log("LiveShareSettingDialog-show: no org");
            }
        }
        // Re-applies the current shareType (2 on first show) so the permission line is right
        // before any tap; without public permission this also resets it to 2.
        applyPermissionState(shareType);
    }

    /**
     * The only place that changes shareType. With publicAllowed it takes the given type, shows the
     * normal text and shows the public line for 1 and the private line for anything else. Without
     * it, the argument is ignored, shareType becomes 2 and the commerce text is shown. It relies
     * on onCreate having looked up the text views.
     */
    private void applyPermissionState(int type) {
        if (publicAllowed) {
            shareType = type;
            normalShareText.setVisibility(View.VISIBLE);
            commerceShareText.setVisibility(View.GONE);
            if (shareType == 1) {
                //公开可见
                publicPermissionText.setVisibility(View.VISIBLE);
                privatePermissionText.setVisibility(View.GONE);
            } else {
                //仅群成员可看
                publicPermissionText.setVisibility(View.GONE);
                privatePermissionText.setVisibility(View.VISIBLE);
            }
        } else {
            shareType = 2;
            normalShareText.setVisibility(View.GONE);
            commerceShareText.setVisibility(View.VISIBLE);

            publicPermissionText.setVisibility(View.GONE);
            privatePermissionText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismiss() {
        // Like show(), any Throwable is logged and swallowed, so the API callbacks and the close
        // button can call this without checking the dialog's state.
        try {
            super.dismiss();
        } catch (Throwable t) {
            LiveLogger.log("LiveShareSettingDialog-dismiss: e = ", t.getMessage());
        }
    }

}
