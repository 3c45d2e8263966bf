package com.alibaba.android.dingtalk.anrcanary.data;

/**
 * A run of stack samples [startFrameIndex, endFrameIndex] that share their bottom frames, as found
 * by unnamed.StackSimilarityAnalyzer. weight is the share of the sampled time the run covers,
 * similarity the shared frame count over the deepest sample, continuousSimilarDeep the shared count.
 */
public class StackInfo implements Comparable<StackInfo> {
    public final int stackCount;
    public final int maxFrameCount;
    public final int startFrameIndex;
    public final int endFrameIndex;
    public final float weight;
    public final float similarity;
    public final int continuousSimilarDeep;
    /**
     * Depth from the bottom of the first frame that belongs to the message's own dispatch; -1 when
     * the message gives nothing to match, Integer.MAX_VALUE when nothing matched.
     */
    public int bottomDeep = -1;

    public StackInfo(int stackCount, int maxFrameCount, int startFrameIndex, int endFrameIndex,
                     float weight, float similarity, int continuousSimilarDeep) {
        this.stackCount = stackCount;
        this.maxFrameCount = maxFrameCount;
        this.startFrameIndex = startFrameIndex;
        this.endFrameIndex = endFrameIndex;
        this.weight = weight;
        this.similarity = similarity;
        this.continuousSimilarDeep = continuousSimilarDeep;
    }

    public void setBottomDeep(int bottomDeep) {
        this.bottomDeep = bottomDeep;
    }

    public int getStartFrameIndex() {
        return startFrameIndex;
    }

    public int getContinuousSimilarDeep() {
        return continuousSimilarDeep;
    }

    /**
     * The shared frames must reach above the dispatch frames of the message, or they tell nothing
     * about the code that ran.
     */
    public boolean isValid() {
        return startFrameIndex < endFrameIndex && continuousSimilarDeep > 0 && continuousSimilarDeep > bottomDeep;
    }

    /**
     * A run that covers more time with more shared frames ranks higher; then the deeper one.
     */
    @Override
    public int compareTo(StackInfo other) {
        int c = Float.compare(weight * similarity, other.weight * other.similarity);
        return c != 0 ? c : Integer.compare(continuousSimilarDeep, other.continuousSimilarDeep);
    }
}
