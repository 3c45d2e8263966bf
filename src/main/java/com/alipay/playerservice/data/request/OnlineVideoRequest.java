/*
 * Turns an SdkVideoInfo plus player configuration into UPS request parameters and hands them to
 * UpsService. The constructor captures the cookie and user agent from the configuration.
 * requestVideo either returns the info to the listener directly for play types 2 and 4, or starts
 * request timing, builds the parameter object and network settings, fills default extra params
 * when none were set, and calls the service. The public fields extraParams and subtitleEnabled
 * only take effect if set before requestVideo.
 */
package com.alipay.playerservice.data.request;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alipay.mobile.beehive.utils.LogUtils;
import com.alipay.player.util.OrangeConfigProxy;
import com.alipay.player.util.PlayerEgg;
import com.alipay.playerservice.PlayerConfig;
import com.alipay.playerservice.data.MediaMap;
import com.alipay.playerservice.data.SdkVideoInfo;
import com.alipay.playerservice.data.request.service.UpsService;
import com.alipay.playerservice.statistics.PlayTimeTrack;
import com.alipay.playerservice.util.DrmManager;
import com.alipay.playerservice.util.PlayerUtil;
import com.ut.device.UTDevice;
import com.youku.upsplayer.request.NetworkParameter;
import com.youku.upsplayer.request.PlayVideoInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 在线视频信息请求类
 */
public class OnlineVideoRequest {

	/**
	 * 上下文
	 */
	private Context									context;

	/**
	 * 播放配置信息
	 */
	private PlayerConfig							playerConfig;

	/**
	 * cookie
	 */
	private String									cookie;

	/**
	 * userAgent信息
	 */
	private String									userAgent;

	/**
	 * 时间跟踪器
	 */
	private PlayTimeTrack							playTimeTrack;

	/**
	 * 超时长配置
	 */
	private int										timeout			= 50000;

	/**
	 * 额外参数信息
	 */
	public Map<String, String>						extraParams;

	/**
	 * When true, createPlayVideoInfo adds subtitle to media_type; otherwise only standard and
	 * audio are requested.
	 */
	public boolean									subtitleEnabled	= false;	// 是否需要字幕

	public OnlineVideoRequest(Context context, PlayerConfig playerConfig, PlayTimeTrack playTimeTrack) {
		this.context = context;
		// playerConfig and its configParams map must be non-null, or construction throws a
		// NullPointerException.
		this.cookie = playerConfig.configParams.get("cookie");
		this.userAgent = playerConfig.userAgent;
		this.playTimeTrack = playTimeTrack;
		this.playerConfig = playerConfig;
	}

	/**
	 * 请求播放信息
	 * 
	 * @param videoInfo
	 *            点播信息对象
	 * @param loadType
	 *            调用类型
	 * @param listener
	 *            完成回调
	 */
	public final void requestVideo(SdkVideoInfo videoInfo, String loadType, OnVideoRequestListener listener) {
		LogUtils.debug("OnlineVideoRequest", "获取正片信息 getVideoUrl");
		// These types skip UPS entirely; the listener is called synchronously on the caller's
		// thread before requestVideo returns.
		if (videoInfo.playType == 2 || videoInfo.playType == 4) {
			//该类型不请求UPS，直接回调
			listener.onSuccess(videoInfo);
		} else {
			PlayTimeTrack playTimeTrack = this.playTimeTrack;
			if (playTimeTrack != null) {
				// 开始请求播放信息(UPS服务获取播放地址)
				playTimeTrack.trackRequestStart();
			}

			PlayVideoInfo playVideoInfo = createPlayVideoInfo(videoInfo, loadType);
			UpsService service = new UpsService(context, playerConfig, this.playTimeTrack);
			NetworkParameter netParam = createNetworkParameter();
			// The default map is stored in the field, so later calls on this instance reuse
			// needad=0 and needbf=1 rather than rebuilding them.
			if (extraParams == null) {
				// 默认参数
				extraParams = new HashMap<String, String>(2);
				extraParams.put("needad", "0");
				extraParams.put("needbf", "1");

			}
			service.request(playVideoInfo, extraParams, netParam, videoInfo, listener, loadType);
		}
	}

	/**
	 * 创建网络请求框架参数
	 * 
	 * @return 网络请求框架参数
	 */
	private NetworkParameter createNetworkParameter() {
		NetworkParameter netParam = new NetworkParameter();
		// The same timeout value is used for both connect and read.
		netParam.connect_timeout = timeout;
		netParam.read_timeout = timeout;
		netParam.cookie = cookie;
		netParam.userAgent = userAgent;
		return netParam;
	}

	/**
	 * 创建UPS请求对象
	 * 
	 * @param videoInfo
	 *            视频信息对象
	 * @param loadType
	 *            调用类型
	 * @return UPS请求对象
	 */
	private PlayVideoInfo createPlayVideoInfo(SdkVideoInfo videoInfo, String loadType) {
		PlayVideoInfo playVideoInfo = new PlayVideoInfo();
		playVideoInfo.upsInterfaceVersion = videoInfo.upsInterfaceVersion;
		playVideoInfo.compress = videoInfo.compress;
		if (videoInfo.qxdEnabled) {
			int p = videoInfo.quality;
			// Maps the internal quality code to the qxd string: quality 2 gives "2", 1 gives "3",
			// 0 gives "4"; an unmapped value such as 3 gives an empty string.
			String qxd = p == 5 ? "1" : p == 2 ? "2" : p == 1 ? "3" : p == 0 ? "4" : p == 4 ? "5" : "";
			playVideoInfo.qxd = qxd;
		}
		if (!TextUtils.isEmpty(videoInfo.getPsid())) {
			playVideoInfo.psid = videoInfo.getPsid();
		}

		// Values that PlayerUtil.isVid rejects are sent as showid, with vid set to empty.
		if (PlayerUtil.isVid(videoInfo.vid)) {
			// vid
			playVideoInfo.vid = videoInfo.vid;
		} else {
			playVideoInfo.vid = "";
			playVideoInfo.showid = videoInfo.vid;
		}
		if (!TextUtils.isEmpty(videoInfo.password)) {
			playVideoInfo.password = videoInfo.password;
		}
		if (!TextUtils.isEmpty(videoInfo.src)) {
			playVideoInfo.src = videoInfo.src;
		}
		// 语言环境信息
		playVideoInfo.language = videoInfo.language;
		// IP地址信息
		playVideoInfo.client_ip = PlayerUtil.getClientIp(this.context);
		// ccode precedence: the player configuration first, then the video info, then the fixed
		// default.
		if (!TextUtils.isEmpty(this.playerConfig.ccode)) {
			// 外部参数。通用参数
			playVideoInfo.ccode = this.playerConfig.ccode;
		} else {
			if (!TextUtils.isEmpty(videoInfo.ccode)) {
				playVideoInfo.ccode = videoInfo.ccode;
			} else {
				playVideoInfo.ccode = "01010101";
			}
		}

		// Zero means no sequence number, so the parameter is left out.
		if (videoInfo.showVideoSeq != 0) {
			playVideoInfo.show_videoseq = String.valueOf(videoInfo.showVideoSeq);
		}

		// utdid
		playVideoInfo.utid = UTDevice.getUtdid(this.context);
		// Integer division truncates to whole seconds: 12345678 ms becomes "12345".
		playVideoInfo.client_ts = String.valueOf(System.currentTimeMillis() / 1000);
		playVideoInfo.point = "1";
		// 多语言音轨参数
		playVideoInfo.audiolang = "1";

		// 字幕必须显式加入
		if (subtitleEnabled) {
			playVideoInfo.media_type = "standard,audio,subtitle";
		} else {
			playVideoInfo.media_type = "standard,audio";
		}

		// H.265 decision order: the per-video ban wins, then the egg override, then the caller's
		// h265Config, then defaultH265.
		boolean h265_forbid = videoInfo.notRequest265;
		PlayerConfig playerConfig = this.playerConfig;
		LogUtils.debug("OnlineVideoRequest", "createPlayVideoInfo --> isNotRequest265 :" + h265_forbid);
		boolean h265_Enable = false;
		if (h265_forbid) {
			// 禁止请求265
			h265_Enable = false;
		} else {
			if (PlayerEgg.getInstance().isUseH265()) {
				// 彩蛋中强制使用265编码
				h265_Enable = true;
			} else {
				// A non-empty value other than "0" enables H.265 only if it equals "H265" exactly;
				// for example "h265" disables it.
				if (TextUtils.isEmpty(playerConfig.h265Config) || playerConfig.h265Config.equals("0")) {
					// 调用方业务配置为空或者配置为0时，使用默认配置
					h265_Enable = playerConfig.defaultH265;
				} else {
					// 调用方业务显示配置
					h265_Enable = playerConfig.h265Config.equals("H265");
				}
			}
		}
		playVideoInfo.h265 = h265_Enable ? "1" : "0";
		// Network type 1 maps to "1000", types 2 to 4 share "4000", and any other value, including
		// unknown ones, maps to "9999".
		switch (PlayerUtil.getNetworkType(context)) {
			case 1:
				playVideoInfo.network = "1000";
				break;
			case 2:
			case 3:
			case 4:
				playVideoInfo.network = "4000";
				break;
			default:
				playVideoInfo.network = "9999";
				break;
		}
		// 起播实时请求
		playVideoInfo.tq = "0";
		// Compared case-insensitively; any other load type, including null, sends tq=1.
		if (!"normal_load".equalsIgnoreCase(loadType)) {// 非起播请求 tq=1
			playVideoInfo.tq = "1";
		}
		// 手机厂商
		playVideoInfo.brand = Build.BRAND;
		// 操作系统版本号
		playVideoInfo.os_ver = this.playerConfig.osVersion;
		// appVersion
		playVideoInfo.app_ver = this.playerConfig.appVersion;
		// mac地址
		playVideoInfo.mac = this.playerConfig.macAddress;
		// 用户凭证
		playVideoInfo.yktk = this.playerConfig.configParams.get("yktk");
		playVideoInfo.stoken = this.playerConfig.configParams.get("stoken");
		playVideoInfo.ptoken = this.playerConfig.configParams.get("ptoken");
		// If any DRM step throws, the error is logged and the request proceeds without
		// encryptR_client and key_index.
		try {
			//DRM加密参数
			LogUtils.debug("DrmManager", "播放请求前从安全保镖接口获取加密R1，将encryptR_client和key_index参数传给ups服务端");
			String keyIndex = DrmManager.getKeyIndex(context);
			String staticSafeEncrypt = DrmManager.staticSafeEncrypt(context, keyIndex, "");
			playVideoInfo.encryptR_client = PlayerUtil.encode(staticSafeEncrypt);
			playVideoInfo.key_index = keyIndex;
			LogUtils.debug("DrmManager", "encryptR_client:" + playVideoInfo.encryptR_client);
			LogUtils.debug("DrmManager", "key_index:" + keyIndex);
		} catch (Exception e) {
			LogUtils.error("OnlineVideoRequest", e);
		}

		// Sent as the decimal string of the numeric DRM type.
		playVideoInfo.drm_type = String.valueOf(videoInfo.drmType);

		//按配置开关下发dolby参数
		if ("1".equals(OrangeConfigProxy.getInstance().getConfig("network_retry_config", "dolby_switch", "0"))) {
			playVideoInfo.d_type = MediaMap.getDolbyType();
		}

		return playVideoInfo;
	}

}
