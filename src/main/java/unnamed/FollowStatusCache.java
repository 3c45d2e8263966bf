/*
 * Keeps an in-memory map of follow status per followed user, scoped to the signed-in account.
 * FollowManager writes it after follow, unfollow, preload and change events, and readers query it
 * by openId.
 */
package unnamed;

import com.alibaba.doraemon.performance.DDStringBuilder;
import com.alibaba.doraemon.performance.DDStringBuilderProxy;

import java.util.HashMap;
import java.util.Map;

public final class FollowStatusCache {

	/**
	 * Lazily created singleton; every caller shares the one map below.
	 */
	private static FollowStatusCache instance;

	public static synchronized FollowStatusCache getInstance() {
		if (instance == null) {
			instance = new FollowStatusCache();
		}
		return instance;
	}

	//uidOpenId
	private Map<String, Boolean> followStatusMap = new HashMap<>();

	public final boolean isFollowing(long openId) {
		// A user never written is looked up as null and handed to NumberParser.parseBoolean with
		// false as the fallback.
		return NumberParser.parseBoolean(followStatusMap.get(buildKey(openId)), false);
	}

	public final void setFollowing(long openId, boolean isFollowing) {
		followStatusMap.put(buildKey(openId), isFollowing);
	}

	/**
	 * Prefixes the current account's uid, so entries from one account do not answer for another;
	 * e.g. uid 7 and openId 42 give the key "7_42".
	 */
	private static String buildKey(long openId) {
		DDStringBuilder sb = DDStringBuilderProxy.getDDStringBuilder();
		sb.append(AppContextHolder.get().account.getCurrentUid()).append("_").append(openId);
		return sb.toString();
	}
}
