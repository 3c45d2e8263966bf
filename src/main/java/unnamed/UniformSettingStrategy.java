/*
 * Binds a uniform live's setting panel. initView finds the share view and the thumb-up switch.
 * bindData then hides sharing, shows whether thumb-ups are on and makes the switch write back into
 * the bound live info. initView must run before bindData or disableThumbup, because both use the
 * views it finds.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import com.alibaba.android.dingtalk.live.rpc.model.CommerceAbilityObject;
import com.alibaba.android.dingtalk.live.rpc.model.OwnerOrgInfoObject;
import com.alibaba.android.dingtalk.live.ui.setting.ISettingStrategy;
import com.alibaba.android.dingtalk.live.ui.setting.SettingObject;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;

/**
 * Settings of a uniform (organisation-wide) live: its sharing is the organisation's, so only viewers' thumb-ups are
 * set, on the live itself.
 */
public final class UniformSettingStrategy implements ISettingStrategy {

    private final String from;
    /**
     * Holds an empty setting until bindData stores the caller's, so getSettingObject has an object
     * to return before binding.
     */
    private SettingObject settingObject = new SettingObject();
    private LiveInfoObject liveInfo;
    private View shareView;
    private CompoundButton thumbupSwitch;

    public UniformSettingStrategy(String from) {
        this.from = from;
    }

    @Override
    public void initView(View root) {
        shareView = root.findViewById(R.id.live_share_setting_view);
        thumbupSwitch = (CompoundButton) root.findViewById(R.id.switch_thumbup);
    }

    @Override
    public void bindData(SettingObject setting, LiveInfoObject info, CommerceAbilityObject commerceAbility,
                         OwnerOrgInfoObject ownerOrgInfo) {
        settingObject = setting;
        liveInfo = info;
        LiveLogger.log("UniformSettingStrategy-bindData from=", from);
        shareView.setVisibility(View.GONE);
        thumbupSwitch.setChecked(!info.thumbupDisabled);
        thumbupSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // Writes into the info object passed to bindData rather than a copy, so whoever
                // holds that object sees the change.
                liveInfo.thumbupDisabled = !isChecked;
            }
        });
    }

    @Override
    public SettingObject getSettingObject() {
        return settingObject;
    }

    @Override
    public void disableThumbup(boolean isShowing) {
        liveInfo.thumbupDisabled = true;
        // The checked listener set in bindData also runs here and writes the same true value into
        // liveInfo.
        thumbupSwitch.setChecked(false);
    }
}
