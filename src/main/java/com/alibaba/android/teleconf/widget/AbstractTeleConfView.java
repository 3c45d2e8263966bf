package com.alibaba.android.teleconf.widget;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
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

        /** The fragment's manager, else the activity's. */
        public FragmentManager getFragmentManager() {
            return fragment != null ? fragment.getFragmentManager() : ((FragmentActivity) activity).getSupportFragmentManager();
        }
    }

    private View partView;

    /** The layout of the part, inflated at init. */
    public abstract int getLayoutResId();

    /** Inflates the part's layout for its container (the page adds it). */
    public void init(InitContext initContext) {
        partView = LayoutInflater.from(initContext.activity).inflate(getLayoutResId(), initContext.container, false);
    }

    public View getRootView() {
        return partView;
    }
}
