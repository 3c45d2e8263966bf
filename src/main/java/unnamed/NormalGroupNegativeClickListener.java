package unnamed;

import com.alibaba.android.dingtalkbase.widgets.views.CustomDialogV3;

/** "I know" on the normal-group notice: closes it. */
final class NormalGroupNegativeClickListener extends GuideNegativeClickListener {

    NormalGroupNegativeClickListener(CustomDialogV3 dialog) {
        super(dialog);
    }
}
