/*
 * Click handler that dismisses the dialog it was built with; if that dialog is null the click does
 * nothing.
 */
package unnamed;

import android.view.View;

import com.alibaba.android.dingtalkbase.widgets.views.CustomDialog;

/**
 * 自定义的对话框按钮点击时散发dismiss命令
 *
 */
final class DialogDismissListener implements View.OnClickListener {

    final CustomDialog customDialog;

    /**
     * 构造函数
     */
    DialogDismissListener(CustomDialog customDialog) {
        this.customDialog = customDialog;
    }

    @Override
    public final void onClick(View v) {
        if (this.customDialog != null) {
            this.customDialog.dismiss();
        }
    }
}
