package com.alibaba.dingtalk.facebox.common;

/** The camera preview of the face screens. */
public interface ICameraView {
    /** Gets the picture that takePicture took. */
    interface Callback {
        void onPictureTaken(byte[] data);
    }
}
