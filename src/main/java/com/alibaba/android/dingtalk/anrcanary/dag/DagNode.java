package com.alibaba.android.dingtalk.anrcanary.dag;

import java.util.List;

/**
 * A node of the graph searched by unnamed.DagCycleDetector: edges go from getFromKey() to each key of
 * getToKeyList().
 */
public interface DagNode<KEY, EXTRA> {
    KEY getFromKey();

    List<KEY> getToKeyList();

    EXTRA getExtra();
}
