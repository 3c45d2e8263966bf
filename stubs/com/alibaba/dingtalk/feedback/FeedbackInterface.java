// Stand-in for the maker's feedback module, as its plugin base class: the module is not here, so it is off.
package com.alibaba.dingtalk.feedback;

import unnamed.PluginManager;

public class FeedbackInterface {

    private static final FeedbackInterface BASE = new FeedbackInterface();

    /** The plugin registered for this module, or this base when the registry has none. */
    public static FeedbackInterface getInstance() {
        FeedbackInterface plugin = PluginManager.getInstance().getPlugin(FeedbackInterface.class);
        return plugin != null ? plugin : BASE;
    }

    public boolean isModuleEnabled() {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }

    public boolean isAvailable() {
        return false;
    }

    /** The feedback page belongs to the module that is not here: the request ends unavailable. */
    public void showUserFeedback(String scene, String title, String extra, FeedbackCallback callback) {
        unavailable(callback);
    }

    public void showNps(String scene, String title, String pageName, FeedbackCallback callback) {
        unavailable(callback);
    }

    public void submit(String content, String scene, String extra, FeedbackCallback callback) {
        unavailable(callback);
    }

    private static void unavailable(FeedbackCallback callback) {
        if (callback != null) {
            callback.onCompletion(FeedbackCallback.Code.UNAVAILABLE, "no feedback module");
        }
    }
}
