package com.alibaba.android.teleconf.widget;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.alibaba.android.mozisdk.conf.IConfSession;

/**
 * A part of the conference page; the page hands each part the same init context.
 */
public abstract class AbstractTeleConfView {

    /** What the page hands its parts: its activity and fragment, the container they draw into and the session. */
    public static class InitContext {
        public final Activity activity;
        public final Fragment fragment;
        public final ViewGroup container;
        public final IConfSession session;

        public InitContext(Activity activity, Fragment fragment, ViewGroup container, IConfSession session) {
            this.activity = activity;
            this.fragment = fragment;
            this.container = container;
            this.session = session;
        }

        public IConfSession getConfSession() {
            return session;
        }
    }
}
