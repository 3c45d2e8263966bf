/*
 * Finds cycles among dependency nodes, where each DagNode adds edges from its fromKey to each of
 * its toKeys. buildGraph gives every distinct key a dense index, fills an adjacency matrix and
 * in-degree array, and records which nodes produced each edge under a "from>to" key. findCycles
 * then repeatedly strips edges leaving zero in-degree vertices and runs a depth-first search from
 * the vertices that keep incoming edges, recording an index path whenever the search returns to
 * its start vertex. generateResult expands each index cycle into every combination of nodes along
 * its edges. All fields are per-call working state rebuilt by each call, so two concurrent calls
 * on one instance would overwrite each other.
 */
package unnamed;

import com.alibaba.android.dingtalk.anrcanary.dag.DagNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;

/**
 * DAG 环检测工具类
 */
public final class DagCycleDetector<KEY, EXTRA> {

    /**
     * Maps an edge key built from vertex indices to every DagNode that declared that edge, so a
     * cycle of indices can be turned back into nodes.
     */
    private Map<String, List<DagNode<KEY, EXTRA>>> mEdgeDagNodeMap;
    /**
     * Dense vertex index per distinct key, assigned in first-seen order starting at 0.
     */
    private Map<KEY, Integer> mIndexMap;
    private List<DagEdge<KEY>> mEdgeList;
    /**
     * Square adjacency matrix where [from][to] is 1 while the edge exists; the pruning pass in
     * findCycles sets removed entries back to 0.
     */
    private int[][] mEdgeMatrix;
    /**
     * Remaining incoming edges per vertex; after pruning, a nonzero value marks a vertex that the
     * search starts from.
     */
    private int[] mInDep;
    /**
     * Set only for start vertices once their search has finished, so later searches skip them as
     * targets.
     */
    private boolean[] mVisited;
    /**
     * True while the index is on mStack, giving a constant-time check for whether a vertex is on
     * the current path.
     */
    private boolean[] mStackMap;
    private Stack<Integer> mStack;
    /**
     * Cycles as vertex indices in path order, each beginning with the vertex the search started
     * from.
     */
    private List<List<Integer>> mIndexCircleList;

    private List<List<DagNode<KEY, EXTRA>>> mDagNodeCircleList;
    /**
     * Node path under construction while traverseCircle backtracks; copied into the result when
     * complete.
     */
    private LinkedList<DagNode<KEY, EXTRA>> mCircleList;

    /**
     * 检测 DAG 是否有环，并返回所有环
     *
     * @param dagNodeCollection DAG 结点集合
     */
    public List<List<DagNode<KEY, EXTRA>>> findCycles(Collection<? extends DagNode<KEY, EXTRA>> dagNodeCollection) {
        // Null or empty input yields an empty list, never null.
        if (isEmptyCollection(dagNodeCollection)) {
            return Collections.emptyList();
        }
        try {
            // 构建图
            final int indexCount = buildGraph(dagNodeCollection);
            int i;
            boolean clear;
            // 第一步，先清除入度为 0 的
            do {
                clear = false;
                for (i = 0; i < indexCount; ++i) {
                    if (mInDep[i] == 0) { // 表示该点无入度
                        for (int j = 0; j < indexCount; ++j) {
                            if (mEdgeMatrix[i][j] != 0) { // 存在 i 到 j 的边
                                mInDep[j]--; // 相当于删除 j 入边
                                mEdgeMatrix[i][j] = 0; // 删除 i 出边
                                if (mInDep[j] == 0) { // 可以继续删除
                                    clear = true;
                                }
                            }
                        }
                    }
                }
            } while (clear);

            // 第二步，深度优先，找出环
            mIndexCircleList = new ArrayList<>();
            for (i = 0; i < indexCount; i++) {
                // Surviving vertices lie on a cycle or are fed by one; each is searched
                // separately, and only paths that return to that start vertex are recorded.
                if (mInDep[i] != 0) { // 所有没删除的点，都肯定在环子集里，开始遍历就行了
                    dfsVisit(i, indexCount);
                    // Marking the start visited after its search means later searches never pass
                    // through it, so each cycle is stored once, from its smallest index. Example:
                    // cycle 1->2->1 is saved as [1, 2] from 1, and the search from 2 then skips 1.
                    mVisited[i] = true;
                }
            }

            // 可能只有入边，本身没有形成环或者指向其他环的节点
            if (isEmptyCollection(mIndexCircleList)) {
                return Collections.emptyList();
            }

            // 生成索引值对应的结点列表
            generateResult(mIndexCircleList);
            return mDagNodeCircleList;
        } catch (Throwable e) {
            DagLog.logError(e.getLocalizedMessage(), e);
        }
        return Collections.emptyList();
    }

    /**
     * 构建图
     */
    private int buildGraph(Collection<? extends DagNode<KEY, EXTRA>> dagNodeCollection) {
        // 所有的结点列表
        List<DagNode<KEY, EXTRA>> allNodeList;
        // Copying under the collection's own monitor gives a snapshot that is consistent with
        // writers synchronizing on the same collection.
        synchronized (dagNodeCollection) {
            allNodeList = new ArrayList<>(dagNodeCollection);
        }
        // 值对应的结点列表，比如 A -> B 和 A -> C 可能对应多个 A -> B 结点
        mEdgeDagNodeMap = new ConcurrentHashMap<>();

        // 所有的边集
        mEdgeList = new ArrayList<>();
        // <值, 索引>
        mIndexMap = new ConcurrentHashMap<>();
        // Next unused vertex index; its final value is the vertex count.
        int allKeyIndex = 0; // 同时作为顶点的索引

        for (DagNode<KEY, EXTRA> dagNode : allNodeList) {
            "dagNode = ".concat(String.valueOf(dagNode));
            DagLog.noop();
            try {
                KEY fromKey = dagNode.getFromKey();
                // A node without a fromKey contributes no vertex and no edge.
                if (fromKey == null) { // 一般不会出现这种情况
                    DagDebugLog.logWarning("fromKey is null, node = " + dagNode);
                    continue;
                }
                "fromKey = ".concat(String.valueOf(fromKey));
                DagLog.noop();
                // 处理起始结点的值索引
                Integer fromKeyIndex = mIndexMap.get(fromKey);
                // Keys are indexed in first-seen order: nodes A->[B] then B->[A] give A = 0 and B
                // = 1.
                if (fromKeyIndex == null) { // 新索引
                    fromKeyIndex = allKeyIndex;
                    mIndexMap.put(fromKey, allKeyIndex);
                    ++allKeyIndex;
                } else {
                    "same fromKey = ".concat(String.valueOf(fromKey));
                    DagDebugLog.checkEnabled();
                }

                // 目标 key 列表，一个起始值可能对应多个目标值
                List<KEY> toKeyList = dagNode.getToKeyList();
                // The fromKey was already indexed above, so a node with no targets still becomes a
                // vertex, just without edges.
                if (isEmptyCollection(toKeyList)) {
                    // 不能是空的
                    "toKeyList is empty, node = ".concat(String.valueOf(dagNode));
                    DagDebugLog.checkEnabled();
                    continue;
                }
                for (int i = 0; i < toKeyList.size(); ++i) {
                    KEY toKey = toKeyList.get(i);
                    if (toKey == null) { // toKey 也不能为空
                        DagDebugLog.logWarning("toKey is null, node = " + dagNode);
                        continue;
                    }
                    "toKey = ".concat(String.valueOf(toKey));
                    DagLog.noop();
                    // toKey 列表不能重复
                    int firstIndex = i;
                    // Only the last occurrence of a repeated target is kept, because earlier ones
                    // find a later copy. Example: [B, C, B] skips position 0 and adds edges to C
                    // and to the B at position 2.
                    int repeatIndex = indexOfFrom(toKeyList, toKey, firstIndex + 1);
                    if (repeatIndex >= 0) {
                        DagDebugLog.logWarning("toKey is repeat, firstIndex = " + firstIndex + ", repeatIndex = " + repeatIndex + ", node = " + dagNode);
                        continue;
                    }
                    // toKey 不能和 fromKey 相等
                    if (fromKey.equals(toKey)) {
                        DagDebugLog.logWarning("fromKey and toKey same, node = " + dagNode);
                        continue;
                    }
                    // 处理目标结点的 key
                    Integer toKeyIndex = mIndexMap.get(toKey);
                    if (toKeyIndex == null) { // 新索引
                        toKeyIndex = allKeyIndex;
                        mIndexMap.put(toKey, allKeyIndex);
                        ++allKeyIndex;
                    } else {
                        // 正常会存在该情况，多次引用
                        "same toKey = ".concat(String.valueOf(toKey));
                        DagDebugLog.checkEnabled();
                    }
                    // 添加 fromKey -> toKey 的边
                    DagEdge<KEY> dagEdge = new DagEdge<>(fromKey, toKey);
                    mEdgeList.add(dagEdge);
                    // 添加 edge-结点 的映射，方便最后转移
                    String dagEdgeKey = edgeKey(fromKeyIndex, toKeyIndex);

                    List<DagNode<KEY, EXTRA>> dagNodeList = mEdgeDagNodeMap.get(dagEdgeKey);
                    // Several nodes declaring the same from and to keys share one list, and each
                    // appears in its own result cycle.
                    if (dagNodeList == null) { // 一般只会有一条相同的边，因为依赖不可能重复
                        dagNodeList = new ArrayList<>();
                        mEdgeDagNodeMap.put(dagEdgeKey, dagNodeList);
                    }
                    dagNodeList.add(dagNode);
                }
            } catch (Throwable e) {
                // A failing node is logged and skipped; any indices it already assigned stay in
                // place.
                DagLog.logError(e.getLocalizedMessage(), e);
            }
        }

        final int allKeyCount = allKeyIndex;

        // All arrays are sized by the final vertex count, so they are allocated only after every
        // node is indexed.
        mEdgeMatrix = new int[allKeyCount][allKeyCount];
        mInDep = new int[allKeyCount];
        mVisited = new boolean[allKeyCount];
        mStackMap = new boolean[allKeyCount];
        mStack = new Stack<>();

        for (DagEdge<KEY> dagEdge : mEdgeList) {
            KEY fromKey = dagEdge.from;
            KEY toKey = dagEdge.to;
            Integer fromKeyIndex = mIndexMap.get(fromKey);
            Integer toKeyIndex = mIndexMap.get(toKey);

            // 根据处理逻辑保证不为空
            if (fromKeyIndex == null || toKeyIndex == null) {
                continue;
            }
            // 同样到这一步也应该不相等了
            if (fromKeyIndex.equals(toKeyIndex)) {
                continue;
            }
            // 该边置为 1，入度加 1
            mEdgeMatrix[fromKeyIndex][toKeyIndex] = 1;
            mInDep[toKeyIndex] += 1;
        }

        new StringBuilder("mIndexMap = ").append(mIndexMap);
        DagLog.noop();
        new StringBuilder("mEdgeList = ").append(mEdgeList);
        DagLog.noop();
        new StringBuilder("mEdgeMatrix = ").append(Arrays.deepToString(mEdgeMatrix));
        DagLog.noop();
        new StringBuilder("mInDep = ").append(Arrays.toString(mInDep));
        DagLog.noop();

        return allKeyCount;
    }

    /**
     * 深度优先遍历
     *
     * @param curIndex 当前值索引
     * @param vCount   点数量
     */
    private void dfsVisit(int curIndex, int vCount) {
        // 压栈
        "pushStack = ".concat(String.valueOf(curIndex));
        DagLog.noop();
        // Push and flag together; the pop at the end clears both, so mStackMap always mirrors the
        // stack contents.
        mStack.push(curIndex);
        mStackMap[curIndex] = true;

        for (int adj = 0; adj < vCount; adj++) {
            // Neighbours are scanned in index order, costing one matrix row per call.
            if (mEdgeMatrix[curIndex][adj] == 1) { // 有边
                final int toIndex = adj;
                "toIndex = ".concat(String.valueOf(toIndex));
                DagLog.noop();
                // A visited vertex was the start of an earlier search, and every cycle through it
                // was recorded there.
                if (mVisited[toIndex]) { // 已经遍历过了就跳过
                    "visited, toIndex = ".concat(String.valueOf(toIndex));
                    DagLog.noop();
                    continue;
                }
                // Meeting a vertex already on the path closes a loop, but only a loop back to the
                // stack bottom (this search's start) is saved. Example: with stack [1, 2, 3], the
                // edge 3->1 saves [1, 2, 3], while 3->2 is skipped.
                if (mStackMap[toIndex]) { // 已经在栈内了，说明成环了 toIndex 就是开始节点，也可能有尾巴
                    new StringBuilder("inStack, toIndex = ").append(toIndex).append(", stackSize = ").append(mStack.size());
                    DagLog.noop();
                    int stackSize = mStack.size();
                    // A stack of size 1 would mean a self-loop, which buildGraph never creates.
                    if (stackSize > 1) {
                        if (toIndex != mStack.get(0)) {
                            new StringBuilder("not same with stack head, toIndex = ").append(toIndex).append(", head = ")
                                    .append(mStack.get(0));
                            DagLog.noop();
                            continue;
                        }
                        // Copied because mStack keeps changing as the search continues.
                        final List<Integer> saveCircle = new ArrayList<>(mStack);
                        "saveCircle = ".concat(String.valueOf(saveCircle));
                        DagLog.noop();
                        mIndexCircleList.add(saveCircle);
                    }
                    continue;
                }

                // 递归下一个
                dfsVisit(toIndex, vCount);
            }
        }

        // 出栈
        final Integer popIndex = mStack.pop();
        "popStack = ".concat(String.valueOf(popIndex));
        DagLog.noop();
        mStackMap[popIndex] = false;
    }

    /**
     * 生成成环的节点列表
     *
     * @param indexCircleList 成环的索引值列表，因为一个公共依赖结点，可能形成多个环
     */
    private void generateResult(List<List<Integer>> indexCircleList) {
        "generateResultList, indexCircleList = ".concat(String.valueOf(indexCircleList));
        DagLog.noop();
        // Result lists are recreated on each call.
        mDagNodeCircleList = new ArrayList<>();
        mCircleList = new LinkedList<>();

        for (List<Integer> circleIndexList : indexCircleList) {
            "generateResultList, circleIndexList = ".concat(String.valueOf(circleIndexList));
            DagLog.noop();
            // dfsVisit only saves paths longer than one vertex, so this skip guards against any
            // other input.
            if (circleIndexList == null || circleIndexList.size() < 2) { // 忽略环节点过少的情况
                continue;
            }

            // 递归找出所有的结点情况，比如 A -> B 可能对应 {A -> B} 多个结点
            traverseCircle(circleIndexList, 0);
        }
    }

    /**
     * Backtracks over every choice of node per edge: position i uses the edge from circleList[i]
     * to the next entry, wrapping to the first at the end. Example: cycle [0, 1] with edge 0>1
     * declared by X and Y, and edge 1>0 by Z, yields [X, Z] and [Y, Z].
     */
    private void traverseCircle(List<Integer> circleList, int curIndex) {
        new StringBuilder("traverseCircleList = ").append(circleList).append(", curIndex = ").append(curIndex);
        DagLog.noop();
        // An out-of-range position ends this branch quietly.
        if (curIndex >= 0 && curIndex < circleList.size()) {
            int nextIndex = curIndex + 1;
            if (nextIndex >= circleList.size()) { // 到最后一个，说明该闭环了
                nextIndex = 0;
            }
            Integer fromKeyIndex = circleList.get(curIndex);
            Integer toKeyIndex = circleList.get(nextIndex);
            new StringBuilder("traverseCircleList, fromIndex ").append(fromKeyIndex).append(", toKeyIndex = ")
                    .append(toKeyIndex).append(", curIndex = ").append(curIndex).append(", nextIndex = ").append(nextIndex);
            DagLog.noop();
            String edgeKey = edgeKey(fromKeyIndex, toKeyIndex);
            List<DagNode<KEY, EXTRA>> dagNodes = mEdgeDagNodeMap.get(edgeKey);

            "traverseCircleList, dagNodes = ".concat(String.valueOf(dagNodes));
            DagLog.noop();
            // A missing edge abandons this branch without saving a partial path.
            if (isEmptyCollection(dagNodes)) { // 正常是不会出现这种情况的，保险
                return;
            }
            for (DagNode<KEY, EXTRA> dagNode : dagNodes) { // 遍历所有的结点，不同的情况
                if (dagNode == null) { // 正常不会出现空，保险
                    DagLog.noop();
                    continue;
                }
                mCircleList.add(dagNode);
                // At the last position the path holds one node per edge and is copied, since
                // mCircleList is shared and keeps changing.
                if (curIndex == circleList.size() - 1) { // 最后一个
                    // 保存这一条链路
                    new StringBuilder("traverseCircleList, saveCirclePath = ").append(mCircleList);
                    DagLog.noop();
                    mDagNodeCircleList.add(new ArrayList<>(mCircleList));
                } else {
                    // 遍历下一个
                    traverseCircle(circleList, nextIndex);
                }
                // 出栈
                mCircleList.removeLast();
            }
        }
    }

    /**
     * list 中是否包含指定值 index 之后节点
     */
    private static <T> int indexOfFrom(List<T> list, T value, int fromIndex) {
        // Returns the first index at or after fromIndex whose element equals value, or -1. A
        // fromIndex equal to size, as when checking after the last element, also gives -1, meaning
        // no repeat.
        if (isEmptyCollection(list)) {
            return -1;
        }
        final int size = list.size();
        if (fromIndex >= 0 && fromIndex < size) {
            if (value == null) {
                for (int i = fromIndex; i < size; i++) {
                    if (list.get(i) == null) {
                        return i;
                    }
                }
            } else {
                for (int i = fromIndex; i < size; i++) {
                    if (value.equals(list.get(i))) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    private static String edgeKey(int fromKey, int toKey) {
        // Joins two indices with '>', e.g. (3, 7) gives "3>7"; the separator keeps (1, 23) and
        // (12, 3) apart.
        return fromKey + ">" + toKey;
    }

    private static <T> boolean isEmptyCollection(Collection<T> collection) {
        // Null counts as empty.
        return collection == null || collection.isEmpty();
    }
}
