/*
 * Defines a UI-update contract for live-stream anchor states, an immutable parameter holder for
 * those states, and a factory that maps an integer type code to an updater. Callers build
 * UpdaterParams, pass them with an Activity, type and listener to create, then call update() on
 * the result.
 */
package com.alibaba.android.dingtalk.live.ui.anchor.state;

import android.app.Activity;

import com.alibaba.android.dingtalkbase.utils.IActionListener;

import unnamed.ClarityStateUpdater;
import unnamed.NoOpStateUpdater;
import unnamed.SettingStateUpdater;
import unnamed.ShareStateUpdater;

/**
 * 直播状态更新UI抽象
 *
 */
public interface IStateUpdater {

    /**
     * UI更新状态
     */
    void update();

    @interface TypeUpdater{
    }

    /**
     * 各个实现UI更新的界面状态抽象入参封装
     */
    final class UpdaterParams {
        public final String title; //标题
        public final String content; //内容
        public final boolean cancelable; //can cancel
        public final boolean dismissOnTouchOutside; //模态UI外部可以关闭
        public final boolean showProgress; // 页面是否有进度

        /**
         * Stores every argument unchanged; the final fields keep a params object fixed after
         * construction.
         */
        public UpdaterParams(String title,String content,boolean cancelable,boolean dismissOnTouchOutside,boolean showProgress) {
            this.title = title;
            this.content = content;
            this.cancelable = cancelable;
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            this.showProgress = showProgress;
        }
    }

    final class StateUpdaterFactory {
        /**
         * The private constructor keeps the factory static-only.
         */
        private StateUpdaterFactory(){}

        public static IStateUpdater create(Activity activity,int type,UpdaterParams params,IActionListener listener){
            // The default label is written first but still only catches unmatched codes: type 2
            // returns ShareStateUpdater, while 0, 4 or -1 return NoOpStateUpdater, so create never
            // returns null.
            switch (type){
                default: //无实现，或其他实现
                    return new NoOpStateUpdater();

                case 1://清晰度切换
                    return new ClarityStateUpdater(activity,params,listener);

                case 2://分享
                    return new ShareStateUpdater(activity,params,listener);

                case 3://设置
                    return new SettingStateUpdater(activity,params,listener);
            }
        }
    }

}
