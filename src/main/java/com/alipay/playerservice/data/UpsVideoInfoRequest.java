/*
 * Answers a play-info request for one video, first from a cache keyed by vid and otherwise through
 * an OnlineVideoRequest, with an optional locally built fallback posted on the main looper. The
 * done flag makes only the first of online success, online error or fallback reach the callback.
 * The canceled flag drops results in deliverResult and on the error path. Successful online
 * results are cached even when they arrive after another outcome was delivered.
 */
package com.alipay.playerservice.data;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.player.util.Logger;
import com.alipay.playerservice.PlayVideoInfo;
import com.alipay.playerservice.PlayerConfig;
import com.alipay.playerservice.data.request.OnVideoRequestListener;
import com.alipay.playerservice.data.request.OnlineVideoRequest;
import com.alipay.playerservice.error.VideoRequestError;
import com.alipay.playerservice.statistics.PlayTimeTrack;
import com.alipay.playerservice.util.UpsSwitch;


/**
 * UPS播放信息请求
 */
public class UpsVideoInfoRequest implements IVideoInfoRequest {
	private Context						context;
	private PlayTimeTrack				playTimeTrack;
	private PlayerConfig				playerConfig;

	/**
	 * 是否已经返回播放信息
	 */
	private boolean						done		= false;

	/**
	 * 是否已取消
	 */
	boolean								canceled;

	/**
	 * 当前请求的播放信息
	 */
	private PlayVideoInfo				playVideoInfo;

	/**
	 * Bound to the main looper, so the fallback runnable always runs on the main thread whatever
	 * thread calls requestVideoInfo.
	 */
	private Handler						mainHandler	= new Handler(Looper.getMainLooper());

	public UpsVideoInfoRequest(Context context, PlayerConfig playerConfig, PlayTimeTrack playTimeTrack) {
		this.context = context;
		this.playTimeTrack = playTimeTrack;
		this.playerConfig = playerConfig;
	}

	/**
	 * 是否需要字幕
	 */
	private boolean	needSubtitle	= false;

	@Override
	public final void requestVideoInfo(final PlayVideoInfo playInfo, final Callback callback) {
		this.playVideoInfo = playInfo;
		// Passing null removes every pending callback and message on this handler.
		mainHandler.removeCallbacksAndMessages(null);

		if (playInfo != null) {
			//读取缓存
			SdkVideoInfo cacheVideoInfo = UpsCacheManager.get(playInfo.vid);
			// A cache hit returns at once, so no online request is made and no fallback is
			// scheduled; the request tag is overwritten so the cached object carries this call's
			// tag.
			if (cacheVideoInfo != null) {
				cacheVideoInfo.requestTag = playInfo.requestTag;

				Logger.d("UpsVideoInfoRequest", "request, queryCache success, return from cache!");
				deliverResult(cacheVideoInfo, callback);
				return;
			}
		}

		//构造在线请求对象
		OnlineVideoRequest onlineVideoRequest = new OnlineVideoRequest(context, playerConfig, playTimeTrack);
		onlineVideoRequest.subtitleEnabled = needSubtitle;

		//构造播放对象
		final SdkVideoInfo videoInfo = new SdkVideoInfo(playInfo);
		if (context != null && UpsSwitch.isUpsV2Enabled()) {
			Logger.d("UpsVideoInfoRequest", "use ups v2");
			videoInfo.upsInterfaceVersion = 2;
			videoInfo.compress = UpsSwitch.getCompress(context);
		}
		// With qxdEnabled false, createPlayVideoInfo never sets the qxd parameter, so the
		// requested quality is not sent.
		videoInfo.qxdEnabled = false;
		// Must be reset before requestVideo, because for play types 2 and 4 the listener fires
		// synchronously inside that call.
		done = false;
		if (!playInfo.skipExtraParams) {
			onlineVideoRequest.extraParams = playInfo.extraParams;
		}
		onlineVideoRequest.requestVideo(videoInfo, "normal_load", new OnVideoRequestListener() {
			@Override
			public void onSuccess(SdkVideoInfo info) {
				if (!done) {
					done = true;
					deliverResult(info, callback);
				}

				// Cached even when the fallback already won, so a later request for the same vid
				// is served from the cache.
				UpsCacheManager.put(playInfo.vid, info);
			}

			@Override
			public void onError(VideoRequestError error) {
				if (!done) {
					done = true;
					Logger.e("UpsVideoInfoRequest", "OnlineVideoRequest 播放信息获取失败");
					// done is already true here, so a cancelled error still stops the pending
					// fallback from delivering.
					if (canceled) {
						Logger.d("UpsVideoInfoRequest", "playRequest isCanceled, return ");
						return;
					}

					callback.onFailure(error);
				}
			}
		});

		// After 2000 ms without a reply, delivers locally built info. A newer request on this
		// instance removes the pending fallback.
		if (playInfo.enableTimeoutFallback) {
			// 超时未返回时使用本地构造的播放信息
			mainHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (!done) {
						done = true;
						SdkVideoInfo info = new SdkVideoInfo(playInfo);
						// The start point comes from the instance field, which holds the info of
						// the latest call.
						info.startPoint = playVideoInfo.startPoint;// 设置起播点

						deliverResult(info, callback);
					}
				}
			}, 2000);
		}
	}

	@Override
	public final void cancel() {
		// Only sets the flag; the online request and fallback still run and mark done, but their
		// results are dropped.
		canceled = true;
	}

	/**
	 * Single delivery point for successes, so cancellation is honoured for cache, online and
	 * fallback results alike.
	 */
	public final void deliverResult(SdkVideoInfo info, Callback callbackRef) {
		if (canceled) {
			return;
		}
		callbackRef.onSuccess(info);
	}
}
