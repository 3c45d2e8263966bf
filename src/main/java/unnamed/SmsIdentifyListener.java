package unnamed;

import android.app.Activity;

/** The login screen's SMS identification outcome, handled as the Alipay one: a failure is shown. */
public final class SmsIdentifyListener extends AlipayIdentifyListener {

    public SmsIdentifyListener(Activity activity) {
        super(activity);
    }
}
