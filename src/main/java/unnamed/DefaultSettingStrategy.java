/*
 * Holds a group live's editable settings while the setting page is shown. initView finds the share
 * view and the thumb-up switch, which bindData needs. bindData adopts the given setting object,
 * marks whether the page came from creation, and wires both controls so their changes write back
 * into that object, which getSettingObject returns. disableThumbup records thumb-ups as off and
 * turns the switch off without running its listener.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import com.alibaba.android.dingtalk.live.rpc.model.CommerceAbilityObject;
import com.alibaba.android.dingtalk.live.rpc.model.OwnerOrgInfoObject;
import com.alibaba.android.dingtalk.live.ui.setting.ISettingStrategy;
import com.alibaba.android.dingtalk.live.ui.setting.LiveSettingFragment;
import com.alibaba.android.dingtalk.live.ui.setting.LiveShareSettingView;
import com.alibaba.android.dingtalk.live.ui.setting.SettingObject;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;

import java.util.List;

/**
 * Settings of a group live: its sharing, and viewers' thumb-ups, whose switching off is confirmed first.
 */
public final class DefaultSettingStrategy implements ISettingStrategy {

    private final LiveSettingFragment fragment;
    private final boolean fromCreate;
    /**
     * Starts as an empty object so getSettingObject returns a non-null value before bindData.
     * bindData then replaces it with the caller's object, which is changed in place from then on.
     */
    private SettingObject settingObject = new SettingObject();
    private LiveShareSettingView shareView;
    private CompoundButton thumbupSwitch;
    private CompoundButton.OnCheckedChangeListener thumbupListener;

    public DefaultSettingStrategy(LiveSettingFragment fragment, boolean fromCreate) {
        this.fragment = fragment;
        this.fromCreate = fromCreate;
    }

    @Override
    public void initView(View root) {
        shareView = root.findViewById(R.id.live_share_setting_view);
        thumbupSwitch = root.findViewById(R.id.switch_thumbup);
    }

    @Override
    public void bindData(SettingObject setting, LiveInfoObject liveInfo, CommerceAbilityObject commerceAbility,
                         OwnerOrgInfoObject ownerOrgInfo) {
        settingObject = setting;
        settingObject.isFromCreate = fromCreate;
        shareView.setShareSettings(setting.shareType, setting.shareOrgIds,
                commerceAbility != null && commerceAbility.publicShareAllowed, ownerOrgInfo);
        shareView.setShareSettingViewListener(new LiveShareSettingView.IShareSettingViewListener() {
            @Override
            public void onShareChanged(int shareType, List<Long> orgIds) {
                settingObject.shareType = shareType;
                settingObject.shareOrgIds = orgIds;
            }
        });
        // The switch shows thumb-ups as on, so it holds the inverse of the stored disabled flag.
        thumbupSwitch.setChecked(!setting.thumbupDisabled);
        // The listener is kept so disableThumbup can put it back after changing the switch
        // quietly.
        thumbupSwitch.setOnCheckedChangeListener(thumbupListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // When the off branch sets the switch back on, the call re-enters here with
                // isChecked true and only clears thumbupDisabled again, so the dialog does not
                // open twice.
                if (isChecked) {
                    settingObject.thumbupDisabled = false;
                    return;
                }
                // Switching thumb-ups off waits for the anchor's confirmation; the switch stays on until then.
                button.setChecked(true);
                fragment.alertBuilder = new DDAppCompatAlertDialog.Builder(button.getContext());
                fragment.alertBuilder.setMessage(R.string.dt_live_disable_thumbup_confirm)
                        .setPositiveButton(android.R.string.ok, new LiveSettingFragment.DisableThumbupClick(fragment))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
            }
        });
    }

    @Override
    public SettingObject getSettingObject() {
        return settingObject;
    }

    @Override
    public void disableThumbup(boolean isShowing) {
        // The flag is set even when no switch has been found yet.
        settingObject.thumbupDisabled = true;
        if (thumbupSwitch != null) {
            // Detaching the listener first keeps setChecked(false) from reaching it. Otherwise the
            // listener would set the switch back on and open the confirm dialog again.
            thumbupSwitch.setOnCheckedChangeListener(null);
            thumbupSwitch.setChecked(false);
            thumbupSwitch.setOnCheckedChangeListener(thumbupListener);
        }
    }
}
