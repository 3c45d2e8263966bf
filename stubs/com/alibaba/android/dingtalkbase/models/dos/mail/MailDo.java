// Stand-in for the base library's mail model as a chat message carries it (Parcelable: a FloatDialogDo takes it to
// the chat).
package com.alibaba.android.dingtalkbase.models.dos.mail;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class MailDo implements Serializable, Parcelable {
    public String serverId;
    public String accountName;
    public String subject;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serverId);
        dest.writeString(accountName);
        dest.writeString(subject);
    }

    public static final Creator<MailDo> CREATOR = new Creator<MailDo>() {
        @Override
        public MailDo createFromParcel(Parcel in) {
            MailDo mail = new MailDo();
            mail.serverId = in.readString();
            mail.accountName = in.readString();
            mail.subject = in.readString();
            return mail;
        }

        @Override
        public MailDo[] newArray(int size) {
            return new MailDo[size];
        }
    };
}
