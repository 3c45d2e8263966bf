// Stand-in for the contact home's red-dot manager of new-member requests: the pending count of each org, as the
// request push (not here) hands it in, until the request list is opened.
package com.alibaba.android.user.contact.homepage.v3.ads;

import java.util.HashMap;
import java.util.Map;

public class OrgRequestAdsManager {
    private static final OrgRequestAdsManager INSTANCE = new OrgRequestAdsManager();

    private final Map<Long, Integer> counts = new HashMap<>();

    public static OrgRequestAdsManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addAds(long orgId, int count) {
        counts.put(orgId, getAds(orgId) + count);
    }

    public synchronized int getAds(long orgId) {
        Integer count = counts.get(orgId);
        return count != null ? count : 0;
    }

    public synchronized void clearAds(long orgId) {
        counts.remove(orgId);
    }
}
