package com.alibaba.android.dingtalkim.imtools.fastemotion;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The emotion search's recommendations for typed text: whether it is on, the longest text it takes, and the emotion
 * libraries to search for each keyword (from the server's configuration; empty until it sends some).
 */
public class RecommendSearchHelper {
    public boolean enabled;
    public int maxKeywordLength = 10;
    public final Map<String, List<String>> keywordLibMap = new HashMap<>();
}
