package com.alibaba.android.dingtalkim.chat.screenshot;

/**
 * The worker's run of a queue: every input waiting goes to the processor, then the processor hears it is complete.
 */
public class MultiInputProcessQueue2 implements Runnable {
    private final MultiInputProcessQueue queue;
    private final MultiInputProcessQueue.OutputProcessor processor;

    public MultiInputProcessQueue2(MultiInputProcessQueue queue, MultiInputProcessQueue.OutputProcessor processor) {
        this.queue = queue;
        this.processor = processor;
    }

    @Override
    public void run() {
        Object input;
        while ((input = queue.inputs.poll()) != null) {
            processor.process(input);
        }
        processor.onComplete();
    }
}
