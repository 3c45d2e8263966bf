// Stand-in for the base library's float-dialog model: what the dialog sends to a chat.
package com.alibaba.android.dingtalkbase.models.dos;

import android.os.Parcel;
import android.os.Parcelable;

public class FloatDialogDo implements Parcelable {
    public Parcelable sendMsgObject;
    public String title;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(sendMsgObject, flags);
        dest.writeString(title);
    }

    public static final Creator<FloatDialogDo> CREATOR = new Creator<FloatDialogDo>() {
        @Override
        public FloatDialogDo createFromParcel(Parcel in) {
            FloatDialogDo dialog = new FloatDialogDo();
            dialog.sendMsgObject = in.readParcelable(FloatDialogDo.class.getClassLoader());
            dialog.title = in.readString();
            return dialog;
        }

        @Override
        public FloatDialogDo[] newArray(int size) {
            return new FloatDialogDo[size];
        }
    };
}
