// Stand-in for the AntUI pop-up manager: one pop-up shows at a time; a higher-priority one (or an equal one that
// asks to go first) preempts the one showing, which waits and shows again when the top one is dismissed.
package com.alipay.mobile.antui.basic;

import java.util.ArrayList;
import java.util.List;

public class PopManager {

    private static AUPopSupportPreemption showing;
    private static final List<AUPopSupportPreemption> waiting = new ArrayList<>();

    public static synchronized void show(AUPopSupportPreemption pop) {
        if (showing == null) {
            showing = pop;
            pop.showPop();
            return;
        }
        boolean first = pop.getPriority() > showing.getPriority()
                || (pop.getPriority() == showing.getPriority() && pop instanceof AUPopTimePriorityExchange
                && ((AUPopTimePriorityExchange) pop).newFirst());
        if (first) {
            AUPopSupportPreemption preempted = showing;
            preempted.onPreemption();
            waiting.add(0, preempted);
            showing = pop;
            pop.showPop();
        } else {
            waiting.add(pop);
        }
    }

    public static synchronized void dismiss(AUPopSupportPreemption pop) {
        if (waiting.remove(pop)) {
            pop.dismissPop();
            return;
        }
        if (pop != showing) {
            return;
        }
        showing = null;
        pop.dismissPop();
        if (!waiting.isEmpty()) {
            AUPopSupportPreemption next = waiting.get(0);
            for (AUPopSupportPreemption candidate : waiting) {
                if (candidate.getPriority() > next.getPriority()) {
                    next = candidate;
                }
            }
            waiting.remove(next);
            showing = next;
            next.showPop();
        }
    }
}
