/*
 * A share-settings row embedded in the settings screen. A switch turns sharing on or off, and when
 * sharing is on a permission area chooses public (1) or private (2) visibility, with 0 meaning
 * off. The host pushes state in through setShareSettings, which only redraws. Every user change
 * instead goes through notifyShareChanged, which redraws with updateShareView and then reports
 * shareType and orgIds to the registered IShareSettingViewListener. When public sharing is not
 * allowed, the display shows the private line whatever shareType holds.
 */
package com.alibaba.android.dingtalk.live.ui.setting;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.dingtalk.live.rpc.model.OwnerOrgInfoObject;
import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalkui.widget.DtSwitchView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContextHolder;
import unnamed.R;
import unnamed.CollectionUtils;
import unnamed.DDUtils;
import unnamed.FeatureSwitch;
import unnamed.LiveLogger;
import unnamed.OrgNameResolver;
import unnamed.PermissionChecker;

/**
 * 设置界面内分享的View
 */
public class LiveShareSettingView extends FrameLayout implements View.OnClickListener, DtSwitchView.OnCheckedChangeListener {

    /**
     * 分享类型 <p/>
     * 0：关闭分享 <p/>
     * 1：公开 <p/>
     * 2：私有
     */
    private int shareType;

    /**
     * 数据源：是否允许公开分享
     */
    private boolean publicAllowed;

    /**
     * 数据源：所有可用的org组织，第一个为默认展示组织
     */
    private List<Long> orgIds;
    private OwnerOrgInfoObject ownerOrgInfo;
    /**
     * Read once when the view is constructed, so an existing view keeps the value it saw at that
     * moment.
     */
    private boolean useOrgName = FeatureSwitch.isShowOwnerOrgName();

    private TextView publicPermissionText;
    private TextView privatePermissionText;
    private TextView orgTipsText;
    private TextView normalShareText;
    private TextView commerceShareText;
    private DtSwitchView shareSwitch;
    private View permissionLayout;

    private IShareSettingViewListener listener;

    public interface IShareSettingViewListener {
        void onShareChanged(int shareType, List<Long> orgIds);
    }

    public LiveShareSettingView(Context context) {
        this(context, null);
    }

    public LiveShareSettingView(Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here. The layout is inflated into this FrameLayout, the background is
     * set, and the child views are looked up once.
     */
    public LiveShareSettingView(Context context, final AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.view_live_share_setting, this);
        int bgColor = AppContextHolder.getColor(R.color.ui_common_fg_color);
        setBackgroundColor(bgColor);
        shareSwitch = (DtSwitchView) findViewById(R.id.btn_switch_share);
        permissionLayout = findViewById(R.id.layout_share_permission);
        publicPermissionText = (TextView) findViewById(R.id.tv_public_permission);
        privatePermissionText = (TextView) findViewById(R.id.tv_private_permission);
        orgTipsText = (TextView) findViewById(R.id.tv_org_tips);
        normalShareText = (TextView) findViewById(R.id.tv_live_share_normal);
        commerceShareText = (TextView) findViewById(R.id.tv_live_share_commerce);

        // These lookups are not null-checked, so the inflated layout must contain both permission
        // rows and the switch.
        findViewById(R.id.layout_public_permission).setOnClickListener(this);
        findViewById(R.id.layout_private_permission).setOnClickListener(this);
        shareSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        DDUtils.trackClick(v);
        int id = v.getId();
        if (id == R.id.layout_public_permission) {
            // A disallowed public tap shows a tip and returns before notifying, so the listener
            // sees no change.
            if (!publicAllowed) {
                PermissionChecker.showNoPermissionTip(getContext());
                return;
            }
            shareType = 1;
        } else if (id == R.id.layout_private_permission) {
            shareType = 2;
        }

        notifyShareChanged();
    }

    @Override
    public void onCheckChanged(View switchButton, boolean isChecked) {
        // Turning sharing on always starts at private (2), even if public was picked before it was
        // switched off; turning it off sets 0.
        if (switchButton == shareSwitch) {
            if (isChecked) {
                //开启分享，默认为"仅群成员可看"
                shareType = 2;
            } else {
                shareType = 0;
            }

            notifyShareChanged();
        }
    }

    public void setShareSettingViewListener(IShareSettingViewListener listener) {
        this.listener = listener;
    }

    /**
     * 设置分享属性
     *
     * @param type 0：关闭分享，1：公开分享，2：私有分享
     * @param ids  所有可用的org组织，第一个为默认展示组织
     */
    public final void setShareSettings(int type, List<Long> ids, boolean allowed, OwnerOrgInfoObject orgInfo) {
        ownerOrgInfo = orgInfo;
        shareType = type;
        orgIds = ids;
        publicAllowed = allowed;
        if (CollectionUtils.isEmpty(orgIds)) {
            orgIds = new ArrayList<>();
            orgIds.add(ContactInterface.getInstance().getCurrentOrgId());
        }
        updateShareView();
    }

    private void updateShareView() {
        // Off hides the permission area and returns early, so the org and permission texts keep
        // whatever they last showed.
        if (shareType == 0) {
            shareSwitch.setChecked(false);
            permissionLayout.setVisibility(View.GONE);
            return;
        }

        shareSwitch.setChecked(true);
        permissionLayout.setVisibility(View.VISIBLE);

        // 展示直播所属组织名称
        if (useOrgName && (ownerOrgInfo != null && !TextUtils.isEmpty(ownerOrgInfo.ownerOrgName))) {
            String orgName = this.ownerOrgInfo.ownerOrgName;
            orgTipsText.setText(orgName);
            LiveLogger.log("LiveShareSettingView-updateShare: orgName = ", orgName,
                    "; orgId = ", ownerOrgInfo.ownerOrgid);
        } else {
            // Fallback to the first org id; a non-positive id such as 0 shows the no-org text
            // instead of a name.
            long orgId = 0;
            if (!CollectionUtils.isEmpty(orgIds)) {
                orgId = orgIds.get(0);
            }
            if (orgId > 0) {
                String orgName = OrgNameResolver.getOrgName(orgId);
                LiveLogger.log("LiveShareSettingView-updateShare: orgName = ", orgName, "; orgId = ", orgId);
                orgTipsText.setText(orgName);
            } else {
                LiveLogger.log("LiveShareSettingView-updateShare: no org");
                orgTipsText.setText(R.string.dt_live_share_no_org);
            }
        }

        // With public allowed, the normal text shows and the line follows shareType. Without it,
        // the commerce text and the private line show even if shareType is 1.
        if (publicAllowed) {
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
            normalShareText.setVisibility(View.GONE);
            commerceShareText.setVisibility(View.VISIBLE);

            publicPermissionText.setVisibility(View.GONE);
            privatePermissionText.setVisibility(View.VISIBLE);
        }
    }

    private void notifyShareChanged() {
        // Redraws before the callback, so the view already matches the new state when the listener
        // runs. The listener gets the same orgIds list this view holds.
        updateShareView();

        if (listener != null) {
            listener.onShareChanged(shareType, orgIds);
        }
    }
}
