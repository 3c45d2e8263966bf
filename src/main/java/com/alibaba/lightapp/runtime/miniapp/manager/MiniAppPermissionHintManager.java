/*
 * Shows a blinking permission icon on the mini app title bar's more button while
 * permission-bearing APIs run, and puts the more icon back when none remain. showHintForApi maps
 * an instance id plus API name to a PermissionType. Depending on which static set holds the key,
 * it pushes that type onto the app's stack in appPermissionStacks, pops it, or pushes it and pops
 * it one second later. pushPermission and popPermission both hold the singleton's lock and end
 * with refreshHintView. That method blinks the view with the icon of the type at index 0, or fades
 * the view out when the stack is empty.
 */
package com.alibaba.lightapp.runtime.miniapp.manager;

import android.animation.Animator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.LinearInterpolator;

import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView;
import com.alibaba.doraemon.performance.DDStringBuilder;
import com.alibaba.lightapp.runtime.R;

import dingtalk.alipay.mobile.h5container.api.H5Event;
import dingtalk.alipay.mobile.h5container.api.H5Page;
import dingtalk.alipay.mobile.nebula.view.H5TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.CombinedModeUtils;
import unnamed.MainHandler;
import unnamed.RuntimeLogger;

/**
 * Mini App 权限提示管理类
 */
public final class MiniAppPermissionHintManager {

    /**
     * 所有权限type
     */
    public enum PermissionType {
        /**
         * Both constants share priority 5, so whichever is pushed later lands at index 0 and its
         * icon is the one shown.
         */
        RECORD(5, R.string.icon_voice_fill, R.string.dt_mini_app_action_sheet_record_hint),
        LOCATION(5, R.string.icon_orientation_fill, R.string.dt_mini_app_action_sheet_location_hint);

        // 权限优先级，用于两个权限叠加的情况
        private int priority;
        // 权限提示的icon resId
        private int hintIconResId;
        // 权限提示的note resId
        private int hintNoteResId;

        PermissionType(int priority, int hintIconResId, int hintNoteResId) {
            this.priority = priority;
            this.hintIconResId = hintIconResId;
            this.hintNoteResId = hintNoteResId;
        }

        /**
         * Higher values are kept nearer index 0 of a stack, and index 0 is the entry
         * refreshHintView displays.
         */
        public int getPriority() {
            return priority;
        }

        public int getHintIconResId() {
            return hintIconResId;
        }

        public int getHintNoteResId() {
            return hintNoteResId;
        }
    }

    // api to 权限type
    private static HashMap<String, PermissionType> permissionTypes;

    static {
        // Keys are the instanceId, a dot and the apiName joined together, so only a call whose
        // joined key equals a listed string reaches any hint logic.
        permissionTypes = new HashMap<String, PermissionType>();
        permissionTypes.put("device.geolocation.get", PermissionType.LOCATION);
    }

    // 自动隐藏的api
    private static HashSet<String> autoHideApis;

    static {
        autoHideApis = new HashSet<String>();
        // A key listed here is pushed and then popped 1000 ms later, so each call makes the hint
        // blink briefly.
        autoHideApis.add("device.geolocation.get");
    }

    // 一直显示的api
    private static HashSet<String> showOnlyApis;

    static {
        // Keys here are pushed with no scheduled pop, so the hint stays until a later pop removes
        // them.
        showOnlyApis = new HashSet<String>();
    }

    // 一直隐藏的api
    private static HashSet<String> hideApis;

    static {
        // Keys here are only popped, never pushed.
        hideApis = new HashSet<String>();
    }

    private static MiniAppPermissionHintManager instance;

    /**
     * Lazily creates the one shared instance; synchronized so concurrent first calls cannot create
     * two.
     */
    public static synchronized MiniAppPermissionHintManager getInstance() {
        if (instance == null) {
            instance = new MiniAppPermissionHintManager();
        }
        return instance;
    }

    /**
     * key -> appId
     * value -> permission type stack
     * <p>
     * 用于将同时出现多个包含权限的api的状况
     * 栈顶的权限type，用于触发动画
     * 其他权限type，当栈顶权限消失后重新触发
     */
    public ConcurrentHashMap<String, ArrayList<PermissionType>> appPermissionStacks;

    private MiniAppPermissionHintManager() {
        // A concurrent map for lookups from several threads; the lists inside it are changed only
        // within the synchronized pushPermission and popPermission.
        appPermissionStacks = new ConcurrentHashMap<String, ArrayList<PermissionType>>();
    }

    /**
     * 展示更多按钮蚂蚁动画提示
     *
     * @param event
     * @param instanceId
     * @param apiName
     */
    public final void showHintForApi(final H5Event event, String instanceId, String apiName) {
        // Bad input returns quietly and any thrown error is only printed, so the API caller never
        // sees an exception from here.
        try {
            // 容错判断
            if (event == null || TextUtils.isEmpty(instanceId) || TextUtils.isEmpty(apiName)) {
                return;
            }
            // 计算当前调用的api
            String apiKey = new DDStringBuilder(instanceId).append(".").append(apiName).toString();
            // An unmapped key ends here with no view change.
            final PermissionType permissionType = permissionTypes.get(apiKey);
            if (permissionType == null) {
                return;
            }
            // 计算appId
            String miniAppId = CombinedModeUtils.getAppId(event);
            if (TextUtils.isEmpty(miniAppId)) {
                return;
            }
            // autoHideApis，会自动触发动画
            if (autoHideApis.contains(apiKey)) {
                pushPermission(miniAppId, event, permissionType);
                // 延时1秒后，移出权限
                final String appId = miniAppId;
                // Each call schedules its own pop, so two calls within one second push two entries
                // and the hint lasts until both delayed pops have run; the same event is used
                // again to find the view.
                MainHandler.getInstance().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        popPermission(appId, event, permissionType);
                    }
                }, 1000);
                return;
            }
            // showOnlyApis 会一直显示动画
            if (showOnlyApis.contains(apiKey)) {
                pushPermission(miniAppId, event, permissionType);
                return;
            }
            // hideApis 会一直停止动画
            if (hideApis.contains(apiKey)) {
                popPermission(miniAppId, event, permissionType);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * push现有权限
     *
     * @param appId
     * @param event
     * @param permissionType
     */
    public final synchronized void pushPermission(String appId, H5Event event, PermissionType permissionType) {
        try {
            // A null type or empty app id skips the stack change but still falls through to the
            // refresh below.
            if (!TextUtils.isEmpty(appId) && permissionType != null) {
                ArrayList<PermissionType> stack = appPermissionStacks.get(appId);
                // The first push for an app creates its stack holding just this type.
                if (stack == null) {
                    stack = new ArrayList<PermissionType>();
                    stack.add(permissionType);
                    appPermissionStacks.put(appId, stack);
                } else {
                    int i = 0;
                    // 在权限栈的合适位置插入新加入的权限
                    while (i < stack.size() && permissionType.getPriority() < stack.get(i).getPriority()) {
                        i++;
                    }
                    stack.add(i, permissionType);
                }
                RuntimeLogger.log("MiniAppPHM", "add app permission, appId =", appId, ", permission type =", permissionType, "permission stack =", stack);
            }
            // Runs even when the inputs were rejected, so the view always reflects the current
            // stack.
            refreshHintView(appId, event);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 弹出现有权限
     *
     * @param appId
     * @param event
     * @param permissionType
     */
    public final synchronized void popPermission(String appId, H5Event event, PermissionType permissionType) {
        try {
            if (!TextUtils.isEmpty(appId) && permissionType != null) {
                ArrayList<PermissionType> stack = appPermissionStacks.get(appId);
                if (stack != null && stack.size() > 0) {
                    // Removes only the first entry of that type, so a type pushed twice needs two
                    // pops; a type not in the stack leaves it unchanged.
                    for (int i = 0; i < stack.size(); i++) {
                        if (stack.get(i) == permissionType) {
                            stack.remove(i);
                            break;
                        }
                    }
                    RuntimeLogger.logModule("mini_api", "MiniAppPHM", new Object[]{"remove app permission, appId =", appId, ", permission type =", permissionType, "permission stack =", stack});
                }
            }
            refreshHintView(appId, event);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 根据权限状态，刷新蚂蚁动画狀態
     *
     * @param appId
     * @param event
     */
    private void refreshHintView(final String appId, final H5Event event) {
        try {
            // The cast sits inside the try, so a view of another type ends as a printed stack
            // trace instead of a crash.
            final IconFontTextView hintView = (IconFontTextView) findHintView(event);
            if (hintView == null) {
                return;
            }
            // 如果权限stack不为空，则启动蚂蚁动画
            // 否则取消蚂蚁动画
            final ArrayList<PermissionType> permissionTypes = appPermissionStacks.get(appId);
            if (permissionTypes != null && permissionTypes.size() > 0) {
                // 生成对应权限
                PermissionType permissionType = permissionTypes.get(0);

                // 蚂蚁动画加入
                AlphaAnimation alphaAnimaition = new AlphaAnimation(1, 0);
                alphaAnimaition.setDuration(500);
                alphaAnimaition.setFillBefore(true);
                alphaAnimaition.setInterpolator(new LinearInterpolator());
                alphaAnimaition.setRepeatCount(90);
                alphaAnimaition.setRepeatMode(AlphaAnimation.REVERSE);

                // 更改view
                hintView.startAnimation(alphaAnimaition);
                // setText with a string resource id swaps the glyph to the permission's icon; each
                // refresh restarts the blink from full opacity.
                hintView.setText(permissionType.getHintIconResId());
            } else {
                // A view that is not visible gets no fade; a visible one fades to alpha 0 over 500
                // ms before anything is reset.
                if (hintView.getVisibility() == View.VISIBLE) {
                    // 渐变消失动画加入，将onEnd设置为关闭对应的动画
                    hintView
                            .animate()
                            .alpha(0)
                            .setDuration(500)
                            .setListener(new Animator.AnimatorListener() {
                                @Override
                                public final void onAnimationEnd(Animator animation) {
                                    // The stack is read again when the fade ends because a push
                                    // during those 500 ms may have refilled it; then, or when no
                                    // stack exists, only the alpha is restored and any running
                                    // blink continues.
                                    ArrayList<PermissionType> stack = appPermissionStacks.get(appId);
                                    // 动画结束后，发现权限已经清空，此时恢复hintView
                                    // 否则恢复alpha
                                    if (stack != null && stack.isEmpty()) {
                                        // Puts back the more icon glyph and stops the blink
                                        // started in the non-empty branch.
                                        hintView.setText(R.string.icon_miniapps_more);
                                        hintView.setAlpha(1);
                                        hintView.clearAnimation();
                                    } else {
                                        hintView.setAlpha(1);
                                    }
                                    RuntimeLogger.logModule("mini_api", "MiniAppPHM", new Object[]{"anim end permission stack =", stack});
                                }

                                @Override
                                public final void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public final void onAnimationRepeat(Animator animation) {

                                }

                                @Override
                                public final void onAnimationStart(Animator animation) {
                                }
                            });
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 获取更多按钮hintView
     *
     * @param event
     * @return
     */
    private static View findHintView(H5Event event) {
        // Each link from the page returned by event.b() down to the title bar's content view may
        // be missing; any null returns null, and refreshHintView then does nothing.
        H5Page h5Page = event.b();
        if (h5Page == null) {
            return null;
        }
        H5TitleView h5TitleBar = h5Page.getH5TitleBar();
        if (h5TitleBar == null) {
            return null;
        }
        View hintView = h5TitleBar.getContentView();
        if (hintView == null) {
            return null;
        }
        // Looks up the more button's text view by id inside the title bar content.
        hintView = hintView.findViewById(R.id.more_text);

        return hintView;
    }
}
