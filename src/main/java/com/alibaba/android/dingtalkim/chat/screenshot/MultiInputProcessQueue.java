package com.alibaba.android.dingtalkim.chat.screenshot;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The pieces of a screenshot made of several inputs, handed one by one, in order, to an output processor (on one
 * worker, MultiInputProcessQueue2); the queue is started once.
 */
public class MultiInputProcessQueue {

    public interface OutputProcessor {
        void process(Object data);

        /** All inputs were processed. */
        void onComplete();
    }

    public boolean started;
    final ConcurrentLinkedQueue<Object> inputs = new ConcurrentLinkedQueue<Object>();
}
