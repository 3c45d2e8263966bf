// Stand-in for the IM engine's page of messages, as a message fetch hands it over.
package com.alibaba.wukong.im.message;

import java.util.List;

public class PaginationMessageObject {
    public List<MessageImpl> mMessages;
    public boolean mHasMore;
}
