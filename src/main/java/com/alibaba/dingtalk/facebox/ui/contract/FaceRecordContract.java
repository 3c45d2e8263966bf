/*
 * Pairs a face-recording view interface with its presenter interface: the view handles camera
 * control, focus, capture and the recording and registration screens, while the presenter takes
 * settings, raw preview frames and preview start and stop events.
 */
package com.alibaba.dingtalk.facebox.ui.contract;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

import com.alibaba.android.dingtalkbase.bizframework.presenter.BasePresenter;
import com.alibaba.android.dingtalkbase.bizframework.view.BaseView;
import com.alibaba.dingtalk.facebox.common.ICameraView;
import com.alibaba.dingtalk.facebox.model.FaceSettingInfo;

public final class FaceRecordContract {
    /**
     * Parameterized with the presenter interface below, which binds this view type to this
     * contract's presenter.
     */
    public interface IFaceRecordView extends BaseView<IFaceRecordPresenter> {
        Activity getActivity();
        void requestFocus(final Rect rect);
        void autoFocus();
        void startCameraPreview();
        void stopCameraPreview();

        void showRecordingView();
        void showRecordFailView(String title, String desc);
        void showRecordSuccessView();
        void showRegistingView();
        void showRegisterFailView(String title, String desc);
        void showRegisterSuccessView(String desc);

        void showDetectorMessage(String msg);
        void showDetectorTimeout();
        void traceRecordTime(String message);
        void showBestFaceView(Bitmap bm);

        /**
         * The capture result comes back through the given callback, not as a return value.
         */
        void takePicture(ICameraView.Callback callback);
    }

    public interface IFaceRecordPresenter extends BasePresenter {
        void init(FaceSettingInfo settingInfo);
        void uploadRecord(FaceSettingInfo settingInfo);
        void register();
        boolean isEnableStartPreview();
        /**
         * Each call carries one raw frame with its size and format code, and also carries its own
         * detection switch and face angle.
         */
        void onPreviewFrame(byte[] buffer, int previewWidth, int previewHeight, int formatType, boolean enableDetect, int faceDegree);
        void onPreviewStart();
        void onPreviewStop();

        void setFaceRect(RectF rectF);
    }
}
