/*
 * Shows a bottom-anchored link-mic dialog in which the user previews their own camera, toggles
 * mic, camera, front/back camera and beauty, and then accepts or rejects; only link types 101 and
 * 102 carry any accept, reject, countdown or title behavior. Each toggle flips a local flag,
 * reports it to btnClickListener and refreshes the icon and label, and the camera flag also starts
 * or stops the local preview through previewer. For types 101 and 102, show() starts a
 * once-a-second countdown on the main looper that finishes the dialog with a success result when
 * it reaches zero. The anchor's profile fills the avatar and title, loaded either in onCreate or,
 * when deferred, on first window focus, where the nickname is shortened by measurement until the
 * title fits two lines.
 */
package com.alibaba.android.dingtalk.live.ui.linkmic.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.android.avbase.widget.SlashIconFontView;
import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkbase.widgets.AvatarImageView;

import java.util.Locale;

import unnamed.ActivityUtils;
import unnamed.LiveLog;
import unnamed.R;
import unnamed.LiveSessionHolder;
import unnamed.DDUtils;
import unnamed.FeatureSwitch;
import unnamed.AppContextHolder;
import unnamed.DisplayUtils;

public class LinkMicHandleDialog3 extends LinkMicDialog implements View.OnClickListener {
    /**
     * Preview calls come only from startLocalPreview and stopLocalPreview, whose previewing flag
     * keeps starts and stops paired; startPreview receives the current cameraFront.
     */
    public interface IPreviewer {
        void startPreview(ViewGroup container, boolean cameraFront);
        void stopPreview(ViewGroup container);
    }
    /**
     * isBeautyOn is read once in onCreate to seed the beauty toggle, so the provider has to be
     * assigned before the dialog is created.
     */
    public interface IStateProvider {
        boolean isBeautyOn();
        boolean isCameraFront();
    }
    /**
     * Each callback fires with the new value before the dialog refreshes its own icon.
     */
    public interface OnBtnClickListener {
        void onMicOpen(boolean isOpen);
        void onCameraOpen(boolean isOpen);
        void onCameraSwitch();

        void onBeautyToggle(boolean isOn);
    }
    private final String tag = LinkMicHandleDialog3.class.getSimpleName();
    private AvatarImageView avatarView;
    TextView titleView;
    private TextView tipsView;
    private SlashIconFontView micIcon;
    private SlashIconFontView cameraIcon;
    private TextView beautyIcon;
    private TextView switchCameraIcon;
    private TextView cameraLabel;
    private TextView micLabel;
    private TextView beautyLabel;
    private TextView acceptButton;
    private TextView rejectButton;
    private ViewGroup videoContainer;
    /**
     * Set on start and cleared on stop even when previewer is null, so a previewer assigned later
     * gets no start call until the preview has been stopped once.
     */
    private boolean previewing;
    public IPreviewer previewer;
    private boolean beautyOn;
    private boolean micOpen = true;
    private boolean cameraOpen = true;
    private boolean cameraFront = true;
    public IStateProvider stateProvider;
    /**
     * Only 101 and 102 change behavior; any other value gets no countdown, no title and no result
     * message.
     */
    private final int linkMicType;
    private final boolean fullHeight;
    private View videoShadow;

    public OnBtnClickListener btnClickListener;

    public LinkMicHandleDialog3(Context context, int type, boolean fullHeight) {
        super(context, getThemeResId(fullHeight));
        setCanceledOnTouchOutside(false);
        deferredInit = FeatureSwitch.isDeferredTitleEnabled();
        // Counts ticks, not milliseconds: the first tick shows 30 immediately, each later tick
        // comes 1000 ms after the last, 1 is shown at about 29 s and the tick at about 30 s
        // finishes the dialog.
        countdown = 30L;
        linkMicType = type;
        this.fullHeight = fullHeight;
        canceledOnBack = true;
    }

    @Override
    public void show() {
        super.show();
        // Other link types never time out.
        if (linkMicType == 101 || linkMicType == 102) {
            scheduleCountdown(linkMicType, 0L);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_linkmic_fans_handle3);
        titleView = (TextView) findViewById(R.id.tv_title);
        tipsView = (TextView) findViewById(R.id.tv_link_mic_tips);
        videoContainer = (ViewGroup) findViewById(R.id.video_container);
        videoShadow = findViewById(R.id.video_shadow);
        acceptButton = (TextView) findViewById(R.id.tv_accept);
        acceptButton.setOnClickListener(this);
        rejectButton = (TextView) findViewById(R.id.tv_reject);
        rejectButton.setOnClickListener(this);
        micIcon = (SlashIconFontView) findViewById(R.id.icon_mic);
        cameraIcon = (SlashIconFontView) findViewById(R.id.icon_camera);
        switchCameraIcon = (TextView) findViewById(R.id.icon_switch_camera);
        beautyIcon = (TextView) findViewById(R.id.icon_beauty);
        micLabel = (TextView) findViewById(R.id.tv_mic);
        cameraLabel = (TextView) findViewById(R.id.tv_camera);
        beautyLabel = (TextView) findViewById(R.id.tv_beauty);
        // When none of the three region checks holds, the four text labels are hidden and only
        // icons remain; the update methods still set label text on the hidden views.
        if (!DisplayUtils.isChineseMainland() && !DisplayUtils.isChineseTaiwan() && !DisplayUtils.isChineseHongKong() ) {
            micLabel.setVisibility(View.GONE);
            cameraLabel.setVisibility(View.GONE);
            beautyLabel.setVisibility(View.GONE);
            findViewById(R.id.tv_switch_camera).setVisibility(View.GONE);
        }
        micIcon.setOnClickListener(this);
        cameraIcon.setOnClickListener(this);
        switchCameraIcon.setOnClickListener(this);
        beautyIcon.setOnClickListener(this);

        avatarView = (AvatarImageView) findViewById(R.id.avatar);
        // Runs only if stateProvider was set before creation, and must follow the view lookups
        // above because updateCameraState uses videoContainer and videoShadow. The mic is always
        // shown open here, and cameraOpen is true at this point, so the local preview starts.
        // Without a provider the icons keep their layout defaults and no preview starts.
        if (stateProvider != null) {
            updateMicState(true);
            updateBeautyState(beautyOn = stateProvider.isBeautyOn());
            updateCameraState(cameraOpen);
        }

        // Other link types keep the reject button's layout text.
        switch (linkMicType) {
            case 101:
                rejectButton.setText(R.string.dt_common_cancel);
                break;
            case 102:
                rejectButton.setText(R.string.dt_lv_linkmic_reject);
                break;
        }
        // In deferred mode the load waits for onWindowFocusChanged instead.
        if (!deferredInit) {
            loadAnchorInfo();
        }
    }

    @Override
    public final WindowManager.LayoutParams buildLayoutParams(Window window) {
        if (window == null) {
            return null;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        if (fullHeight) {
            params.width = DisplayUtils.dp2px(getContext(), 375F);
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            int minHeight = DisplayUtils.dp2px(getContext(), 375F);
            DisplayMetrics metrics = DDUtils.getDisplayMetrics(DisplayUtils.getActivity(getContext()));
            // If the display metrics cannot be read, the height falls back to the 375 dp minimum.
            int targetHeight = metrics != null ? Math.max(minHeight, (int)(metrics.heightPixels * 0.5F)) : minHeight;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = targetHeight;
        }
        return params;
    }

    @Override
    public void dismiss() {
        // Dropping pending ticks stops a countdown from later calling finishWithResult on a dialog
        // that has already been accepted or rejected. Stopping the preview releases the video
        // container before the window goes away.
        handler.removeCallbacksAndMessages(null);
        stopLocalPreview();
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == micIcon.getId()) {
            micOpen = !micOpen;
            if (btnClickListener != null) {
                btnClickListener.onMicOpen(micOpen);
            }
            updateMicState(micOpen);
        } else if (id == cameraIcon.getId()) {
            cameraOpen = !cameraOpen;
            if (btnClickListener != null) {
                btnClickListener.onCameraOpen(cameraOpen);
            }
            updateCameraState(cameraOpen);
        } else if (id == switchCameraIcon.getId()) {
            // Switching is refused with a toast while the camera is off. cameraFront is flipped
            // only after the callback, and it affects only the next startPreview call, not a
            // preview that is already running.
            if (!cameraOpen) {
                ActivityUtils.showToast(R.string.dt_live_link_close_camera_switch_tips);
                return;
            }
            if (btnClickListener != null) {
                btnClickListener.onCameraSwitch();
            }
            cameraFront = !cameraFront;
        } else if (id == beautyIcon.getId()) {
            // Beauty is refused with a toast while the camera is off.
            if (!cameraOpen) {
                ActivityUtils.showToast(R.string.dt_live_link_close_camera_beauty_tips);
                return;
            }
            if (btnClickListener != null) {
                // The flag is flipped inside the listener check, so with no listener beautyOn
                // stays unchanged and the icon is redrawn in its old state.
                btnClickListener.onBeautyToggle(beautyOn = !beautyOn);
            }
            updateBeautyState(beautyOn);
        } else if (id == acceptButton.getId()) {
            // Accept sends action 5 only for types 101 and 102. The dialog is dismissed first so
            // the countdown is cancelled before the listener is told.
            int action = -1;
            switch (linkMicType) {
                case 102:
                case 101:
                    action = 5;
                    break;
            }
            dismiss();
            if (action > 0 && messageListener != null) {
                Message msg = Message.obtain();
                msg.what = action;
                messageListener.onLinkMicClick(msg);
            }
        } else if (id == rejectButton.getId()) {
            dismiss();
            // Reject reports the same result message as a timeout, but with success false.
            finishWithResult(linkMicType, false);
        }
    }

    /**
     * The label names the action a tap would take: an open mic shows the mute label with no slash,
     * a closed mic shows the unmute label with a slash.
     */
    private void updateMicState(boolean isOpen) {
        if (isOpen) {
            micIcon.setText(R.string.XDS_Mute2);
            micIcon.hideSlash();
            micLabel.setText(R.string.dt_live_txt_mute);
        } else {
            micIcon.setText(R.string.XDS_UnMute2);
            micIcon.showSlash();
            micLabel.setText(R.string.dt_live_cancel_mute);
        }
    }

    /**
     * Besides the icon and label, this starts or stops the local preview and shows the video
     * shadow only while video is on.
     */
    private void updateCameraState(boolean isOpen) {
        if (isOpen) {
            startLocalPreview();
            videoShadow.setVisibility(View.VISIBLE);
            cameraLabel.setText(R.string.dt_live_toggle_camera_close);
            cameraIcon.setText(R.string.XDS_Star_tVideo);
            cameraIcon.hideSlash();
        } else {
            stopLocalPreview();
            videoShadow.setVisibility(View.GONE);
            cameraLabel.setText(R.string.dt_live_toggle_camera_open);
            cameraIcon.setText(R.string.XDS_StopVideo);
            cameraIcon.showSlash();
        }
    }

    private void updateBeautyState(boolean isBeautyOn) {
        if (isBeautyOn) {
            beautyIcon.setText(R.string.XDS_SmileBeauty);
            beautyLabel.setText(R.string.dt_live_beauty_off);
        } else {
            beautyIcon.setText(R.string.XDS_Smile);
            beautyLabel.setText(R.string.dt_live_beauty_on);
        }
    }

    /**
     * Ticks use message 2020 and carry the link type in arg1, so the final finishWithResult
     * reports the type the countdown started with.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            if (msg.what == 2020) {
                int type = msg.arg1;
                // A tick that arrives after the dialog is hidden is dropped and not rescheduled,
                // which ends the chain.
                if (isShowing()) {
                    if (countdown <= 0L) {
                        finishWithResult(type, true);
                    } else {
                        if (tipsView != null) {
                            Context context = AppContextHolder.getInstance().getContext();
                            tipsView.setText(context.getString(R.string.dt_live_link_mic_calling_countdown, String.valueOf(countdown)));
                        }
                        countdown -= 1L;
                        scheduleCountdown(type, 1000L);
                    }
                }
            }
        }
    };

    /**
     * anchorInfoLoaded makes the deferred profile load happen once, even though window focus can
     * be gained many times.
     */
    private boolean deferredInit;
    private boolean anchorInfoLoaded;
    private long countdown;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (deferredInit && !anchorInfoLoaded && hasFocus) {
            anchorInfoLoaded = true;
            loadAnchorInfo();
        }
    }

    private void loadAnchorInfo() {
        // The uid comes from the current live session, and the profile request answers through the
        // listener below.
        long uid = LiveSessionHolder.Holder.getInstance().getLiveSession().getAnchorUid();
        ContactInterface.getInstance().fetchUserProfile(uid, new ApiEventListener() {
            @Override
            public final void onException(String s, String s1) {
                LiveLog.log(tag, "initAnchorInfo-onException: s = ", s, "; s1 = ", s1);
            }

            @Override
            public final void onDataReceived(Object s) {
                UserProfileObject object = (UserProfileObject) s;
                if (object == null) {
                    LiveLog.log(tag, "initAnchorInfo-onDataReceived: object is null");
                    return;
                }
                if (avatarView != null) {
                    avatarView.setAvatar(object.nick, object.avatarMediaId);
                }
                String nickname = object.nick;
                String titleFmt = null;

                // Other link types leave the title untouched after the avatar is set.
                switch (linkMicType) {
                    case 101:
                        titleFmt = AppContextHolder.getString(R.string.dt_live_link_mic_call_dialog_res_title);
                        break;
                    case 102:
                        titleFmt = AppContextHolder.getString(R.string.dt_live_invite_tip);
                        break;
                }

                if (titleFmt != null) {
                    // An empty nickname is replaced by a generic host label so the formatted title
                    // is never left with a blank name.
                    if (TextUtils.isEmpty(nickname)) {
                        nickname = AppContextHolder.getString(R.string.dt_live_member_tag_host);
                    }
                    if (deferredInit) {
                        final String formatText = titleFmt;
                        final String nameText = nickname;
                        // Posting defers the measurement until after the view's pending layout,
                        // because titleView's width and layout are needed to size the
                        // StaticLayout.
                        titleView.post(new Runnable() {
                            @Override
                            public final void run() {
                                String nickText = nameText;
                                // This suffix is appended to the cut nickname. The loop stops once
                                // the title fits or the nickname has shrunk to just this suffix.
                                String titleText = "...";
                                // shorten the nickname until the title fits into two lines
                                while (true) {
                                    String text = String.format(Locale.getDefault(), formatText, nickText);
                                    int width = titleView.getWidth() - titleView.getPaddingLeft() - titleView.getPaddingRight();
                                    TextPaint textPaint = titleView.getPaint();
                                    Layout layout = titleView.getLayout();
                                    float spacingMultiplier = layout.getSpacingMultiplier();
                                    float spacingAddition = layout.getSpacingAdd();
                                    boolean includePad = titleView.getIncludeFontPadding();
                                    // The title is measured with the view's own paint, inner
                                    // width, spacing and font padding, so the line count matches
                                    // what the TextView will draw.
                                    StaticLayout sl = new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_CENTER, spacingMultiplier, spacingAddition, includePad);
                                    // When the text needs more than two lines, remainCount is the
                                    // number of characters from the third line onward. The
                                    // nickname is cut by that amount plus the suffix length, the
                                    // suffix is appended, and the loop measures again. For
                                    // example, a 20-char nickname with 8 overflowing characters
                                    // keeps 20 - 3 - 8 = 9 chars plus the suffix, 12 in all. If
                                    // the nickname cannot shrink that far, it becomes the bare
                                    // suffix and is set even if it still overflows.
                                    if (sl.getLineCount() > 2 && !titleText.equals(nickText)) {
                                        int remainCount = text.substring(sl.getLineStart(2)).length();
                                        int length = titleText.length();
                                        if (nickText.length() - length > remainCount) {
                                            int codeLength = nickText.length() - length - remainCount;
                                            // This keeps a cut from splitting a surrogate pair.
                                            // With "ab", an emoji, then "c" and codeLength 3, the
                                            // cut falls inside the emoji: codePointCount gives 3
                                            // and the offset is 4. Since 4 is greater than 3, one
                                            // code point is dropped, the offset becomes 2, and the
                                            // result is "ab" plus the suffix.
                                            int codePointCount = nickText.codePointCount(0, codeLength);
                                            int offset = nickText.offsetByCodePoints(0, codePointCount);
                                            if (codeLength < offset) {
                                                codePointCount--;
                                                offset = nickText.offsetByCodePoints(0, codePointCount);
                                            }
                                            nickText = nickText.substring(0, offset) + titleText;
                                        } else {
                                            nickText = titleText;
                                        }
                                    } else {
                                        titleView.setText(text);
                                        break;
                                    }
                                }
                            }
                        });
                    } else {
                        // Without measurement the TextView truncates the end of the whole title at
                        // two lines, which may cut the text after the nickname rather than the
                        // nickname itself.
                        titleView.setMaxLines(2);
                        titleView.setEllipsize(TextUtils.TruncateAt.END);
                        titleView.setText(String.format(Locale.getDefault(), titleFmt, nickname));
                    }
                }
            }

            @Override
            public final void onProgress(Object s, int i) {
            }
        });
    }

    /**
     * Types 101 and 102 send action 4 with a Boolean success in obj: true from the countdown
     * timeout and false from reject. The dialog is dismissed before the listener is called.
     */
    private void finishWithResult(int linkType, boolean success) {
        int action = -1;
        switch (linkType) {
            case 101:
            case 102:
                action = 4;
                break;
        }
        dismiss();
        if (action > 0 && messageListener != null) {
            Message msg = Message.obtain();
            msg.what = action;
            msg.obj = success;
            messageListener.onLinkMicClick(msg);
        }
    }

    /**
     * A delay of zero or less sends the tick at once, which is how show() displays the first count
     * immediately.
     */
    private void scheduleCountdown(int type, long delay) {
        Message msg = Message.obtain();
        msg.what = 2020;
        msg.arg1 = type;
        if (delay <= 0) {
            handler.sendMessage(msg);
        } else {
            handler.sendMessageDelayed(msg, delay);
        }
    }

    private void startLocalPreview() {
        // videoContainer is null until onCreate has run, so an earlier call does nothing and
        // leaves previewing false.
        if (!previewing && videoContainer != null) {
            if (previewer != null) {
                previewer.startPreview(videoContainer, cameraFront);
            }
            previewing = true;
        }
    }

    private void stopLocalPreview() {
        if (previewing) {
            if (previewer != null) {
                previewer.stopPreview(videoContainer);
            }
            previewing = false;
        }
    }
}
