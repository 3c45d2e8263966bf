package com.alibaba.android.dingtalkim.gifemotion.search;

/**
 * The search of topic emotions; its listener hears of a sent result, the shown dynamic results and the keyboard.
 */
public class TopicEmotionSearchCenter {

    public interface TopicEmotionSearchListener {
        void onTopicEmotionSearchSent();

        void onDynamicEmotionSearchShowed();

        void onImeVisibleChanged(boolean visible);
    }
}
