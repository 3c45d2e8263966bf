/*
 * Splits a viewer's link mic into a Presenter, which drives the local mic, camera, beauty and
 * preview and the apply, invite, accept and end steps, and a View, to which the presenter reports
 * outcomes and mute commands. Only the contract is declared here; the call order is left to the
 * implementations.
 */
package com.alibaba.android.dingtalk.live.player.linkmic;

import android.content.DialogInterface;
import android.view.ViewGroup;

import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.ILinkMicClientInterface;

/**
 * A viewer's link mic: the presenter that applies, answers invites and ends it, and the view that shows it.
 */
public interface LinkMicContract {

    interface Presenter {
        void toggleMic(boolean open);

        void toggleCamera(boolean open);

        void switchCamera();

        void toggleBeauty(boolean on);

        boolean isCameraOpen();

        boolean isCameraFront();

        boolean isBeautyOn();

        void startPreview(ViewGroup previewParent, boolean mirror);

        void stopPreview();

        /** 0 none, 1 applied, 2 invited after applying, 3 invited, 4 linked. */
        int getLinkMicStatus();

        void applyLinkMic();

        void cancelApply();

        void acceptLinkMic();

        void onLiveViewCreated();

        void endLinkMic(int endReason);

        /**
         * The two flags tell a reject caused by timeout apart from one caused by permission.
         */
        void rejectLinkMic(boolean timeout, boolean byPermission);

        ILinkMicClientInterface getClient();
    }

    interface View {
        void showInviteOrAgreedDialog();

        void onApplySuccess();

        void onApplyRejected();

        void onCancelApplySuccess();

        void onLinkmicSuccess();

        void onEndLinkMic();

        void onCommandMute(String nick);

        void onCommandMuteVideo(String nick);

        /**
         * The presenter supplies the action to run when the user confirms unmuting.
         */
        void showUnMuteMicDialog(String nick, DialogInterface.OnClickListener onConfirm);

        void showUnMuteCameraDialog(String nick, DialogInterface.OnClickListener onConfirm);
    }
}
