/*
 * Carries a recipient conversation's id and title between screens as a Parcelable.
 * fromConversation copies both from a display conversation, and ForwardUtils.buildRecipients
 * collects the ids.
 */
package com.alibaba.android.dingtalkim.base.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A conversation a message goes to, as the forward picker hands it on. */
public class MessageRecipientDataObject implements Parcelable {

    public String cid;
    public String title;

    /**
     * The display conversation and its engine conversation must both be set, because
     * conversationId() and title() are read from them with no null check.
     */
    public static MessageRecipientDataObject fromConversation(DingtalkConversation conversation) {
        MessageRecipientDataObject recipient = new MessageRecipientDataObject();
        recipient.cid = conversation.conversationId();
        recipient.title = conversation.conversation.title();
        return recipient;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // createFromParcel reads cid first, then title. A new field must be written and read at
        // the same position, or every later value shifts.
        dest.writeString(cid);
        dest.writeString(title);
    }

    public static final Creator<MessageRecipientDataObject> CREATOR = new Creator<MessageRecipientDataObject>() {
        @Override
        public MessageRecipientDataObject createFromParcel(Parcel source) {
            MessageRecipientDataObject recipient = new MessageRecipientDataObject();
            recipient.cid = source.readString();
            recipient.title = source.readString();
            return recipient;
        }

        @Override
        public MessageRecipientDataObject[] newArray(int size) {
            return new MessageRecipientDataObject[size];
        }
    };
}
