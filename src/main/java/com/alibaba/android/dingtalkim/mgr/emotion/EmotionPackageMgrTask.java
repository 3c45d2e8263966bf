package com.alibaba.android.dingtalkim.mgr.emotion;

/**
 * The packages while organisation emotions are off: the manager holds none of them, and that counts as fetched.
 */
public class EmotionPackageMgrTask implements Runnable {
    private final EmotionPackageMgr manager;

    public EmotionPackageMgrTask(EmotionPackageMgr manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.orgEmotions = new java.util.ArrayList<>();
        manager.orgEmotionFetched = true;
    }
}
