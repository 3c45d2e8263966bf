/*
 * Shows the background choices as a horizontal radio row. The chosen index lives in the session's
 * local extension map under KEY_BACKGROUND: it is read when the view is built and written on each
 * check change. Index 0 means none, and the page is told the effect changed for any other index.
 */
package com.alibaba.android.teleconf.mozi.v3.video.vbackground;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.teleconf.mozi.biz.beautify.BeautifyViewContext;
import com.alibaba.android.teleconf.mozi.biz.videoeffect.IVideoEffectView;
import com.alibaba.android.teleconf.mozi.biz.videoeffect.VideoEffectType;

import unnamed.R;

/**
 * The virtual background panel of the video effect page: none or blur. The choice lives with the session; the
 * effect engine applies it.
 */
public class TeleVideoEffectVBFragment extends Fragment {
    /**
     * Built the same way as the strength panels' keys, giving "video_effect_VIRTUAL_BACKGROUND".
     */
    static final String KEY_BACKGROUND = "video_effect_" + VideoEffectType.VIRTUAL_BACKGROUND;
    /**
     * Array order is the stored index: 0 is none and 1 is blur.
     */
    private static final int[] BACKGROUND_NAMES = {R.string.dt_conf_vb_none, R.string.dt_conf_vb_blur};

    private BeautifyViewContext viewContext;
    private IVideoEffectView effectView;

    public static TeleVideoEffectVBFragment newInstance(BeautifyViewContext viewContext, IVideoEffectView effectView) {
        TeleVideoEffectVBFragment fragment = new TeleVideoEffectVBFragment();
        fragment.viewContext = viewContext;
        fragment.effectView = effectView;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RadioGroup group = new RadioGroup(inflater.getContext());
        group.setOrientation(RadioGroup.HORIZONTAL);
        for (int i = 0; i < BACKGROUND_NAMES.length; i++) {
            RadioButton button = new RadioButton(inflater.getContext());
            // Ids are the index plus one, so blur at index 1 gets id 2, and the listener below
            // subtracts one to get the index back.
            button.setId(i + 1);
            button.setText(BACKGROUND_NAMES[i]);
            group.addView(button);
        }
        // check runs before the listener is attached, so showing the stored choice neither writes
        // it back nor notifies the page.
        group.check(getBackground() + 1);
        group.setOnCheckedChangeListener((radioGroup, checkedId) -> selectBackground(checkedId - 1));
        return group;
    }

    private int getBackground() {
        IConfSession session = viewContext == null ? null : viewContext.getConfSession();
        Object background = session == null ? null : session.getLocalExtension().get(KEY_BACKGROUND);
        // With no session, or no Integer stored, none (0) is shown.
        return background instanceof Integer ? (Integer) background : 0;
    }

    private void selectBackground(int background) {
        IConfSession session = viewContext == null ? null : viewContext.getConfSession();
        // Without a session the choice is neither stored nor reported, though the radio button
        // stays checked.
        if (session == null) {
            return;
        }
        session.getLocalExtension().put(KEY_BACKGROUND, background);
        if (effectView != null) {
            effectView.notifyEffectChanged(VideoEffectType.VIRTUAL_BACKGROUND, background != 0);
        }
    }
}
