/*
 * Shows a bottom sheet inside the owner activity's own view tree rather than in a separate window.
 * The constructor builds a BottomSheetLayout, puts it into a shared full-width FrameLayout that is
 * found or created under the root view, adds the content view and registers a behavior callback
 * and a global layout listener. show expands the sheet, tints the status bar and switches soft
 * input to adjust-pan; cancel hides it and restores the input mode, and the HIDDEN state callback
 * detaches the layout, restores the status bar color and drops activity and params. setHeight
 * clamps to the keyboard-free visible height and can animate, closing and reopening the keyboard
 * around the animation. An activity implementing BottomSheetChangeInterface supplies the root
 * view, content height, status bar color and sheet stacking.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.alibaba.android.dingtalkbase.widgets.bottomsheet.BottomSheetChangeInterface;
import com.alibaba.android.dingtalkbase.widgets.bottomsheet.BottomSheetInterface;
import com.alibaba.android.dingtalkbase.widgets.bottomsheet.BottomSheetLayout;

/**
 * 底部弹窗.
 */
public final class ImmerseBottomSheet implements BottomSheetInterface {
	private Activity activity;
	private ViewGroup container;
	private BottomSheetParams params;
	private boolean showing;
	private BottomSheetChangeInterface changeListener;
	private BottomSheetLayout bottomSheetLayout;

	public ImmerseBottomSheet(Builder builder) {
		super();
		this.showing = false;

		// Construction, show, dismiss, cancel, setHideable and animated resizing must all run on
		// the main thread.
		GuardHelper.checkIsOnMainThread();
		this.params = builder.params;
		// The activity is required because the root view, window, focus and resources all come
		// from it.
		if (params.activity == null) {
			throw new IllegalArgumentException("owner activity is null.");
		}

		this.activity = params.activity;
		// The status bar color captured here is what the HIDDEN callback restores once no sheet
		// remains showing.
		if (activity instanceof BottomSheetChangeInterface) {
			this.changeListener = (BottomSheetChangeInterface) activity;
			statusBarColor = changeListener.getStatusBarColor();
		}

		ViewGroup parentView = null;
		// Without the interface, the activity layout must contain the common content id, otherwise
		// construction throws.
		if (changeListener != null) {
			parentView = changeListener.getOwnerRootView();
		} else {
			parentView = (ViewGroup) activity.findViewById(R.id.ui_common_base_ui_activity_content);
		}

		if (parentView == null) {
			throw new IllegalArgumentException("not found activity content layout id -> R.id.ui_common_base_ui_activity_content");
		}

		bottomSheetLayout = new BottomSheetLayout(activity);

		// The container is looked up by a fixed id, so all sheets of one root view share one
		// FrameLayout.
		FrameLayout frameLayout = (FrameLayout) parentView.findViewById(R.id.immerse_frame_layout_container_id);

        // A new container gets the listener's content height, or fills the parent when there is no
        // listener, and is anchored to the bottom.
        if (frameLayout == null) {
            frameLayout = new FrameLayout(activity);
            frameLayout.setId(R.id.immerse_frame_layout_container_id);
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
					changeListener != null ? changeListener.getContentHeight() : FrameLayout.LayoutParams.FILL_PARENT);
			layoutParams.gravity = Gravity.BOTTOM;
			parentView.addView(frameLayout, layoutParams);
        } else {
            // An existing container is resized only when its height differs from the current
            // content height.
            ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
            int val = changeListener != null ? changeListener.getContentHeight() : FrameLayout.LayoutParams.FILL_PARENT;
            if(layoutParams != null && layoutParams.height != val){
                layoutParams.height = val;
                frameLayout.setLayoutParams(layoutParams);
            }
        }
		// New sheets are inserted at child index 0, so their stacking order comes from
		// translationZ rather than from child order.
		container = frameLayout;

		((FrameLayout) container).addView(bottomSheetLayout, 0, // index
				new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));

		// 添加内容
		if (params.contentView != null) {
			if (params.layoutParams != null) {
				// 主要设置LayoutParams,这是能够改成wrapcontent
				bottomSheetLayout.addContentView(0, params.contentView, params.layoutParams);
			} else {
				bottomSheetLayout.setContentView(params.contentView);
			}
		}

		// When another sheet is already showing, this one hides its outside area, leaving that
		// area to the earlier sheet.
		if (changeListener != null) {
			if (changeListener.isShowingBottomSheet()) {
				bottomSheetLayout.setOutSideVisibility(View.GONE);
			}
			// Z equals the number of sheets already showing, so for example the third sheet gets Z
			// 2 and draws above the first two.
			ViewCompat.setTranslationZ(bottomSheetLayout, changeListener.getShowingBottomSheetCount());
			changeListener.addBottomSheet(this);
		}

		// Each sheet layout gets an id from its owner's hash code, which differs from the id of
		// sibling sheets in most cases.
		bottomSheetLayout.setId(this.hashCode());

		bottomSheetLayout.setCanceledOnTouchOutside(params.canceledOnTouchOutside);

		bottomSheetLayout.setOutBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
			@Override
			public void onStateChanged(@NonNull View bottomSheet, int newState) {

				// After HIDDEN, params is null, so later state changes are ignored.
				if (params == null) {
					return;
				}

				// While the scroll-top listener says the content can scroll, a drag snaps the
				// sheet back to expanded instead of moving it.
				if (null != params.scrollTopListener && params.scrollTopListener.canScrollTop() && newState == BottomSheetBehavior.STATE_DRAGGING) {
					bottomSheetLayout.setState(BottomSheetBehavior.STATE_EXPANDED);
				}

				// HIDDEN is the single teardown point for the sheet, reached through cancel or
				// when the behavior hides the sheet.
				if (newState == BottomSheetBehavior.STATE_HIDDEN) {

					if (params.dismissListener != null) {
						params.dismissListener.onDismiss(ImmerseBottomSheet.this);
					}

					// Removing the layout listener and the view here lets the sheet and its
					// content be released from the container.
					bottomSheetLayout.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
					container.removeView(bottomSheetLayout);

					// The color saved at construction is restored only when no other sheet is
					// still showing.
					if (changeListener != null && !changeListener.isShowingBottomSheet()) {
						if (statusBarColor != null) {
							applyStatusBarColor(statusBarColor);
						}
					}

					// After this, methods that read params or activity (show, cancel,
					// onBackPressed) need a new sheet.
					activity = null;
					params = null;
				}
			}

			@Override
			public void onSlide(@NonNull View bottomSheet, float slideOffset) {
			}
		});

		// Keeps keyboard state and the keyboard-free visible height current. Removed again in
		// cancel or once the sheet is hidden.
		bottomSheetLayout.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
	}

	@Override
	public void show() {

		GuardHelper.checkIsOnMainThread();

		this.showing = true;
		// Expanding the behavior is what makes the sheet appear.
		bottomSheetLayout.setState(BottomSheetBehavior.STATE_EXPANDED);

		// 状态栏颜色设为浮层背景色
		applyStatusBarColor(getDefaultStatusBarColor());

		// The window's current mode is saved before the override so cancel can put it back.
		if (params.adjustSoftInput) {
			savedSoftInputMode = activity.getWindow().getAttributes().softInputMode;
			activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		}
	}

	@Override
	public void dismiss() {
		GuardHelper.checkIsOnMainThread();

		// Unlike cancel, dismiss also removes this sheet from the activity's count of showing
		// sheets.
		if (this.changeListener != null) {
			this.changeListener.removeBottomSheet(this);
		}

		this.cancel();
	}

	@Override
	public void cancel() {
		GuardHelper.checkIsOnMainThread();

		this.showing = false;
		// A full-height sheet resets the status bar to the default sheet color when the activity
		// reports a different one.
		if (isMaxHeight() && changeListener != null) {
			Integer color = changeListener.getStatusBarColor();
			if (color != getDefaultStatusBarColor()) {
				applyStatusBarColor(getDefaultStatusBarColor());
			}
		}

		// Stops keyboard tracking before hiding, so layout passes during the hide animation no
		// longer update the keyboard fields.
		bottomSheetLayout.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
		// Forces hideable so the HIDDEN state can be reached even if setHideable(false) was called
		// earlier.
		bottomSheetLayout.setHideable(true);
		bottomSheetLayout.setState(BottomSheetBehavior.STATE_HIDDEN);

		hideSoftInput();
		// Restores the mode that show saved; it depends on show having run first.
		if (params.adjustSoftInput) {
			activity.getWindow().setSoftInputMode(savedSoftInputMode);
		}
	}

	@Override
	public boolean isShowing() {
		return showing;
	}

	@Override
	public void setHeight(final int height, boolean animate) {

		// Clamps to the keyboard-free visible height; for example, a request of 2500 with a
		// maximum of 1800 becomes 1800.
		final int heightVal = Math.min(height, getMaxSheetHeight());

		if (animate) {
			GuardHelper.checkIsOnMainThread();

			// The keyboard state is read before hiding it, since hideSoftInput does not update
			// keyboardShowing.
			boolean needShowKeyboard = keyboardShowing;
			hideSoftInput();
			if (needShowKeyboard) {
				// The 100 ms delay lets the keyboard close before animating; the keyboard is
				// reopened when the animation ends.
				MainHandler.getInstance().postDelayed(new Runnable() {
					@Override
					public void run() {
						animateHeight(heightVal, true);
					}
				}, 100);
			} else {
				animateHeight(heightVal, false);
			}
		} else {
			// Without animation the height is applied at once and the keyboard is left alone.
			applyViewHeight(heightVal);
		}
	}

	@Override
	public void setHeight(float heightRatio, boolean animate) {
		// The ratio scales the maximum height and is truncated; for example, 0.5 with a maximum of
		// 1800 gives 900.
		setHeight((int) (heightRatio * getMaxSheetHeight()), animate);
	}

	@Override
	public int getHeight() {
		return bottomSheetLayout.getViewHeight();
	}

	@Override
	public boolean isMaxHeight() {
		// Exact pixel equality; one pixel less than the maximum is not counted as max height.
		return getHeight() == getMaxSheetHeight();
	}

	@Override
	public boolean onBackPressed() {
		// Returns true, so the caller treats back as consumed, while the sheet is not hidden; the
		// sheet itself is not closed here.
		if (params.interceptBack && bottomSheetLayout != null) {
			boolean alreadyClosed = BottomSheetBehavior.STATE_HIDDEN == bottomSheetLayout.behavior.getState();
			return !alreadyClosed;
		}
		return false;
	}

	private void applyViewHeight(int height) {
		bottomSheetLayout.setViewHeight(height);
	}

	private void applyStatusBarColor(int color) {
		if (this.changeListener != null) {
			this.changeListener.setStatusBarColor(color);
		}
	}

	void animateHeight(final int heightVal, final boolean needShowKeyboard) {
		final int currentHeight = bottomSheetLayout.getViewHeight();

		// Equal start and end heights count as expanding, so the start callback reports 1.
		final boolean isShrink = currentHeight > heightVal;

		// The animator has no target object; the update listener below applies each value.
		ValueAnimator valueAnimator = ObjectAnimator.ofInt(currentHeight, heightVal);
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				int val = (int) animation.getAnimatedValue();
				applyViewHeight(val);

				// Each frame reports the current height and the animation fraction from 0 to 1.
				if (params.heightChangeListener != null) {
					params.heightChangeListener.onChange(ImmerseBottomSheet.this, val, animation.getAnimatedFraction());
				}
			}
		});

		valueAnimator.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationStart(Animator animation) {
				if (params.heightChangeListener != null) {
					// 2: 收起, 1: 展开
					params.heightChangeListener.onStateChange(ImmerseBottomSheet.this, isShrink ? 2 : 1);
				}
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// Reopens the keyboard only in the delayed path, where it was open before the
				// resize.
				if (needShowKeyboard) {
					showSoftInput();
				}

				if (params.heightChangeListener != null) {
					// 0: 动画结束
					params.heightChangeListener.onStateChange(ImmerseBottomSheet.this, 0);
				}
			}
		});
		valueAnimator.setDuration(DEXPAND_ANIMATION_DURATION);
		valueAnimator.start();
	}

	private void hideSoftInput() {
		// Relies on the flag from the last layout pass; if no keyboard was detected, nothing is
		// hidden.
		if (!keyboardShowing) {
			return;
		}

		// The keyboard is closed through the focused view's window token; with no focused view it
		// stays as it is.
		View view = activity.getCurrentFocus();
		if (view == null) {
			return;
		}
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
		}
	}

	private void showSoftInput() {
		View view = activity.getCurrentFocus();
		if (view == null) {
			return;
		}
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			// SHOW_FORCED reopens the keyboard for the focused view even though the user did not
			// request it.
			imm.showSoftInput(activity.getCurrentFocus(), InputMethodManager.SHOW_FORCED);
		}
	}

	@Override
	public void setHideable(boolean hideable) {
		GuardHelper.checkIsOnMainThread();

		bottomSheetLayout.setHideable(hideable);
	}

	public static final class Builder {
		public final BottomSheetParams params = new BottomSheetParams();

		public Builder(Activity activity) {
			params.activity = activity;
		}
	}

	// 键盘未弹出时的可见高度
	private int visibleHeightWithoutKeyboard;
	private boolean keyboardShowing;
	private int savedSoftInputMode;
	private final static int DEXPAND_ANIMATION_DURATION = 200;
	private Integer statusBarColor;

	/**
	 * Runs on each layout pass of the sheet's tree, updating keyboardShowing and, while no
	 * keyboard is shown, the visible height.
	 */
	private final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
			Rect r = new Rect();

			// r will be populated with the coordinates of your view that area still visible.
			bottomSheetLayout.getWindowVisibleDisplayFrame(r);

			final View rootView = bottomSheetLayout.getRootView();
			int rootViewHeight = rootView.getHeight();
			int bottomHeight = DisplayUtils.getNavigationBarHeight(rootView);
			// Space below the visible frame minus the navigation bar; for example, root 2000,
			// frame bottom 1100 and bar 100 give 800.
			int heightDiff = rootViewHeight - r.bottom - bottomHeight;

			// A gap of more than 300 px is taken as the keyboard; smaller gaps, such as
			// decorations, are not.
			keyboardShowing = heightDiff > 300;

			// Only keyboard-free frames are recorded; for example, top 80 and bottom 1900 give
			// 1820 as the maximum sheet height.
			if (!keyboardShowing) {
				visibleHeightWithoutKeyboard = r.bottom - r.top;
			}
		}
	};

	// 获取默认状态栏颜色
	private int getDefaultStatusBarColor() {
		// Reads the activity, so it requires an activity that has not yet been cleared by the
		// HIDDEN state.
		return ContextCompat.getColor(activity, R.color.bottom_sheet_floating_window_bg_dark);
	}

	private int getMaxSheetHeight() {
		// Zero until the first keyboard-free layout pass, in which case the full screen height is
		// used.
		if (visibleHeightWithoutKeyboard > 0) {
			return visibleHeightWithoutKeyboard;
		}

		return DisplayUtils.getScreenHeight(activity);
	}

}
