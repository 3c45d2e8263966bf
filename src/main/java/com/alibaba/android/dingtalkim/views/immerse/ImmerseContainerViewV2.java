/*
 * Shows a web page in a bottom sheet over the host activity and keeps the host content, the status
 * bar and the sheet in step. show() registers for lifecycle events and builds a RoundedFrameLayout
 * as the sheet content. It sizes the sheet from URI query parameters, then asks the light-app
 * runtime for a delegate, which commits its view into that container. Only when the delegate
 * arrives is the sheet shown, and the delegate's nav callbacks then drive height changes and
 * closing. Sheet callbacks scale the host content and toggle the top corners, and a local
 * broadcast receiver forwards activity results to the delegate.
 */
package com.alibaba.android.dingtalkim.views.immerse;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.dingtalkbase.widgets.bottomsheet.BottomSheetChangeInterface;
import com.alibaba.android.dingtalkbase.widgets.bottomsheet.BottomSheetInterface;
import com.alibaba.android.dingtalkim.chat.BaseLifecycleObserverWrapper;
import com.alibaba.android.dingtalkui.activity.BaseUIActivity;
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface;
import com.alibaba.lightapp.runtime.immerse.IImmerseCtnrDelegate;
import com.alibaba.lightapp.runtime.immerse.IImmerseNavUICallback;
import com.alibaba.lightapp.runtime.immerse.IWebviewInnerScrollHelper;
import com.alibaba.wukong.Callback;
import com.uc.webview.export.WebView;

import unnamed.ImmerseBottomSheet;
import unnamed.DisplayUtils;
import unnamed.ImLogger;
import unnamed.MainHandler;
import unnamed.ImSwitchUtils;
import unnamed.R;
import unnamed.ActivityUtils;
import unnamed.UriUtils;

/**
 * 沉浸式应用容器
 */
public class ImmerseContainerViewV2 extends BaseLifecycleObserverWrapper implements IImmerseContainer {

    private static final String TAG = "ImmerseContainerView";
    /**
     * Broadcast action the receiver registered in show() matches on; activity results arrive as
     * extras of this intent.
     */
    private static final String RECEIVER_FILTER_ACTION = "action_on_activity_result";
    /**
     * Set as the container's view ID and also passed to the delegate in the bundle and in
     * commmitView, which is how the delegate's view lands inside roundedContainer.
     */
    private static final int ID_IMMERSE_CONTAINER = R.id.immerse_container_id;

    /**
     * Set by show() and cleared in onDestroy; the async callbacks re-read it and skip their work
     * once it is null.
     */
    Activity activity;
    /**
     * Null until the runtime callback succeeds and again after close(), so every listener checks
     * it before use.
     */
    IImmerseCtnrDelegate delegate;
    BottomSheetInterface sheet;
    /**
     * Host content behind the sheet; scaleContent shrinks and restores it as the sheet moves.
     */
    private View contentView;
    private RoundedFrameLayout roundedContainer;
    private BroadcastReceiver activityResultReceiver;
    /**
     * Sheet height read back after the initial sizing; onMinimize passes it to setHeight to return
     * to that size.
     */
    int defaultHeight;
    /**
     * Set only when the URI has android_scroll=false; canScrollTop then always answers true.
     */
    boolean scrollDisabled = false;

    @Override
    public void show(FragmentActivity activity, Uri uri) {
        // Observing the activity lifecycle is what makes onDestroy run and unregister the
        // receiver.
        activity.getLifecycle().addObserver(this);
        this.activity = activity;
        // Activities implementing BottomSheetChangeInterface name their own content view; others
        // fall back to the common base content ID.
        if (this.activity instanceof BottomSheetChangeInterface) {
            contentView = activity.findViewById(((BottomSheetChangeInterface) activity).getContentId());
        } else {
            contentView = activity.findViewById(R.id.ui_common_base_ui_activity_content);
        }
        roundedContainer = new RoundedFrameLayout(this.activity);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        roundedContainer.setId(ID_IMMERSE_CONTAINER);
        ImmerseBottomSheet.Builder builder = new ImmerseBottomSheet.Builder(this.activity);
        builder.params.contentView = roundedContainer;
        builder.params.layoutParams = params;
        // Reports whether the web content can still scroll upward, asked by the sheet during
        // drags.
        builder.params.scrollTopListener = new BottomSheetInterface.OnScrollTopListener() {
                @Override
                public boolean canScrollTop() {
                    // When scrolling is disabled this gives the same answer as a web view that can
                    // still scroll up.
                    if (scrollDisabled) {
                        return true;
                    }
                    if (delegate != null) {
                        WebView webView = delegate.getImmerseWebView();
                        // Web views with their own inner-scroll helper report whether the inner
                        // scroller is at top, so the result is negated; otherwise the core view is
                        // asked with -1, meaning upward.
                        if (webView instanceof IWebviewInnerScrollHelper) {
                            return !((IWebviewInnerScrollHelper) webView).isCurrentScrollTopInner();
                        } else if (webView != null && webView.getCoreView() != null) {
                            return webView.getCoreView().canScrollVertically(-1);
                        }
                    }
                    // No delegate or no web view yet counts as not scrollable.
                    return false;
                }
            };
        builder.params.dismissListener = new BottomSheetInterface.OnDismissListener() {
                @Override
                public void onDismiss(BottomSheetInterface bottomSheet) {
                    //关闭沉浸式容器
                    if (delegate != null) {
                        delegate.handleClose();
                    }
                }
            };
        builder.params.heightChangeListener = new BottomSheetInterface.OnHeightChangeListener() {
                // Last state seen by onStateChange; starts at 0 as an int field default.
                private int previousState;

                @Override
                public void onChange(BottomSheetInterface bottomSheet, int currentHeight, float percent) {
                    final float scale;
                    // Maps the drag percent onto a scale between 0.8 and 1.0, reversed after state
                    // 1; with percent 0.25 the scale is 0.95 after state 1 and 0.85 otherwise.
                    if (previousState == 1) {
                        scale = (1 - percent) * 0.2f + 0.8f;
                    } else {
                        scale = percent * 0.2f + 0.8f;
                    }
                    scaleContent(scale);
                }

                @Override
                public void onStateChange(BottomSheetInterface bottomSheet, int newState) {
                    // In state 0 at full height the sheet loses its top rounding, takes the
                    // delegate's nav bar colour for the status bar and cannot be hidden; below
                    // full height the content is unscaled and hiding is allowed again.
                    if (newState == 0) {
                        if (bottomSheet.isMaxHeight()) {
                            setTopRounded(false);
                            if (delegate != null) {
                                int color = delegate.getCtnrNavBarBackgroundColor();
                                if (activity instanceof BaseUIActivity) {
                                    ((BaseUIActivity) activity).setImmersiveStatusBarBackgroundColor(color);
                                }
                            }
                            sheet.setHideable(false);
                        } else {
                            scaleContent(1);
                            sheet.setHideable(true);
                        }
                    } else if (newState == 2) {
                        // State 2 restores the rounded top and a dark status bar colour.
                        setTopRounded(true);
                        int color = ContextCompat.getColor(activity, R.color.im_merse_container_bg_dark);
                        if (activity instanceof BaseUIActivity) {
                            ((BaseUIActivity) activity).setImmersiveStatusBarBackgroundColor(color);
                        }
                    }
                    previousState = newState;
                }
            };
        // The listeners above read the sheet field, which holds this instance from here on.
        sheet = new ImmerseBottomSheet(builder);
        setTopRounded(true);
        // panelHeight wins; mobileHeight is read only when panelHeight is missing or empty.
        String heightString = UriUtils.getQueryParameter(uri, "panelHeight");
        if (TextUtils.isEmpty(heightString)) {
            heightString = UriUtils.getQueryParameter(uri, "mobileHeight");
        }
        final float defaultPercent = 0.83f;
        // Only "percent50" or "semi" give a half-height sheet; any other value, including none,
        // gives 0.83.
        if (TextUtils.equals(heightString, "percent50") || TextUtils.equals(heightString, "semi")) {
            sheet.setHeight(0.5f, false);
        } else {
            sheet.setHeight(defaultPercent, false);
        }
        defaultHeight = sheet.getHeight();
        // With a null URI no delegate is requested, so the sheet is never shown, though the
        // receiver below is still registered.
        if (uri == null) {
            ImLogger.log(TAG, "get uri is null!");
        } else {
            Bundle bundle = new Bundle();
            String spm = uri.toString();
            bundle.putString("url", spm);
            bundle.putInt("EmbedFragmentContainerId", ID_IMMERSE_CONTAINER);

            // Corner masking applies only to mini-app links and only when the switch is on.
            boolean miniapp = !TextUtils.isEmpty(spm) && spm.startsWith("https://applink.example/action/open_mini_app");
            roundedContainer.setCornerEnable(miniapp &&  ImSwitchUtils.isImmerseContainerCornerEnabled());

            // Only the exact string "false" disables scrolling; any other value leaves it enabled.
            if("false".equals(UriUtils.getQueryParameter(uri, "android_scroll"))) {
                scrollDisabled = true;
            }

            // The delegate arrives asynchronously, so the sheet stays hidden until onSuccess runs.
            LightAppRuntimeReverseInterface.getInterfaceImpl().getImmerseCtnrDelegate(this.activity, bundle,
                                                                                      new Callback<IImmerseCtnrDelegate>() {
                                                                                          @Override
                                                                                          public void onSuccess(final IImmerseCtnrDelegate delegate) {
                                                                                              // Stored before the null check, so a null result
                                                                                              // also clears any earlier delegate.
                                                                                              ImmerseContainerViewV2.this.delegate = delegate;
                                                                                              if (delegate == null) {
                                                                                                  ImLogger.log(TAG, "get instance is null!");
                                                                                                  return;
                                                                                              }
                                                                                              final Activity activity = ImmerseContainerViewV2.this.activity;
                                                                                              // If the activity was destroyed before the callback,
                                                                                              // the view is not committed and the sheet is not
                                                                                              // shown.
                                                                                              if (activity != null) {
                                                                                                  // The delegate's view must be committed into the
                                                                                                  // container before the sheet is shown.
                                                                                                  delegate.commmitView(activity, ID_IMMERSE_CONTAINER,
                                                                                                                       TAG);
                                                                                                  sheet.show();
                                                                                                  delegate.setImmerseCtnrUICallback(
                                                                                                      new IImmerseNavUICallback() {
                                                                                                          @Override
                                                                                                          public void onMinimize() {
                                                                                                              //恢复内容区到初始态
                                                                                                              sheet.setHeight(defaultHeight, true);
                                                                                                          }

                                                                                                          @Override
                                                                                                          public void onMaximize() {
                                                                                                              //内容区最大化
                                                                                                              sheet.setHeight(1.0f, true);
                                                                                                          }

                                                                                                          @Override
                                                                                                          public void onClose() {
                                                                                                              close();
                                                                                                          }
                                                                                                      });
                                                                                              }
                                                                                          }

                                                                                          @Override
                                                                                          public void onException(String code, String reason) {
                                                                                              // On failure the user sees a toast and the container
                                                                                              // closes after 2000 ms.
                                                                                              ImLogger.logStrings(TAG, new String[]{"get instance error, code:", code,
                                                                                                       ", reason:", reason});
                                                                                              final Activity activity = ImmerseContainerViewV2.this.activity;
                                                                                              if (activity != null) {
                                                                                                  ActivityUtils.showToast(
                                                                                                        activity.getString(
                                                                                                            R.string.dt_common_page_load_fail));
                                                                                                  MainHandler.getInstance().postDelayed(new Runnable() {
                                                                                                      @Override
                                                                                                      public void run() {
                                                                                                          // Re-checks the field because onDestroy may have run
                                                                                                          // during the delay.
                                                                                                          if (DisplayUtils.isActivityValid(ImmerseContainerViewV2.this.activity)) {
                                                                                                              close();
                                                                                                          }
                                                                                                      }
                                                                                                  }, 2000);
                                                                                              }
                                                                                          }

                                                                                          @Override
                                                                                          public void onProgress(IImmerseCtnrDelegate data,
                                                                                                                 int progress) {

                                                                                          }
                                                                                      });
        }

        // Created once, so a repeated show() does not register a second receiver.
        if (activityResultReceiver == null) {
            activityResultReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (TextUtils.equals(intent.getAction(), RECEIVER_FILTER_ACTION)) {
                        // Missing extras default to 0.
                        int requestCode = intent.getIntExtra("intent_key_request_code", 0);
                        int resultCode = intent.getIntExtra("intent_key_result_code", 0);
                        Intent data = intent.getParcelableExtra("intent_key_result_data");
                        if (delegate != null) {
                            delegate.onActivityResult(requestCode, resultCode, data);
                        }
                    }
                }
            };
            IntentFilter filter = new IntentFilter(RECEIVER_FILTER_ACTION);
            // Registered against the activity that is later used to unregister it in onDestroy.
            LocalBroadcastManager.getInstance(this.activity).registerReceiver(activityResultReceiver, filter);
        }
    }

    /**
     * 缩放或还原内容区
     *
     * @param percent 缩放比例，1为还原
     */
    private void scaleContent(float percent) {
        // contentView is null when findViewById found nothing, and scaling is then skipped.
        if (contentView != null) {
            contentView.setScaleX(percent);
            contentView.setScaleY(percent);
        }
    }

    /**
     * 将内容区顶部圆角取消或恢复
     *
     * @param topRounded true则恢复圆角，否则取消
     */
    private void setTopRounded(boolean topRounded) {
        // A 12-pixel radius on the two top corners, or 0 to square them while the sheet is at full
        // height.
        roundedContainer.setRadiusTop(topRounded ? 12.0f : 0);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        if (activityResultReceiver != null) {
            // Unregistering needs the activity, so it must happen before the field is cleared.
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(activityResultReceiver);
            activityResultReceiver = null;
        }
        activity = null;
    }

    @Override
    public void close() {
        // The host content is unscaled first so it does not stay shrunk after the sheet is gone.
        scaleContent(1);
        sheet.dismiss();
        // The delegate is cleared only after dismiss(), so a dismiss listener fired during that
        // call can still reach handleClose().
        delegate = null;
    }
}
