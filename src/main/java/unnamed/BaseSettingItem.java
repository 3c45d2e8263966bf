package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.teleconf.moban.interfaces.IPauseContext;
import com.alibaba.android.teleconf.moban.interfaces.IResumeContext;
import com.alibaba.android.teleconf.moban.interfaces.ISuspendable;
import com.alibaba.android.teleconf.moban.interfaces.IUpdateParam;
import com.alibaba.android.teleconf.widget.AbstractTeleConfView;

/**
 * One row of the conference settings panel: icon, title, subtitle, status and a switch that changes only when the
 * item sets it. initView adds the row to the panel's container; the panel resumes and pauses it with the page.
 */
public abstract class BaseSettingItem implements ISuspendable {
    /** The page the row's tracked events belong to. */
    protected String trackingPage = "Page_Conf_Setting";
    protected IConfSession confSession;
    protected Activity activity;
    protected View containerView;
    protected TextView iconText;
    protected TextView titleText;
    protected TextView subtitleText;
    protected TextView statusText;
    protected CheckedTextView switchView;
    protected View redDot;
    protected View tipView;
    protected View helpView;
    protected View clickView;

    public void initView(AbstractTeleConfView.InitContext initContext) {
        confSession = initContext.session;
        activity = initContext.activity;
        containerView = LayoutInflater.from(activity).inflate(R.layout.conf_setting_item, initContext.container, false);
        iconText = containerView.findViewById(R.id.conf_setting_icon);
        titleText = containerView.findViewById(R.id.conf_setting_title);
        subtitleText = containerView.findViewById(R.id.conf_setting_subtitle);
        statusText = containerView.findViewById(R.id.conf_setting_status);
        switchView = containerView.findViewById(R.id.conf_setting_switch);
        redDot = containerView.findViewById(R.id.conf_setting_red_dot);
        tipView = containerView.findViewById(R.id.conf_setting_tip);
        helpView = containerView.findViewById(R.id.conf_setting_help);
        clickView = containerView;
        if (initContext.container != null) {
            initContext.container.addView(containerView);
        }
    }

    @Override
    public void resume(IResumeContext resumeContext) {
    }

    @Override
    public void pause(IPauseContext pauseContext) {
    }

    /** The page refreshes its rows when what they show may have changed. */
    public void update(IUpdateParam updateParam) {
    }

    public IConfSession getConfSession() {
        return confSession;
    }
}
