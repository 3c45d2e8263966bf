/*
 * Shows the link-mic invite dialog and wires its preview, camera, mic and beauty controls, along
 * with its accept and refuse messages, straight to the presenter. It also turns the presenter's
 * link-mic events into toasts or confirm dialogs. The activity is read from the data provider at
 * each call rather than held, and both dialog paths check that it is still alive first. The last
 * invite dialog is kept in a field so that the end of the link mic can dismiss it.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Message;
import android.view.ViewGroup;

import com.alibaba.android.avbase.linkmic.ILinkMicManager;
import com.alibaba.android.dingtalk.live.player.linkmic.LinkMicContract;
import com.alibaba.android.dingtalk.live.ui.linkmic.LinkMicDialogListener;
import com.alibaba.android.dingtalk.live.ui.linkmic.dialog.LinkMicHandleDialog3;

/**
 * A viewer's link mic on the live page: the invite dialog (accept, refuse, or let it expire), and the notices of
 * each step.
 */
final class LinkMicView implements LinkMicContract.View {
    private final LinkMicContract.Presenter presenter;
    private final ILinkMicManager.DataProvider dataProvider;
    /**
     * The most recent invite dialog. Each call to showInviteOrAgreedDialog replaces it, and
     * onEndLinkMic only dismisses the one held here.
     */
    LinkMicHandleDialog3 dialog;

    LinkMicView(LinkMicContract.Presenter presenter, ILinkMicManager.DataProvider dataProvider) {
        this.presenter = presenter;
        this.dataProvider = dataProvider;
    }

    /** Type 102 answers the viewer's own request, 101 is the anchor's invite. */
    @Override
    public void showInviteOrAgreedDialog() {
        Activity activity = dataProvider.getActivity();
        // With no live activity no dialog is built, and the invite is refused at once through the
        // presenter.
        if (!DisplayUtils.isActivityAlive(activity)) {
            presenter.rejectLinkMic(false, true);
            return;
        }
        // A link-mic status of 2 gives dialog type 102; any other status gives 101.
        dialog = new LinkMicHandleDialog3(activity, presenter.getLinkMicStatus() == 2 ? 102 : 101, false);
        dialog.stateProvider = new LinkMicHandleDialog3.IStateProvider() {
            @Override
            public boolean isBeautyOn() {
                return presenter.isBeautyOn();
            }

            @Override
            public boolean isCameraFront() {
                return presenter.isCameraFront();
            }
        };
        dialog.previewer = new LinkMicHandleDialog3.IPreviewer() {
            @Override
            public void startPreview(ViewGroup container, boolean cameraFront) {
                presenter.startPreview(container, cameraFront);
            }

            @Override
            public void stopPreview(ViewGroup container) {
                // The container argument is dropped, since the presenter's stopPreview takes none.
                presenter.stopPreview();
            }
        };
        dialog.btnClickListener = new LinkMicHandleDialog3.OnBtnClickListener() {
            @Override
            public void onMicOpen(boolean isOpen) {
                presenter.toggleMic(isOpen);
            }

            @Override
            public void onCameraOpen(boolean isOpen) {
                presenter.toggleCamera(isOpen);
            }

            @Override
            public void onCameraSwitch() {
                presenter.switchCamera();
            }

            @Override
            public void onBeautyToggle(boolean isOn) {
                presenter.toggleBeauty(isOn);
            }
        };
        dialog.messageListener = new LinkMicDialogListener() {
            @Override
            public void onLinkMicClick(Message msg) {
                // Message code 5 accepts and 4 refuses; any other code is ignored. For a refusal
                // the first flag is true only when msg.obj is Boolean.TRUE, so a null or
                // non-Boolean obj passes false.
                if (msg.what == 5) {
                    presenter.acceptLinkMic();
                } else if (msg.what == 4) {
                    presenter.rejectLinkMic(Boolean.TRUE.equals(msg.obj), true);
                }
            }
        };
        dialog.show();
    }

    @Override
    public void onApplySuccess() {
        ActivityUtils.showToast(R.string.dt_live_link_mic_applied);
    }

    @Override
    public void onApplyRejected() {
        ActivityUtils.showToast(R.string.dt_live_link_mic_apply_rejected);
    }

    @Override
    public void onCancelApplySuccess() {
        ActivityUtils.showToast(R.string.dt_live_link_mic_apply_cancelled);
    }

    @Override
    public void onLinkmicSuccess() {
        ActivityUtils.showToast(R.string.dt_live_link_mic_linked);
    }

    @Override
    public void onEndLinkMic() {
        // Does nothing when no dialog has been made yet or the last one is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onCommandMute(String nick) {
        // The nick is the string's format argument, read through the application context rather
        // than an activity.
        ActivityUtils.showToast(AppContextHolder.context.getString(R.string.dt_live_link_mic_muted_by, nick));
    }

    @Override
    public void onCommandMuteVideo(String nick) {
        ActivityUtils.showToast(AppContextHolder.context.getString(R.string.dt_live_link_mic_camera_off_by, nick));
    }

    @Override
    public void showUnMuteMicDialog(String nick, DialogInterface.OnClickListener onConfirm) {
        showConfirm(R.string.dt_live_link_mic_unmute_asked, nick, onConfirm);
    }

    @Override
    public void showUnMuteCameraDialog(String nick, DialogInterface.OnClickListener onConfirm) {
        showConfirm(R.string.dt_live_link_mic_camera_on_asked, nick, onConfirm);
    }

    /**
     * Builds the OK/Cancel confirm for the unmute requests: the message resource is formatted with
     * the nick, OK runs onConfirm, and Cancel only closes the dialog. When the activity is gone
     * nothing is shown and onConfirm is never called.
     */
    private void showConfirm(int message, String nick, DialogInterface.OnClickListener onConfirm) {
        Activity activity = dataProvider.getActivity();
        if (DisplayUtils.isActivityAlive(activity)) {
            new AlertDialog.Builder(activity)
                    .setMessage(activity.getString(message, nick))
                    .setPositiveButton(android.R.string.ok, onConfirm)
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
    }
}
