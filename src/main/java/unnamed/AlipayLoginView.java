package unnamed;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.user.contact.utils.UserUtils;

/** The Alipay login entry: shown only where the Alipay app is installed. */
public final class AlipayLoginView {
    private final Activity activity;

    public AlipayLoginView(Activity activity) {
        this.activity = activity;
    }

    public void canShowLoginEntry(View entry) {
        ViewUtils.setVisibility(entry, UserUtils.isAppInstalled("com.eg.android.AlipayGphone") ? View.VISIBLE : View.GONE);
    }
}
