package unnamed;

import android.app.Activity;

import com.alibaba.android.user.login.verify.VerifyContract;

/**
 * Verification through the international (ICBU) account center. Its SDK is not in this build, so each verification
 * fails with "uic_unavailable".
 */
public final class UicVerifyPresenter {
    private final Activity activity;
    private final VerifyContract.View view;

    public UicVerifyPresenter(Activity activity, VerifyContract.View view) {
        this.activity = activity;
        this.view = view;
    }

    public void verifyByUic(VerifyContract.VerifyContext context) {
        view.onVerifyFailed(context, "uic_unavailable", activity.getString(R.string.login_uic_unavailable));
    }
}
