/*
 * Profile-header plugin that adds a calendar entry to another user's profile; clicking it opens
 * that user's calendar. The host must call setHeaderContext before initView and bindData, since
 * bindData calls headerContext.refreshVisible without a null check. bindData computes visibility
 * from a feature switch, the viewed user's type and whether the two users share an organization,
 * then asks the header to refresh. isVisible hides the entry whenever the profile V2 layout is
 * enabled, the case the V2 entry covers.
 */
package unnamed;

import android.view.View;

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

@RegisterPlugin("user_profile_entry_calendar")
public class UserProfileCalendarEntry extends EpIProfileHeaderMenu {

    /**
     * Supplied by the host through setHeaderContext; initView and onClick do nothing while it is
     * null.
     */
    private ProfileHeaderContext headerContext;
    private View rootView;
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
                    UserProfileExtensionObject info = ContactInterface.getInstance().getCurrentUserProfileExtension();
                    // Without the current user's org memberships there is nothing to intersect,
                    // and the entry stays hidden.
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
                        // target [10, 20] against own [20, 30] leaves [20], so the entry is
                        // visible, while no overlap hides it.
                        userOrgList.retainAll(targetOrgList);
                        visible = !userOrgList.isEmpty();
                    }
                }
            } else {
                visible = false;
            }

            // Runs after every non-null bind, hidden results included, so the header re-reads
            // isVisible.
            headerContext.refreshVisible();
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
        headerMenuObject.customLayoutId = R.layout.calendar_profile_calendar_entry;
        return headerMenuObject;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isVisible() {
        if (ContactInterface.getInstance().isProfileV2Enabled()) {
            return false;
        }
        return visible;
    }

    @Override
    public void initView() {
        if (headerContext == null) {
            return;
        }
        rootView = headerContext.findViewById(R.id.root_view);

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
