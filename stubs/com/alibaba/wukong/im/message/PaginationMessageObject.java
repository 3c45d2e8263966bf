// Stand-in for the IM engine's page of messages, as a message fetch hands it over.
package com.alibaba.wukong.im.message;


import java.util.ArrayList;
import java.util.List;

public class PaginationMessageObject {
    public List<MessageImpl> mMessages;
    public boolean mHasMore;

    /** A page read from the device's store. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static PaginationMessageObject createLocalResult(List messages) {
        PaginationMessageObject page = new PaginationMessageObject();
        page.setMessageList(messages);
        return page;
    }

    public boolean isEmpty() {
        return mMessages == null || mMessages.isEmpty();
    }

    public int size() {
        return mMessages == null ? 0 : mMessages.size();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setMessageList(List messages) {
        mMessages = messages == null ? null : new ArrayList<MessageImpl>((List<MessageImpl>) messages);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void addMessageList(int index, List messages) {
        if (mMessages == null) {
            mMessages = new ArrayList<>();
        }
        mMessages.addAll(index, (List<MessageImpl>) messages);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void appendMessageList(List messages) {
        addMessageList(size(), messages);
    }
}
