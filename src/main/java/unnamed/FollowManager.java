/*
 * Wraps the IM FollowService behind a lazily created singleton and turns its raw Follow results
 * into Boolean or uid-list answers for ApiEventListener callers. Every request passes 0 as a
 * leading argument, and "following" always means status FOLLOWING or BOTHWAY_FOLLOW. Successful
 * follows and unfollows, the preload of followings and each change pushed through followListener
 * are mirrored into FollowStatusCache, so isFollowing reads there reflect the latest server
 * answer. batchFollow fans out over follow2 and joins the replies through state shared by its
 * callbacks.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Follow;
import com.alibaba.wukong.im.FollowListener;
import com.alibaba.wukong.im.FollowService;
import com.alibaba.wukong.im.IMEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注模块操作管理类
 */
public final class FollowManager {

	/**
	 * Created on first getInstance call and kept for the life of the process.
	 */
	private static FollowManager instance;

	/**
	 * synchronized so two threads racing on the first call cannot build two managers.
	 */
	public static synchronized FollowManager getInstance() {
		if (instance == null) {
			instance = new FollowManager();
		}
		return instance;
	}

	/**
	 * 关注接口
	 */
	public final void follow2(long openId, final ApiEventListener<Boolean> listener) {
		// The listener receives true only when the returned status is FOLLOWING or BOTHWAY_FOLLOW. A
		// null result or any other status gives false.
		IMEngine.getIMService(FollowService.class).follow(0, openId, new Callback() {
			@Override
			public final void onSuccess(Object o) {
				Follow follow = (Follow) o;
				if (follow != null && (follow.getStatus() == Follow.FollowStatus.FOLLOWING || follow.getStatus() == Follow.FollowStatus.BOTHWAY_FOLLOW)) {
					// The cache is keyed by the openId the server returned, not by the argument,
					// so a reply about a different user updates that user's entry.
					FollowStatusCache.getInstance().setFollowing(follow.getOpenId(), true);
					if (listener != null) {
						listener.onDataReceived(true);
					}
				} else if (listener != null) {
					listener.onDataReceived(false);
				}
			}

			@Override
			public final void onException(String s, String s1) {
				if (listener == null) {
					return;
				}
				listener.onException(s, s1);
			}

			@Override
			public final void onProgress(Object o, int i) {
			}
		});
	}

	/**
	 * 取消关注接口
	 */
	public final void unfollow2(long openId, final ApiEventListener<Boolean> listener) {
		IMEngine.getIMService(FollowService.class).unfollow(0, openId, new Callback() {
			@Override
			public final void onSuccess(Object o) {
				Follow follow = (Follow) o;
				// Success here means the returned status is no longer a following one; the cache
				// is then set to false and the listener is told true, meaning the unfollow took
				// effect.
				if (follow != null && !(follow.getStatus() == Follow.FollowStatus.FOLLOWING || follow.getStatus() == Follow.FollowStatus.BOTHWAY_FOLLOW)) {
					FollowStatusCache.getInstance().setFollowing(follow.getOpenId(), false);
					if (listener != null) {
						listener.onDataReceived(true);
					}
				}
			}

			@Override
			public final void onException(String s, String s1) {
				if (listener == null) {
					return;
				}
				listener.onException(s, s1);
			}

			@Override
			public final void onProgress(Object o, int i) {
			}
		});
	}

	/**
	 * Follows each of the users; once every answer is in, the listener gets the uids now followed,
	 * or the last error when none was.
	 */
	public final void batchFollow(final List<Long> openIds, final ApiEventListener<List<Long>> listener) {
		// One-element arrays and the shared list let the per-user callbacks below mutate state
		// that outlives this call; pending also serves as the lock for all three.
		final List<Long> followed = new ArrayList<>();
		final String[] error = new String[2];
		final int[] pending = {openIds.size()};
		// With no uids no callback would ever fire, so the empty result is delivered at once
		// instead.
		if (openIds.isEmpty()) {
			if (listener != null) {
				listener.onDataReceived(followed);
			}
			return;
		}
		for (final Long openId : openIds) {
			follow2(openId, new ApiEventListener<Boolean>() {
				@Override
				public final void onDataReceived(Boolean ok) {
					// A false answer from follow2 counts as neither followed nor failed, but still
					// uses up one pending slot.
					done(Boolean.TRUE.equals(ok) ? openId : null, null, null);
				}

				@Override
				public final void onException(String code, String reason) {
					done(null, code, reason);
				}

				// Only the call that brings pending to zero reaches the reporting step, so the
				// listener is told once, after all replies. E.g. uids 1, 2, 3 where 1 follows, 2
				// answers false and 3 errors: the listener gets [1]. If only 3 had been tried and
				// errored, it gets onException with that code; if every answer was false with no
				// error, it gets an empty list.
				private void done(Long uid, String code, String reason) {
					synchronized (pending) {
						if (uid != null) {
							followed.add(uid);
						} else if (code != null) {
							// A later error overwrites an earlier one, so only the last failure is
							// reported.
							error[0] = code;
							error[1] = reason;
						}
						if (--pending[0] > 0 || listener == null) {
							return;
						}
					}
					if (followed.isEmpty() && error[0] != null) {
						listener.onException(error[0], error[1]);
					} else {
						listener.onDataReceived(followed);
					}
				}
			});
		}
	}

	/**
	 * 关注列表接口
	 */
	public final void listFollowingIds(int offset, int pageSize, final ApiEventListener<List<Long>> listener) {
		// offset and pageSize pass straight through; only entries in a following state become
		// uids, and a null or empty page yields an empty list.
		IMEngine.getIMService(FollowService.class).listFollowings(offset, 0, pageSize, new Callback() {
			@Override
			public final void onSuccess(Object o) {
				List<Follow> followList = (List<Follow>) o;
				if (listener != null) {
					List<Long> openIds = new ArrayList<>();
					if (followList != null && followList.size() > 0) {
						for (Follow follow : followList) {
							if (follow == null) {
								continue;
							}
							if (follow.getStatus() == Follow.FollowStatus.FOLLOWING || follow.getStatus() == Follow.FollowStatus.BOTHWAY_FOLLOW) {
								openIds.add(follow.getOpenId());
							}
						}
						listener.onDataReceived(openIds);
					} else {
						listener.onDataReceived(openIds);
					}
				}
			}

			@Override
			public final void onException(String s, String s1) {
				if (listener == null) {
					return;
				}
				listener.onException(s, s1);
			}

			@Override
			public final void onProgress(Object o, int i) {
			}
		});
	}

	/**
	 * 预加载已关注列表
	 */
	public final void preloadFollowings() {
		// Fetches the first 1000 followings from offset 0; anything beyond that is not preloaded.
		IMEngine.getIMService(FollowService.class).listFollowings(0, 0, 1000, new Callback() {
			@Override
			public final void onSuccess(Object o) {
				List<Follow> followList = (List<Follow>) o;
				if (followList != null && followList.size() > 0) {
					for (Follow follow : followList) {
						if (follow == null) {
							continue;
						}
						if (follow.getStatus() == Follow.FollowStatus.FOLLOWING || follow.getStatus() == Follow.FollowStatus.BOTHWAY_FOLLOW) {
							FollowStatusCache.getInstance().setFollowing(follow.getOpenId(), true);
						} else {
							// Entries in other states are written as false, overwriting any older
							// true for that user.
							FollowStatusCache.getInstance().setFollowing(follow.getOpenId(), false);
						}
					}
				}
			}

			// Failures are dropped, leaving the cache as it was.
			@Override
			public final void onException(String s, String s1) {
			}

			@Override
			public final void onProgress(Object o, int i) {
			}
		});
	}

	/**
	 * Public so the owner can register it for change events; it applies the same true/false rule
	 * as the preload to each changed entry.
	 */
	public FollowListener followListener = new FollowListener() {
		@Override
		public final void onChanged(List<Follow> list) {
			if (list != null && list.size() > 0) {
				for (Follow follow : list) {
					if (follow == null) {
						continue;
					}
					if (follow.getStatus() == Follow.FollowStatus.FOLLOWING || follow.getStatus() == Follow.FollowStatus.BOTHWAY_FOLLOW) {
						FollowStatusCache.getInstance().setFollowing(follow.getOpenId(), true);
					} else {
						FollowStatusCache.getInstance().setFollowing(follow.getOpenId(), false);
					}
				}
			}
		}
	};
}
