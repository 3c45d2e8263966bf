/*
 * Decides where the activity goes once password login succeeds, checking cases in order. A
 * temporary-password login opens the password page with phone, area code, target and verification
 * extras. A feature-gated inactive-to-active login goes to ActiveHelper. A complete profile goes
 * home, listing conversations first when the first org employee is org-authenticated. Otherwise
 * the login timing is closed and edit profile opens, with the first org's name and virtual-org
 * flag when an org exists.
 */
package com.alibaba.android.user.login;

import android.content.Intent;

import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.IntentRewriter;
import com.alibaba.doraemon.navigator.Navigator;
import com.alibaba.doraemon.statistics.Statistics;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;

import unnamed.ActiveHelper;
import unnamed.EventLogger;
import unnamed.FeatureToggles;
import unnamed.NumberParser;

final class SignUpWithPwdActivity$28 implements Runnable {
    final SignUpWithPwdActivity activity;
    final UserProfileExtensionObject profile;
    /**
     * Statistics artifact used to continue or close the offline login timing, depending on the
     * branch taken.
     */
    final Statistics statistics;

    SignUpWithPwdActivity$28(SignUpWithPwdActivity activity, UserProfileExtensionObject userProfileExtensionObject, Statistics statistics) {
        this.activity = activity;
        this.profile = userProfileExtensionObject;
        this.statistics = statistics;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // loginInfo is null-checked in the first two branches; the later branches rely only on
        // profile, which must be non-null.
        if (this.activity.loginInfo != null && this.activity.loginInfo.loginByTmpPwd) {
            ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(this.activity).to("https://qr.dingtalk.com/pwd.html", new IntentRewriter() {
                @Override // com.alibaba.doraemon.navigator.IntentRewriter
                public final Intent onIntentRewrite(Intent intent) {
                    intent.putExtra("setting_change_pwd", SignUpWithPwdActivity$28.this.activity.phone);
                    intent.putExtra("areaCode", SignUpWithPwdActivity$28.this.activity.countryId);
                    intent.putExtra("TARGET", SignUpWithPwdActivity$28.this.activity.getTargetUrl());
                    intent.putExtra("intent_key_verify_source", "appeal");
                    intent.putExtra("intent_key_result_to_edit_profile", true);
                    intent.putExtra("intent_key_verify_factor_supplement", NumberParser.encodeFactors(SignUpWithPwdActivity$28.this.activity.loginInfo.factorSupplement, false));
                    return intent;
                }
            });
        } else if (FeatureToggles.isFeatureEnabled() && this.activity.loginInfo != null && this.activity.loginInfo.inActiveToActive) {
            SignUpWithPwdActivity signUpWithPwdActivity = this.activity;
            ActiveHelper.handleInactiveToActive(signUpWithPwdActivity, signUpWithPwdActivity.loginInfo, this.profile);
        } else if (this.profile.isDataComplete) {
            // Only the first org employee is examined, and its isOrgAuth flag decides whether
            // conversations are listed before going home.
            if (this.profile.orgEmployees != null && this.profile.orgEmployees.size() > 0 && this.profile.orgEmployees.get(0).isOrgAuth) {
                IMEngine.getIMService(ConversationService.class).listConversations(null, 0, 3);
                EventLogger.log("SignUpWithPwdActivity", "loginWithPwd suc. org auth", new Object[0]);
            }
            // The to_home_activity sub-duration is started and left open here, while the
            // incomplete-profile branch removes the offline login timing and ends totalTime
            // instead.
            this.statistics.startOffLineSubDurationStatistics("login", "to_home_activity");
            SignUpWithPwdActivity.goToHome(this.activity);
            EventLogger.log("SignUpWithPwdActivity", "loginWithPwd suc. person complete", new Object[0]);
        } else {
            this.statistics.removeOffLineDurationStatistics("login");
            this.statistics.endDurationStatistics("DD", "login", "totalTime");
            // A null or empty employee list opens edit profile with a null org name and virtualOrg
            // false.
            if (this.profile.orgEmployees == null || this.profile.orgEmployees.size() <= 0) {
                SignUpWithPwdActivity.goToEditProfile(this.activity, null, false, this.profile.isDataComplete);
                EventLogger.log("SignUpWithPwdActivity", "loginWithPwd suc. person not complete", new Object[0]);
                return;
            }
            OrgEmployeeExtensionObject orgEmployee = this.profile.orgEmployees.get(0);
            // virtualOrg is false whenever the employee, its org detail or its settings are null,
            // so a partial org record does not throw here.
            boolean virtualOrg = (orgEmployee == null || orgEmployee.orgDetail == null || orgEmployee.orgDetail.settingsObject == null) ? false : orgEmployee.orgDetail.settingsObject.virtualOrg;
            // A null first employee passes an empty org name rather than null, unlike the no-org
            // branch above.
            SignUpWithPwdActivity.goToEditProfile(this.activity, orgEmployee != null ? orgEmployee.orgName : "", virtualOrg, this.profile.isDataComplete);
            EventLogger.log("SignUpWithPwdActivity", "loginWithPwd suc. person not complete, has org", new Object[0]);
        }
    }
}
