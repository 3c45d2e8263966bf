/*
 * Each concrete panel names its effect type and default strength. The base class keeps the
 * strength in the session's local extension map under a key built from that type, so the value
 * outlasts the fragment. newInstance builds a panel of the given class reflectively and injects
 * the view context and presenter, which must be set before any strength is read or written. Reads
 * fall back to the default when there is no session or no Integer is stored.
 */
package com.alibaba.android.teleconf.mozi.biz.beautify.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.teleconf.mozi.biz.beautify.BeautifyViewContext;
import com.alibaba.android.teleconf.mozi.biz.videoeffect.VideoEffectType;

import unnamed.BeautifyPresenter;

/**
 * A panel of one strength-graded effect (beautify, filter). Its strength lives with the session, so it holds for the
 * rest of the conference; the effect engine applies it.
 */
public abstract class TeleBeautifyPanelAbsFragment extends Fragment {
    protected BeautifyViewContext viewContext;
    protected BeautifyPresenter presenter;

    public static TeleBeautifyPanelAbsFragment newInstance(BeautifyViewContext viewContext, BeautifyPresenter presenter,
            Class<? extends TeleBeautifyPanelAbsFragment> panelClass) {
        TeleBeautifyPanelAbsFragment fragment;
        try {
            // A class that can't be built reflectively, such as one without an accessible
            // no-argument constructor, ends in an IllegalArgumentException carrying the class
            // name.
            fragment = panelClass.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(panelClass.getName(), e);
        }
        fragment.viewContext = viewContext;
        fragment.presenter = presenter;
        return fragment;
    }

    public abstract VideoEffectType getEffectType();

    public abstract int getDefaultStrength();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public int getStrength() {
        IConfSession session = viewContext == null ? null : viewContext.getConfSession();
        Object strength = session == null ? null : session.getLocalExtension().get(key());
        return strength instanceof Integer ? (Integer) strength : getDefaultStrength();
    }

    public void setStrength(int strength) {
        IConfSession session = viewContext == null ? null : viewContext.getConfSession();
        // Without a session the new strength is dropped, so getStrength keeps returning the old
        // value or the default.
        if (session != null) {
            session.getLocalExtension().put(key(), strength);
        }
    }

    public boolean isChanged() {
        return getStrength() != getDefaultStrength();
    }

    private String key() {
        // The enum's name is appended, so for FILTER the key is "video_effect_FILTER".
        return "video_effect_" + getEffectType();
    }
}
