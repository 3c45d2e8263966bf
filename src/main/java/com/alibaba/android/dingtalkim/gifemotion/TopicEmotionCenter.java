package com.alibaba.android.dingtalkim.gifemotion;

/**
 * The topic emotions of the chat; its listener hears when one is sent and when the list is refreshed.
 */
public class TopicEmotionCenter {

    public interface TopicEmotionCenterListener {
        void onTopicEmotionSent();

        void onTopicEmotionRefreshed();
    }
}
