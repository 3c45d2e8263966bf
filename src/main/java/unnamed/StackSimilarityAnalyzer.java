/*
 * Finds the sample range whose stacks share the deepest common bottom. The constructor records the
 * sample count, the wall span from first to last sample and the deepest stack. findRepeatPattern
 * tries every pair x<y. For each pair it takes the minimum bottom-up common frame count between
 * sample x and each of samples x+1..y, memoized by "x:i", and scores the pair as a StackInfo. It
 * keeps the best by compareTo and then sets its bottom depth via computeBottomDeep.
 * getSimilarElement maps a chosen StackInfo back to a frame. The cache assumes the list does not
 * change after construction.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.android.dingtalk.anrcanary.base.stack.AnnotatedStackTraceElement;
import com.alibaba.android.dingtalk.anrcanary.data.StackInfo;
import com.alibaba.android.dingtalk.anrcanary.data.StackTraceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 栈相似度分析
 *
 */
public final class StackSimilarityAnalyzer {

    /**
     * 栈比较结果的缓存，key是"startIndex:endIndex"，value是两个栈的公共栈帧数量
     */
    private final Map<String, Integer> similarityCache = new HashMap<>();

    /**
     * Kept by reference from the caller; not copied.
     */
    private final List<StackTraceInfo> stackInfos;

    /**
     * 可分析的栈数量
     */
    private final int stackCount;

    /**
     * 墙上运行时间跨度
     */
    private float wallTimeSpan;

    /**
     * 最大栈帧数量
     */
    private float maxFrameCount;

    public StackSimilarityAnalyzer(List<StackTraceInfo> stackInfos) {
        this.stackInfos = stackInfos;
        this.stackCount = stackInfos == null ? 0 : stackInfos.size();

        computeStats();
    }

    /**
     * 计算最大的栈帧数量，以及时间跨度
     */
    private void computeStats() {
        // With 0 or 1 samples both statistics stay 0, which makes both public methods return null.
        if (!CanaryUtils.isEmpty(stackInfos) && stackCount > 1) {

            long startTime = stackInfos.get(0).getWallTime();
            long endTime = stackInfos.get(stackCount - 1).getWallTime();

            // Example: first sample at 1000 and last at 5000 gives 4000.
            wallTimeSpan = endTime - startTime;

            int maxFrames = 0;
            for (StackTraceInfo stackInfo : stackInfos) {
                if (stackInfo == null) {
                    continue;
                }

                AnnotatedStackTraceElement[] stackTraceElements = stackInfo.getStackTraceElements();
                // A null frame array counts as depth 0.
                int currentSize = stackTraceElements == null ? 0 : stackTraceElements.length;
                maxFrames = Math.max(maxFrames, currentSize);
            }

            maxFrameCount = maxFrames;
        }
    }

    /**
     * 发现最优的重复栈区间
     *
     * @param fbToken FallBack Token
     * @return 最优的重复栈区间，null代表不存在重复栈
     */
    public final StackInfo findRepeatPattern(String fbToken) {
        if (CanaryUtils.isEmpty(stackInfos) || stackCount <= 1) {
            return null;
        }

        if (maxFrameCount <= 0 || wallTimeSpan <= 0) {
            return null;
        }

        StackInfo globalBest = null;
        // All O(n²) pairs are tried. The cache ensures each "x:i" comparison is computed once,
        // even though every y re-walks i from x+1.
        for (int x = 0; x < stackCount - 1; x++) {

            StackInfo localBest = null;

            for (int y = x + 1; y < stackCount; y++) {
                StackInfo current = null;
                if (x < y) {
                    StackTraceInfo yStack = stackInfos.get(y);
                    StackTraceInfo xStack = stackInfos.get(x);

                    if (yStack != null && xStack != null) {
                        // The fraction of the full span covered by x..y. Example: x at 2000, y at
                        // 3000, span 4000 gives 0.25.
                        float weight = (yStack.getWallTime() - xStack.getWallTime()) / wallTimeSpan;

                        int minimumFrameCount = Integer.MAX_VALUE;
                        // Every sample in x+1..y is compared with x, not with its neighbour, so
                        // the minimum is the depth all of them share with x. Example: counts 12, 9
                        // and 10 give 9.
                        for (int i = x + 1; i <= y; i++) {
                            int creator = x;
                            int receiver = i;

                            String key = creator + ":" + receiver;
                            Integer similarFrameCount = similarityCache.get(key);
                            if (similarFrameCount == null) {
                                StackTraceInfo leftElement = stackInfos.get(creator);
                                StackTraceInfo rightElement = stackInfos.get(receiver);
                                if (leftElement == null || rightElement == null) {
                                    // The -1 for a missing sample is not cached. It drives the
                                    // minimum to ≤0 and rejects the range.
                                    similarFrameCount = -1;
                                } else {
                                    similarFrameCount = countCommonFrames(
                                            leftElement.getStackTraceElements(), rightElement.getStackTraceElements());
                                    similarityCache.put(key, similarFrameCount);
                                }
                            }

                            minimumFrameCount = Math.min(minimumFrameCount, similarFrameCount);

                            // Once the minimum is ≤0, this x..y range is rejected without
                            // comparing the remaining samples.
                            if (minimumFrameCount <= 0) {
                                break;
                            }

                        }

                        if (minimumFrameCount == Integer.MAX_VALUE || minimumFrameCount <= 0) {
                            current = null;
                        } else {
                            // Depth ratio example: 9 shared frames with a deepest stack of 20
                            // gives 0.45.
                            current = new StackInfo(
                                    stackCount, (int) maxFrameCount, x, y,
                                    weight, minimumFrameCount / maxFrameCount, minimumFrameCount
                            );
                        }

                    }
                }

                // compareTo < 0 means current ranks higher. On ties the earlier candidate stays:
                // the smaller y here, the smaller x for globalBest.
                if (current != null && (localBest == null || localBest.compareTo(current) < 0)) {
                    localBest = current;
                }
            }

            if (localBest != null && (globalBest == null || globalBest.compareTo(localBest) < 0)) {
                globalBest = localBest;
            }
        }

        if (globalBest != null) {
            // Only the winning range gets a bottom depth.
            globalBest.setBottomDeep(computeBottomDeep(fbToken));
        }

        return globalBest;
    }

    /**
     * 取出重复栈的某个栈帧
     *
     * @param stackInfo 重复栈区间
     * @return 重复栈的某个栈帧
     */
    public final StackTraceElement getSimilarElement(StackInfo stackInfo) {
        if (CanaryUtils.isEmpty(stackInfos) || stackCount <= 1) {
            return null;
        }

        if (maxFrameCount <= 0 || wallTimeSpan <= 0) {
            return null;
        }

        if (stackInfo == null || !stackInfo.isValid()) {
            return null;
        }

        // The start index is the range's first sample x, whose stack was compared with all the
        // others.
        StackTraceInfo element = stackInfos.get(stackInfo.getStartFrameIndex());
        if (element == null) {
            return null;
        }

        AnnotatedStackTraceElement[] stackTraceElements = element.getStackTraceElements();
        if (stackTraceElements == null || stackTraceElements.length < stackInfo.getContinuousSimilarDeep()) {
            return null;
        }

        // The shared depth counts from the bottom, so this index is the topmost shared frame.
        // Example: length 30 and depth 9 give index 21; indices 21..29 are the shared ones.
        AnnotatedStackTraceElement traceElement = stackTraceElements[stackTraceElements.length - stackInfo
                .getContinuousSimilarDeep()];
        return traceElement == null ? null : traceElement.getStackTraceElement();
    }

    /**
     * 在最后一个栈中，从栈底向上找出首个与fbToken匹配的栈帧的深度
     */
    private int computeBottomDeep(String fbToken) {

        // Returns -1 for no token or "fakeIdle", and Integer.MAX_VALUE when the last sample has no
        // frames or nothing matches.
        if (TextUtils.isEmpty(fbToken) || fbToken.equals("fakeIdle")) {
            return -1;
        }

        // Only the most recent sample is searched.
        StackTraceInfo stackTraceInfo = stackInfos.get(stackInfos.size() - 1);
        if (stackTraceInfo == null) {
            return Integer.MAX_VALUE;
        }

        AnnotatedStackTraceElement[] stackTraceElements = stackTraceInfo.getStackTraceElements();
        if (CanaryUtils.isArrayEmpty(stackTraceElements)) {
            return Integer.MAX_VALUE;
        }
        int k = stackTraceElements.length;

        //根据fbToken来做模式匹配的串列表
        List<String> patterns = new ArrayList<>();

        //从下向上检查栈帧，只要有一层与匹配串包含有相同文本，则这一层往下都特征不唯一
        if (fbToken.startsWith("IdleHandler:")) {
            // Drops the 12-character "IdleHandler:" prefix, so "IdleHandler:com.x.Idle" gives
            // "com.x.Idle".
            patterns.add(fbToken.substring(12));
        } else {
            MessageTagParser parser = new MessageTagParser(fbToken);
            patterns.add(parser.braceText);
            String tempText2 = parser.parenText;
            // Frames of the plain android.os.Handler class do not count as matches.
            if (!"android.os.Handler".equals(tempText2)) {
                patterns.add(tempText2);
            }
        }

        int i = 0;
        for (; i < k; i++) {

            AnnotatedStackTraceElement stackTraceElement = stackTraceElements[k - 1 - i];
            if (stackTraceElement == null) {
                continue;
            }
            StackTraceElement element = stackTraceElement.getStackTraceElement();
            if (element == null) {
                continue;
            }
            String className = element.getClassName();
            if (className == null) {
                continue;
            }

            boolean matched = false;
            for (String pattern : patterns) {
                // A substring match, so the pattern "Task" also matches a class named
                // "MyTaskRunner".
                if (className.contains(pattern)) {
                    matched = true;
                    break;
                }
            }

            if (matched) {
                // The depth is 1-based from the bottom, so a match on the bottom frame returns 1.
                return i + 1;
            }

        }

        return Integer.MAX_VALUE;
    }

    /**
     * 比较
     * <p>作为原则，只有在类名和方法名都是完全一样的情况下，我们才说它们是具有重复特征的</p>
     *
     * @param leftElements  起始栈帧
     * @param rightElements 终止栈帧
     * @return 从栈底开始连续相同的栈帧数量，参数为空时返回-1
     */
    private static int countCommonFrames(AnnotatedStackTraceElement[] leftElements, AnnotatedStackTraceElement[] rightElements) {
        // 参数检查
        if (CanaryUtils.isArrayEmpty(leftElements) || CanaryUtils.isArrayEmpty(rightElements)) {
            return -1;
        }

        // 取最小值
        int maxRange = Math.min(leftElements.length, rightElements.length);

        // 计数 相同栈帧数量
        int i = 0;
        int c = 0;
        for (; i < maxRange; i++) {

            // Both arrays are read from their last index, the stack bottom, so stacks of different
            // length align at the bottom. Example: [t1,b,c,loop] and [t2,b,c,loop] give 3.
            AnnotatedStackTraceElement abstractLeftElement = leftElements[leftElements.length - 1 - i];
            AnnotatedStackTraceElement abstractRightElement = rightElements[rightElements.length - 1 - i];

            StackTraceElement leftElement = abstractLeftElement.getStackTraceElement();
            StackTraceElement rightElement = abstractRightElement.getStackTraceElement();

            //都为空也是相似的
            if (leftElement == null && rightElement == null) {
                // Two frames that both lack a StackTraceElement count as equal and extend the run.
                c++;
                continue;
            }

            //不完全相等，结束
            if (leftElement == null || rightElement == null) {
                break;
            }

            String m1 = leftElement.getClassName();
            String m2 = leftElement.getMethodName();

            String n1 = rightElement.getClassName();
            String n2 = rightElement.getMethodName();

            //必须全部相同
            if (CanaryUtils.safeEquals(m1, n1) && CanaryUtils.safeEquals(m2, n2)) {
                c++;
            } else {
                break;
            }
        }

        return c;
    }

}
