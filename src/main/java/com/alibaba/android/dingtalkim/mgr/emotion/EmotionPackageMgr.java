package com.alibaba.android.dingtalkim.mgr.emotion;

import java.util.ArrayList;
import java.util.List;

/**
 * The emotion packages the emotion panel offers: the organisations' packages, once fetched.
 */
public final class EmotionPackageMgr {

    private static final EmotionPackageMgr INSTANCE = new EmotionPackageMgr();

    /** Whether the organisations' packages were fetched (or there are none to fetch). */
    public volatile boolean orgEmotionFetched;
    public volatile List<Object> orgEmotions = new ArrayList<>();

    public static EmotionPackageMgr getInstance() {
        return INSTANCE;
    }
}
