/*
 * Profile-header plugin for the V2 profile layout that adds a calendar entry, labelled by the
 * viewed user's gender, which opens that user's calendar on click. setHeaderContext must come
 * before initView, which finds the views and sets the icon, and initView before bindData, because
 * bindData skips the label while scheduleDescView is null. bindData applies the same
 * shared-organization rule as the first entry but does not ask the header to refresh. isVisible is
 * true only when that rule passed and the profile V2 layout is enabled.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.dingtalk.extension.action.MenuObject;
import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.extensionpoint.EpIProfileHeaderMenu;
import com.alibaba.android.dingtalk.userbase.extensionpoint.ProfileEntryObject;
import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;
import com.alibaba.wukong.auth.AuthService;

import java.util.ArrayList;
import java.util.List;

@RegisterPlugin("user_profile_entry_calendar_v2")
public class UserProfileCalendarEntryV2 extends EpIProfileHeaderMenu {

    /**
     * Supplied by the host through setHeaderContext; initView and onClick do nothing while it is
     * null.
     */
    private ProfileHeaderContext headerContext;
    private View rootView;
    /**
     * Null until initView runs, and bindData leaves the label unset while it is null.
     */
    private TextView scheduleDescView;
    /**
     * Viewed user's id from the last bindData; onClick passes it as a string to the router and the
     * tracker.
     */
    private long uid;
    /**
     * Result of the last bindData, false until bindData first runs with a non-null object.
     */
    private boolean visible;

    @Override
    public void bindData(Object o) {
        ProfileEntryObject profileEntryObject = (ProfileEntryObject) o;
        if (profileEntryObject != null) {
            uid = profileEntryObject.uid;
            // If bindData runs before initView the label is never set, because initView does not
            // set the text itself.
            if (scheduleDescView != null) {
                // Gender-neutral default; only an exact "F" or "M" selects a gendered string, so
                // "f", "U" or a missing user object keep this one.
                String scheduleDesc = AppContextHolder.getString(R.string.dt_calendar_ta_schedule_ta);
                if (profileEntryObject.userObject != null) {
                    if (!TextUtils.isEmpty(profileEntryObject.userObject.gender)) {
                        if ("F".equals(profileEntryObject.userObject.gender)) {
                            scheduleDesc = AppContextHolder.getString(R.string.dt_calendar_ta_schedule_female);
                        } else if ("M".equals(profileEntryObject.userObject.gender)) {
                            scheduleDesc = AppContextHolder.getString(R.string.dt_calendar_ta_schedule_male);
                        }
                    }
                }
                scheduleDescView.setText(scheduleDesc);
            }
            // Shown only for other users who share at least one organization with the current user
            if (CalendarGrayUtil.isUserPrivilegeSettingsV2Enabled()
                    && uid != AuthService.getInstance().getOpenId()
                    && profileEntryObject.userObject != null
                    && profileEntryObject.userObject.userType != 5
                    && profileEntryObject.userObject.userType != 2) {
                List<Long> targetOrgList = profileEntryObject.userObject.orgIdList;
                if (null == targetOrgList || targetOrgList.isEmpty()) {
                    visible = false;
                } else {
                    List<Long> userOrgList = null;
                    // Without the current user's org memberships there is nothing to intersect,
                    // and the entry stays hidden.
                    UserProfileExtensionObject info = ContactInterface.getInstance().getCurrentUserProfileExtension();
                    if (info != null && info.orgEmployees != null && !info.orgEmployees.isEmpty()) {
                        userOrgList = new ArrayList<>();
                        for (OrgEmployeeExtensionObject next : info.orgEmployees) {
                            // Null entries and org ids of 0 or less are skipped, so an org id of 0
                            // never counts as shared.
                            if (next != null && next.orgId > 0) {
                                userOrgList.add(next.orgId);
                            }
                        }
                    }
                    if (userOrgList == null || userOrgList.isEmpty()) {
                        visible = false;
                    } else {
                        // retainAll keeps only the current user's org ids also in the target list:
                        // own [1, 2] against target [2, 3] leaves [2], so the entry is visible.
                        userOrgList.retainAll(targetOrgList);
                        visible = !userOrgList.isEmpty();
                    }
                }
            } else {
                // Unlike the first entry, no header refresh follows, so the new value is seen only
                // when the host next calls isVisible.
                visible = false;
            }
        }
    }

    @Override
    public MenuObject getMenuObject() {
        return getHeaderMenuObject();
    }

    @Override
    public HeaderMenuObject getHeaderMenuObject() {
        HeaderMenuObject headerMenuObject = new HeaderMenuObject();
        headerMenuObject.viewType = 1;
        headerMenuObject.customLayoutId = R.layout.calendar_profile_calendar_entry_v2;
        return headerMenuObject;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isVisible() {
        // Needs both the computed rule and the V2 profile switch, the reverse of the first entry,
        // which hides itself when that switch is on.
        if (visible && ContactInterface.getInstance().isProfileV2Enabled()) {
            return true;
        }
        return false;
    }

    @Override
    public void initView() {
        if (headerContext == null) {
            return;
        }
        rootView = headerContext.findViewById(R.id.root_view);
        // The label view is looked up inside root_view, so both must exist in the V2 entry layout
        // or the calls that follow fail.
        scheduleDescView = (TextView) rootView.findViewById(R.id.tv_calendar_schedule_desc);

        // A calendar icon glyph in the common green color, sized 16dp square and placed to the
        // left of the label text.
        TextIconDrawable centerDrawable =
                new TextIconDrawable(AppContextHolder.getString(R.string.icon_jp_calendar),
                        AppContextHolder.getColor(R.color.ui_common_green1_color));
        centerDrawable.width = AppContextHolder.getDimensionPixelSize(R.dimen.dp16);
        centerDrawable.height = AppContextHolder.getDimensionPixelSize(R.dimen.dp16);

        scheduleDescView.setCompoundDrawablesWithIntrinsicBounds(centerDrawable, null, null, null);

        // The entry itself is the click listener, so taps on the root view reach onClick.
        rootView.setOnClickListener(this);
    }

    @Override
    public void setHeaderContext(ProfileHeaderContext headerContext) {
        this.headerContext = headerContext;
    }

    @Override
    public void onClick(View v) {
        // Navigation needs a host activity that passes DisplayUtils.isValidActivity; the click is
        // tracked only after the calendar has been opened.
        if (headerContext != null && DisplayUtils.isValidActivity(headerContext.getActivity())) {
            CalendarRouter.openUserCalendar(headerContext.getActivity(), String.valueOf(uid));
            CalendarTracker.trackEntryClick(String.valueOf(uid));
        }
    }

    @Override
    public ProfileHeaderMenuExtra getMenuExtra() {
        return null;
    }
}
