/*
 * Downloads a bird-nest template file for an alert and hands it to the dynamic template service
 * for storage. fetchTemplate checks the alert, runs downloadSync on an IO executor and posts the
 * DownloadResult back to the main thread through mainHandler. downloadSync makes a synchronous
 * request to the multimedia file service. Its callback reads the saved file, checks that the text
 * parses as a JSON object, and stores it either as one template or as a group of templates. The
 * status these steps write into a shared DownloadResult is what the caller receives, and it stays
 * FAIL unless storage reports success.
 */
package com.alipay.mobile.fortunealertsdk.containermix.template.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.template.Template;
import com.alipay.android.app.template.service.DynamicTemplateService;
import com.alipay.android.app.template.service.DynamicTemplateService.TemplateStatus;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.birdnest.api.TemplateManager;
import com.alipay.mobile.fortunealertsdk.containermix.util.ContainerLog;
import com.alipay.mobile.fortunealertsdk.containermix.template.model.BirdNestTemplate;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.antfortune.wealth.home.cardcontainer.core.Alert;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * 鸟巢模板管理器
 *
 */
public final class BirdNestTemplateManager {

	private Context                context;
	private MultimediaFileService  fileService;
	private DynamicTemplateService templateService;
	/**
	 * Bound to the main looper, so DownloadCallback.onResult runs on the UI thread no matter which
	 * IO thread finished the download.
	 */
	private Handler                mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Keeps the application context rather than the passed one, and looks up both framework
	 * services once here; the download and save methods reuse them.
	 */
	public BirdNestTemplateManager(Context context) {
		this.context = context.getApplicationContext();
		fileService = (MultimediaFileService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaFileService.class.getName());
		templateService = (DynamicTemplateService) (Object) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(DynamicTemplateService.class.getName());
	}

	/**
	 * Returns without scheduling anything or calling the callback when the alert is null, is not a
	 * bird-nest alert, or has no resource id. template must be non-null, since downloadSync reads
	 * its URL.
	 */
	public final void fetchTemplate(final Alert alert, final BirdNestTemplate template, final DownloadCallback callback) {
		if (alert == null || !alert.isBirdNest()) {
			return;
		}
		if (TextUtils.isEmpty(alert.getResourceId())) {
			return;
		}
		//在 IO 线程中同步下载,结果回到主线程
		TaskScheduleService service = (TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
		Executor executor = service.acquireExecutor(TaskScheduleService.ScheduleType.IO);

		executor.execute(new Runnable() {
			public final void run() {
				// Runs the download on this IO thread; the result is held in a final local so the
				// posted Runnable can read it.
				final DownloadResult result = downloadSync(template);
				if (callback != null) {
					mainHandler.post(new Runnable() {
						@Override
						public final void run() {
							callback.onResult(result);
						}
					});
				}
			}
		});
	}

	private DownloadResult downloadSync(final BirdNestTemplate template) {
		// Starts as FAIL, so if no callback changes it before downLoadSync returns, the caller
		// sees FAIL. It is a mutable holder because the anonymous callback can change a field of a
		// final local but cannot reassign the local.
		final DownloadResult result = new DownloadResult(DownloadStatus.FAIL);
		APFileReq req = new APFileReq();
		req.setCloudId(template.getValidUrl());
		req.setSync(true);
		req.setBusinessId("wallet_fortune");//该值设置为wallet_fortune
		// The MD5 is sent only when the template has a non-empty one; otherwise the request
		// carries none.
		if (!TextUtils.isEmpty(template.getValidMD5())) {
			req.setMd5(template.getValidMD5());
		}
		req.setTimeout(15);
		ContainerLog.info("BirdNestTemplateManager", "download APFileReq : " + req.toString());
		fileService.downLoadSync(req, new APFileDownCallback() {

			public final void onDownloadStart(APMultimediaTaskModel taskModel) {
				ContainerLog.debug("BirdNestTemplateManager", template.tplId + " time=" + template.time + " onDownloadStart()");
			}

			public final void onDownloadProgress(APMultimediaTaskModel taskModel, int totalIncrement, long totalTransferred, long totalSize) {
				ContainerLog.debug("BirdNestTemplateManager", template.tplId + " time=" + template.time + " onDownloadProgress()");
			}

			public final void onDownloadBatchProgress(APMultimediaTaskModel taskModel, int completedFileCount, int totalFileCount, long totalTransferred, long totalSize) {
				ContainerLog.debug("BirdNestTemplateManager", template.tplId + " time=" + template.time + " onDownloadBatchProgress()");
			}

			public final void onDownloadFinished(APMultimediaTaskModel taskModel, APFileDownloadRsp downloadRsp) {
				String filePath;
				// A missing response, a missing request or an empty save path means there is no
				// file to read, so the result is FAIL.
				if (downloadRsp == null || downloadRsp.getFileReq() == null || TextUtils.isEmpty(downloadRsp.getFileReq().getSavePath())) {
					result.setStatus(DownloadStatus.FAIL);
					ContainerLog.error("BirdNestTemplateManager", template.tplId + " time=" + template.time + " onDownloadFinished() null downloadRsp");
					return;
				}
				filePath = downloadRsp.getFileReq().getSavePath();//下载的文件的本地路径

				ContainerLog.debug("BirdNestTemplateManager", template.tplId + " time=" + template.time + " onDownloadFinished() filePath: " + filePath);
				File file = new File(filePath);
				String line = "";
				StringBuilder sb = new StringBuilder();
				try {
					BufferedReader reader = new BufferedReader(new FileReader(file));
					// readLine drops line terminators, so the lines are joined with nothing
					// between them; a file with the lines {"a": and 1} becomes {"a":1}.
					while ((line = reader.readLine()) != null) {
						sb.append(line);
					}
					reader.close();
				} catch (IOException e) {
					ContainerLog.error("BirdNestTemplateManager", template.tplId + " time=" + template.time + " onDownloadFinished() exception: " + e);
				}
				if (TextUtils.isEmpty(sb)) {
					result.setStatus(DownloadStatus.FAIL);
					return;
				}
				String text = sb.toString();
				// Only text that fastjson can parse as a JSONObject is stored; the template's
				// group flag then decides whether the whole text is one template or an object
				// holding several.
				if (isJsonText(text)) {
					ContainerLog.info("BirdNestTemplateManager", template.tplId + " time=" + template.time + " onDownloadSuccess text");
					if (template.isGroup()) {
						saveTemplateGroup(result, template, text);
					} else {
						saveTemplate(result, template, text);
					}
				} else {
					ContainerLog.error("BirdNestTemplateManager", template.tplId + " time=" + template.time + " onDownloadFinished() text is not json: " + text);
					result.setStatus(DownloadStatus.FAIL);
				}
			}

			public final void onDownloadError(APMultimediaTaskModel taskModel, APFileDownloadRsp downloadRsp) {
				result.setStatus(DownloadStatus.FAIL);
				ContainerLog.error("BirdNestTemplateManager", template.tplId + " time=" + template.time + " onDownloadError() apMultimediaTaskModel: " + taskModel);
			}
		});
		// The status logged and returned is whatever the callback set during downLoadSync, or the
		// initial FAIL.
		ContainerLog.info("BirdNestTemplateManager", template.tplId + " time=" + template.time + " return status " + result.getStatus());
		return result;
	}

	/*保存模板*/
	private void saveTemplate(DownloadResult result, BirdNestTemplate template, String text) {
		// The downloaded text becomes the template's data, and the whole template serialized to
		// JSON is passed to the service as a one-entry map keyed by tplId.
		template.data = text;
		Map<String, String> templateMap = new HashMap<String, String>();
		templateMap.put(template.tplId, JSON.toJSONString(template));
		Map<String, TemplateStatus> saveResMap = templateService.handleBirdResponse(templateMap, context);
		if (saveResMap != null) {
			TemplateStatus statuus = saveResMap.get(template.tplId);
			ContainerLog.info("BirdNestTemplateManager", template.tplId + " time=" + template.time + " birdnest save status= " + statuus);
			//存储失败
			if (!TemplateStatus.ADD.equals(statuus) && !TemplateStatus.UPDATE.equals(statuus) && !TemplateStatus.EXIST.equals(statuus)) {
				result.setStatus(DownloadStatus.FAIL);
			} else {
				result.setStatus(DownloadStatus.SUCCESS);
			}
		} else {
			result.setStatus(DownloadStatus.FAIL);
		}
	}

	/*保存模版群*/
	private void saveTemplateGroup(DownloadResult result, BirdNestTemplate template, String text) {
		ContainerLog.info("BirdNestTemplateManager", template.tplId + " time=" + template.time + " start handle group download");
		try {
			Map<String, String> templateList = new HashMap<String, String>();
			// The text must be a JSON object whose top-level keys are template ids and whose
			// values are each template's data; for example {"t1":{...},"t2":{...}} yields two
			// templates, t1 and t2.
			JSONObject groupObj = JSONObject.parseObject(text);

			TemplateManager tm = new TemplateManager();
			String templateNative = JSON.toJSONString(template);
			Set<Map.Entry<String, Object>> entrySet = groupObj.entrySet();
			for (Map.Entry<String, Object> next : entrySet) {
				String groupKey = next.getKey();
				Object groupObject = next.getValue();
				// A Template is built from the serialized source template for each member, and
				// only tplId and data are overwritten, so members share every other field of the
				// source.
				Template t = tm.getTemplateItem(templateNative);
				t.tplId = groupKey;
				t.data = JSON.toJSONString(groupObject);
				templateList.put(groupKey, JSON.toJSONString(t));
			}
			Map<String, TemplateStatus> resultMap = templateService.handleBirdResponse(templateList, context);
			if (resultMap != null) {
				//检验存储结果
				for (String key : templateList.keySet()) {
					TemplateStatus statuus = resultMap.get(key);
					ContainerLog.info("BirdNestTemplateManager", "group mode " + key + " time=" + template.time + " birdnest save status= " + statuus);
					//存储失败
					if (!TemplateStatus.ADD.equals(statuus) && !TemplateStatus.UPDATE.equals(statuus) && !TemplateStatus.EXIST.equals(statuus)) {
						result.setStatus(DownloadStatus.FAIL);
						return;
					}
				}
			} else {
				result.setStatus(DownloadStatus.FAIL);
				return;
			}

		} catch (Exception e) {
			ContainerLog.error("BirdNestTemplateManager", template.tplId + " time=" + template.time + " group json parser error" + e);
			result.setStatus(DownloadStatus.FAIL);
			return;
		}
		// Reached only when every member passed the check. If the object had no members and the
		// service returned a non-null map, there is nothing to check and the result is still
		// SUCCESS.
		result.setStatus(DownloadStatus.SUCCESS);
	}

	/**
	 * Treats any exception from parseObject as not JSON and logs it; the parsed object is
	 * discarded, and a group is parsed again when it is saved.
	 */
	private static boolean isJsonText(String text) {
		try {
			JSONObject.parseObject(text);
			return true;
		} catch (Exception e) {
			ContainerLog.error("BirdNestTemplateManager", "content parse json exception = " + e);
			return false;
		}
	}

	/**
	 * Holder for the outcome; its status is written from the download callback and read by the
	 * Runnable that fetchTemplate posts.
	 */
	public final class DownloadResult {
		private DownloadStatus status;

		public DownloadResult(DownloadStatus status) {
			super();
			this.status = status;
		}

		public final DownloadStatus getStatus() {
			return status;
		}

		public final void setStatus(DownloadStatus status) {
			this.status = status;
		}
	}

	/**
	 * Receives the result on the main thread, and only when fetchTemplate got past its alert
	 * checks.
	 */
	public interface DownloadCallback {
		void onResult(DownloadResult result);
	}

	public enum DownloadStatus {
		FAIL, SUCCESS
	}
}
