/*
 * Tests rules of the ANR canary. DagCycleDetector keeps only a cycle's own nodes in a graph of
 * more than 31 vertices. MessageTagParser reads text after a colon. HistoryTaskInfo counts
 * messages across an index wrap. ProcessStatReader parses a thread name holding a parenthesis.
 * BlockedThreadDetector skips threads polling in the message queue. Each test builds its input
 * directly and checks one result.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.util.SparseArray;

import com.alibaba.android.dingtalk.anrcanary.base.stack.AnnotatedStackTraceElement;
import com.alibaba.android.dingtalk.anrcanary.dag.DagNode;
import com.alibaba.android.dingtalk.anrcanary.data.HistoryTaskInfo;
import com.alibaba.android.dingtalk.anrcanary.data.TaskType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class CanaryRulesTest {

    /**
     * A graph node with one source key and its target keys; getExtra renders "from>[to, ...]" so a
     * found cycle can be compared as text.
     */
    private static final class Node implements DagNode<String, String> {
        final String from;
        final List<String> to;

        Node(String from, String... to) {
            this.from = from;
            this.to = Arrays.asList(to);
        }

        public String getFromKey() {
            return from;
        }

        public List<String> getToKeyList() {
            return to;
        }

        public String getExtra() {
            return from + ">" + to;
        }
    }

    @Test
    public void aCycleKeepsItsOwnNodesInAGraphOfManyVertices() {
        List<Node> nodes = new ArrayList<>();
        nodes.add(new Node("k0", "k1"));
        nodes.add(new Node("k1", "k0"));
        // Adds 29 isolated vertices k2 to k30, so with k31 the graph has 32 vertices.
        for (int i = 2; i <= 30; i++) {
            nodes.add(new Node("k" + i));
        }
        // the edge from vertex 0 to vertex 31
        nodes.add(new Node("k0", "k31"));

        List<List<DagNode<String, String>>> cycles = new DagCycleDetector<String, String>().findCycles(nodes);
        assertEquals(1, cycles.size());
        // The one cycle holds just k0 and k1, each pointing at the other.
        assertEquals("[k0>[k1], k1>[k0]]", String.valueOf(Arrays.asList(
                cycles.get(0).get(0).getExtra(), cycles.get(0).get(1).getExtra())));
    }

    @Test
    public void aMessageTagWithNothingAfterItsColonHasWhatZero() {
        // Nothing after the colon gives "0"; text after it is returned without the leading space.
        assertEquals("0", new MessageTagParser("Handler (android.os.Handler) {1} null:").colonText);
        assertEquals("12", new MessageTagParser("Handler (android.os.Handler) {1} null: 12").colonText);
    }

    @Test
    public void aTaskSpanningTheIndexWrapCountsEveryMessage() {
        // 2147483640 lies 7 below Integer.MAX_VALUE, so the span from it up to 3 crosses the wrap;
        // every message on both sides, 12 in all, must be counted.
        HistoryTaskInfo task = HistoryTaskInfo.obtain(0, 10, 0, 10, 2147483640, 3, TaskType.AGGREGATE, "",
                Collections.emptyList());
        assertEquals(12, task.getCount());
    }

    @Test
    public void aThreadNameWithAParenthesisKeepsItsCpuFields() throws Exception {
        final CountDownLatch done = new CountDownLatch(1);
        // In a /proc stat line the thread name sits in parentheses, so the name "pa) rk" holds a
        // closing parenthesis and a space that must not end the name field.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    done.await();
                } catch (InterruptedException ignored) {
                    // ends the thread
                }
            }
        }, "pa) rk");
        thread.start();
        // once it waits, the thread has its name and sleeps
        while (thread.getState() != Thread.State.WAITING) {
            Thread.sleep(1);
        }
        // the reader looks at /proc/<pid>: the simulated process is this JVM
        ShadowProcess.setPid((int) ProcessHandle.current().pid());
        try {
            SparseArray<ProcessStatReader.ThreadTimeInfo> stats = ProcessStatReader.getAllThreadStats();
            ProcessStatReader.ThreadTimeInfo found = null;
            for (int i = 0; i < stats.size(); i++) {
                if ("pa) rk".equals(stats.valueAt(i).threadName)) {
                    found = stats.valueAt(i);
                }
            }
            assertNotNull(found);
            assertEquals("S", found.state);
        } finally {
            // Releases the latch in every case, so the thread ends even when an assertion fails.
            done.countDown();
        }
    }

    @Test
    public void aThreadWaitingInAKnownPollCallIsNotCompared() {
        // Built with null because onVerifyStackTrace only looks at the stack passed in.
        BlockedThreadDetector detector = new BlockedThreadDetector(null);
        AnnotatedStackTraceElement[] polling = {
                new AnnotatedStackTraceElement(new StackTraceElement("android.os.MessageQueue", "nativePollOnce", null, -2)),
                new AnnotatedStackTraceElement(new StackTraceElement("android.os.Looper", "loop", null, 1))};
        AnnotatedStackTraceElement[] working = {
                new AnnotatedStackTraceElement(new StackTraceElement("com.app.Work", "step", null, 3))};
        // A stack whose top frame is MessageQueue.nativePollOnce is not compared (false), while
        // any other stack is (true).
        assertEquals(false, detector.onVerifyStackTrace(Thread.currentThread(), polling));
        assertEquals(true, detector.onVerifyStackTrace(Thread.currentThread(), working));
    }
}
