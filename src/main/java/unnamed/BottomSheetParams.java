package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.dingtalkbase.widgets.bottomsheet.BottomSheetInterface;

/**
 * Read by reference by ImmerseBottomSheet until it hides; activity must be set. Defaults: adjust
 * soft input, intercept back, cancel on outside touch.
 */
public final class BottomSheetParams {
	public View contentView;
	public ViewGroup.LayoutParams layoutParams;
	public BottomSheetInterface.OnScrollTopListener scrollTopListener;
	public Activity activity;
	public BottomSheetInterface.OnDismissListener dismissListener;
	public boolean adjustSoftInput = true;
	public BottomSheetInterface.OnHeightChangeListener heightChangeListener;
	public boolean interceptBack = true;
	public boolean canceledOnTouchOutside = true;	//点击外部是否关闭
}
