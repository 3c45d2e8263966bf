package unnamed;

import com.alibaba.wukong.im.Message;

/** Told of the message a chat's jump found. */
public interface ScrollTaskListener {
    void onMessageLoaded(Message message);
}
