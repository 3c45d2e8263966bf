package unnamed;

import android.app.Activity;

/** Joins the Alipay login entry to its screen and to the statistics id of its identification. */
public final class AlipayLoginPresenter {
    final Activity activity;
    final AlipayLoginView view;
    final String statisticId;

    public AlipayLoginPresenter(Activity activity, AlipayLoginView view, String statisticId) {
        this.activity = activity;
        this.view = view;
        this.statisticId = statisticId;
    }
}
