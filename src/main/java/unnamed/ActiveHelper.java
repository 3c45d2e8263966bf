/*
 * Sends an account that signed in while inactive to the activation route, passing its mobile
 * number, state code and encoded verification factors as intent extras.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.dingtalk.userbase.idl.LoginResultModel;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.IntentRewriter;
import com.alibaba.doraemon.navigator.Navigator;

/** An inactive account that just signed in goes to the activation page with its phone and factors. */
public final class ActiveHelper {
    private ActiveHelper() {
    }

    public static void handleInactiveToActive(Activity activity, final LoginResultModel loginResult, final UserProfileExtensionObject profile) {
        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(activity).to(LoginRoutes.ACTIVATE, new IntentRewriter() {
            // profile and loginResult are read only when the navigator calls this rewriter and are
            // not null-checked, so both must be non-null by then.
            @Override
            public Intent onIntentRewrite(Intent intent) {
                intent.putExtra("phone", profile.mobile);
                intent.putExtra("areaCode", profile.stateCode);
                // The extra holds the encodeFactors result, not the raw factorSupplement.
                intent.putExtra("intent_key_verify_factor_supplement", NumberParser.encodeFactors(loginResult.factorSupplement, false));
                return intent;
            }
        });
    }
}
