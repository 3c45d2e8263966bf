/*
 * Drives TeleVideoEffectFragment over a live ConfSession from session(). While the page is open,
 * the camera's local video is off, its published video is muted and status report extra 8 is 1.
 * Leaving restores them and reports 2 when the camera ends up open. With an enabled beauty config
 * the page has three tabs, and without one it has only the virtual background tab. Strengths go
 * into the session's local extension, and a changed effect with the camera off asks to open it.
 */
package com.alibaba.android.teleconf.mozi.biz.videoeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.alibaba.android.mozisdk.conf.ConfInfo;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.beauty.BeautyFilterConfigService;
import com.alibaba.android.teleconf.mozi.biz.beautify.BeautifyViewContext;
import com.alibaba.android.teleconf.mozi.view.TelePagerSlidingTabStrip;
import com.alibaba.android.teleconf.widget.TeleCustomViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Map;

import owt.conference.videoeffect.beautify.BeautyFilterFeature;
import unnamed.R;
import unnamed.StatusReport;

@RunWith(RobolectricTestRunner.class)
public class TeleVideoEffectFragmentTest {

    @Test
    public void cameraVideoIsOffWhileEditingAndTheBeautyPanelsSetAndResetTheirStrength() {
        // An enabled Race config is what makes the beauty tabs appear.
        ConfSession session = session();
        BeautyFilterConfigService.BeautyFilterConfig config = new BeautyFilterConfigService.BeautyFilterConfig();
        config.enabled = true;
        session.beautyFilterConfigs.put(BeautyFilterFeature.Race, config);
        // The camera is on and published, so the page has a video to turn off and later restore.
        session.toggleCamera(true, ConfMember.StateCause.User);
        session.getPublishService().publishing.add("camera");

        TeleVideoEffectFragment fragment = open(session, TeleVideoEffectFragment.TAB_ONE);
        View view = fragment.getView();
        assertFalse(session.getCaptureService().getCapturer("camera").getLocalStream().isVideoEnabled());
        // Extra 8 is 1 while the page is open.
        assertEquals(Collections.singletonMap(8, 1), lastReport(session).extras);
        assertEquals(Boolean.TRUE, session.getPublishService().muted.get("camera/VIDEO"));
        // The preview host holds a single preview view.
        assertEquals(1, ((ViewGroup) view.findViewById(R.id.video_effect_preview_host)).getChildCount());
        assertEquals(3, ((TelePagerSlidingTabStrip) view.findViewById(R.id.video_effect_list_tab)).getChildCount());
        // The filter tab opens at its default strength 0, and its seek bar hides the tips.
        assertEquals(1, ((TeleCustomViewPager) view.findViewById(R.id.video_effect_list_pager)).getCurrentItem());
        SeekBar seekBar = view.findViewById(R.id.video_effect_seekBar);
        assertEquals(View.VISIBLE, seekBar.getVisibility());
        assertEquals(0, seekBar.getProgress());
        assertEquals(View.GONE, view.findViewById(R.id.video_effect_setting_tips).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.video_effect_reset).getVisibility());

        // A user change (fromUser true) to 30 lands in the extension under "video_effect_FILTER"
        // and brings up the reset button.
        fragment.onProgressChanged(seekBar, 30, true);
        assertEquals(30, session.getLocalExtension().get("video_effect_FILTER"));
        assertEquals(View.VISIBLE, view.findViewById(R.id.video_effect_reset).getVisibility());
        // Reset writes 0 back and hides itself again.
        view.findViewById(R.id.video_effect_reset).performClick();
        assertEquals(0, session.getLocalExtension().get("video_effect_FILTER"));
        assertEquals(View.GONE, view.findViewById(R.id.video_effect_reset).getVisibility());

        // The beautify tab keeps its own strength, 50 by default.
        ((TeleCustomViewPager) view.findViewById(R.id.video_effect_list_pager)).setCurrentItem(0);
        // The seek bar is shared between tabs and shows the strength of the selected tab.
        assertEquals(50, seekBar.getProgress());

        // Done: the camera was open, so it leaves with the video back on and reported open.
        view.findViewById(R.id.video_effect_complete).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // After idling, the fragment is gone, because completing popped it off the back stack.
        assertFalse(fragment.isAdded());
        assertTrue(session.getCaptureService().getCapturer("camera").getLocalStream().isVideoEnabled());
        // Extra 8 is back to 2, and the camera video is unmuted.
        assertEquals(Collections.singletonMap(8, 2), lastReport(session).extras);
        assertEquals(Boolean.FALSE, session.getPublishService().muted.get("camera/VIDEO"));
        assertTrue(session.isCameraOpen());
    }

    @Test
    public void withTheCameraOffAChangedEffectAsksToOpenItAndTheEndOfTheConferenceClosesThePage() {
        // No beauty config is set this time.
        ConfSession session = session();
        // Without the beauty filter only the virtual background tab exists, so tab 2 becomes 0.
        TeleVideoEffectFragment fragment = open(session, TeleVideoEffectFragment.TAB_TWO);
        View view = fragment.getView();
        assertEquals(0, ((TeleCustomViewPager) view.findViewById(R.id.video_effect_list_pager)).getCurrentItem());
        // The background tab has no strength, so the seek bar is hidden, and the tips show on this
        // first open.
        assertEquals(View.GONE, view.findViewById(R.id.video_effect_seekBar).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.video_effect_setting_tips).getVisibility());
        // Opening with the camera off sends no status report.
        assertTrue(session.selfStatusReports.isEmpty());

        // Blur is changed, then "Open": the page leaves with the camera reported open and the time noted.
        backgrounds(view).check(2);
        // Back is consumed because an effect changed while the camera is off, and it shows a
        // dialog instead of leaving.
        assertTrue(fragment.onBackPressed());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button is "Open".
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fragment.isAdded());
        assertEquals(Collections.singletonMap(8, 2), lastReport(session).extras);
        // remove both checks that the open-camera time was noted and clears it, so the null check
        // in the next round sees only that round's outcome.
        assertNotNull(session.getLocalExtension().remove("key_video_effect_open_camera"));
        // The preview opened the camera locally, and it stays open.
        assertTrue(session.isCameraOpen());
        // Closing the camera here makes the next round start with it off.
        session.toggleCamera(false, ConfMember.StateCause.User);

        // The tips showed once. Back to none and blur again, then "Not now": the preview's camera closes, unreported.
        fragment = open(session, TeleVideoEffectFragment.FIRST_TAB);
        view = fragment.getView();
        assertEquals(View.GONE, view.findViewById(R.id.video_effect_setting_tips).getVisibility());
        // Choosing none and then blur again still counts as a change.
        backgrounds(view).check(1);
        backgrounds(view).check(2);
        // Done with a change and the camera off asks the same question as back.
        view.findViewById(R.id.video_effect_complete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // There is still only the one report from the first round.
        assertEquals(1, session.selfStatusReports.size());
        assertNull(session.getLocalExtension().get("key_video_effect_open_camera"));
        assertFalse(session.isCameraOpen());

        // Without a conference page as host, the end of the conference finishes the activity.
        fragment = open(session, TeleVideoEffectFragment.FIRST_TAB);
        // Ending the conference while the page sits on a plain FragmentActivity finishes that
        // activity.
        session.end("0");
        assertTrue(fragment.getActivity().isFinishing());
    }

    private static ConfSession session() {
        // A Running session with member "1" and no capture or beauty settings.
        return new ConfSession(new ConfInfo(), null, new ConfMember("1", true), IConfSession.ConfState.Running);
    }

    private static TeleVideoEffectFragment open(ConfSession session, int tab) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TeleVideoEffectFragment fragment = TeleVideoEffectFragment.newInstance(new BeautifyViewContext(session), tab);
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).addToBackStack(null).commit();
        // Idling runs the commit so getView() is ready when open returns.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static RadioGroup backgrounds(View view) {
        // Child 0 of the pager is the background RadioGroup, the only page when no beauty config
        // exists.
        return (RadioGroup) ((ViewGroup) view.findViewById(R.id.video_effect_list_pager)).getChildAt(0);
    }

    private static StatusReport lastReport(ConfSession session) {
        // Reads the last status report; callers use this only after at least one exists.
        return session.selfStatusReports.get(session.selfStatusReports.size() - 1);
    }
}
