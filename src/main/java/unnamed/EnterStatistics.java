/*
 * Tracks whether entering a chat completes, and reports the result as counters. commitEnter
 * records a success and schedules a failure check one second later, while setEntering(true) runs
 * that check at once. commitEnterFailure reports a failure only while entering is true and
 * failCommitted is false. Each report adds the first view-holder name and a JSON summary built
 * from viewHolderCounts and topicEmotionFlags. The shared instance comes from SingletonHolder, and
 * record keeps a separate tally per event name.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class EnterStatistics {
    /**
     * Count per view-holder name. The same keys look up topicEmotionFlags, where a missing flag is
     * read with fallback false.
     */
    public final Map<String, Integer> viewHolderCounts = new HashMap<>();
    public final Map<String, Boolean> topicEmotionFlags = new HashMap<>();
    public boolean tracking;
    /**
     * commitEnterFailure reports nothing while this is false, so a delayed check that runs after
     * entering was cleared does nothing.
     */
    public boolean entering;
    /**
     * Set after the first reported failure. Later checks, whether delayed or from setEntering,
     * then return early until the field is cleared.
     */
    public boolean failCommitted;
    public String holderName;

    private EnterStatistics() {
    }

    public static final class SingletonHolder {
        private static final EnterStatistics INSTANCE = new EnterStatistics();

        private SingletonHolder() {
        }

        public static EnterStatistics getInstance() {
            return INSTANCE;
        }
    }

    public final void setEntering(boolean entering) {
        this.entering = entering;
        if (entering) {
            // Turning entering on runs the failure check at once, unlike commitEnter, which waits.
            commitEnterFailure();
        }
    }

    public final void commitEnter() {
        DebugFlags.log("TESTDY", "commitEnterAll:tag:enter;status:0");
        ImStatistics.commitCounter("chat_size_change", "tag:enter;status:0", 1.0d);
        // Runs on the main handler 1000 ms later. It reports a failure only if entering is true by
        // then and no failure was reported yet.
        MainHandler.getHandler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                EnterStatistics.this.commitEnterFailure();
            }
        }, 1000);
    }

    public final void commitEnterFailure() {
        if (!entering || failCommitted) {
            return;
        }
        String content = appendHolderInfo("tag:enter;status:1");
        DebugFlags.log("TESTDY", "commitEnterFail:" + content);
        ImStatistics.commitCounter("chat_size_change", content, 1.0d);
        commitViewHolder();
        failCommitted = true;
    }

    /**
     * Adds one holder only: the first key the HashMap iterator yields, so with several holders the
     * choice is unspecified. For example, holder "A" turns "tag:enter;status:1" into
     * "tag:enter;status:1;holder:A;hasTopicEmotion:" followed by its flag.
     */
    public final String appendHolderInfo(String content) {
        if (this.viewHolderCounts.size() > 0) {
            Iterator<String> it = this.viewHolderCounts.keySet().iterator();
            if (it.hasNext()) {
                String key = it.next();
                content = content + ";holder:" + key + ";hasTopicEmotion:" + NumberParser.toBoolean(this.topicEmotionFlags.get(key), false);
            }
        }
        return content;
    }

    public final void commitViewHolder() {
        if (this.viewHolderCounts.isEmpty()) {
            return;
        }
        // Builds one JSON object per holder, such as
        // {"name":"A","count":2,"hasTopicEmotion":false}, and sends the whole array as a single
        // counter.
        JSONArray localObject = new JSONArray();
        for (Map.Entry<String, Integer> entry : this.viewHolderCounts.entrySet()) {
            JSONObject holder = new JSONObject();
            localObject.add(holder);
            holder.put("name", entry.getKey());
            holder.put("count", entry.getValue());
            holder.put("hasTopicEmotion", NumberParser.toBoolean(this.topicEmotionFlags.get(entry.getKey()), false));
        }
        String result = localObject.toJSONString();
        DebugFlags.log("TESTDY", "commitViewHolder:" + result);
        ImStatistics.commitCounter("chat_view_holder", result, 1.0d);
    }

    public final void recordHolder(String name) {
        // Stores the name only while tracking is set; otherwise the call is ignored.
        if (this.tracking) {
            holderName = name;
        }
    }

    /**
     * Records success or failure of the enter-tips point with the given reason. Failures pass
     * empty strings for the two extra fields.
     */
    public static void commitEnterTips(boolean success, String reason) {
        if (success) {
            ImStatistics.commitSuccess("chat_enter_tips", reason);
        } else {
            ImStatistics.commitFailure("chat_enter_tips", reason, "", "");
        }
    }

    public static void commitToolBarRate(boolean success) {
        if (success) {
            ImStatistics.commitPointSuccess("chat_tool_bar_rate");
        } else {
            ImStatistics.commitPointFailure("chat_tool_bar_rate", "", "");
        }
    }

    /** The events seen while the chat is entered, by name (a broadcast that reloads the list, ...). */
    public final Map<String, Integer> records = new HashMap<>();

    /**
     * Synchronized so that concurrent callers do not lose increments. The first event stores 1,
     * and each later one adds one.
     */
    public final synchronized void record(String event) {
        Integer count = records.get(event);
        records.put(event, count == null ? 1 : count + 1);
    }
}
