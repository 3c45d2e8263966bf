package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Frames of a stream that arrived at its renderers, and frames they drew.
 */
public class FrameStats {
    public final AtomicLong received = new AtomicLong();
    public final AtomicLong rendered = new AtomicLong();

    public void recordFrame() {
        received.incrementAndGet();
    }

    public void recordFrameRendered() {
        rendered.incrementAndGet();
    }
}
