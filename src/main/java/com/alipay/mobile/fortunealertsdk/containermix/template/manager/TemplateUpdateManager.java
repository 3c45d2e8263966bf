/*
 * Coordinates template checks for batches of container models through one shared instance.
 * checkTemplates wraps the models in a ContainerUpdateTask and, on an IO thread, marks native
 * alerts ready and compares each bird-nest template with the locally cached one. It starts
 * downloads for missing or differing versions, then calls onCheckReady on the task. Outcomes come
 * back through DownloadResultHandler, which notifies tasks waiting on the same download, records
 * the outcome in stateMap and in the task, and calls onAllDownloaded once the task has no entry
 * still loading. stateMap is shared by all tasks, so a request for a template already loading for
 * the same alert and URL joins that download.
 */
package com.alipay.mobile.fortunealertsdk.containermix.template.manager;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.template.service.DynamicTemplateService;
import com.alipay.mobile.fortunealertsdk.containermix.util.ContainerLog;
import com.alipay.mobile.fortunealertsdk.containermix.template.model.BirdNestContainerModel;
import com.alipay.mobile.fortunealertsdk.containermix.template.model.BirdNestTemplate;
import com.alipay.mobile.fortunealertsdk.containermix.template.util.DownloadTimer;
import com.alipay.mobile.fortunealertsdk.containermix.template.util.TemplateVersionComparator;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobiletms.common.service.facade.rpc.Template;
import com.antfortune.wealth.home.cardcontainer.ContainerLoggerUtil;
import com.antfortune.wealth.home.cardcontainer.api.IContainerModel;
import com.antfortune.wealth.home.cardcontainer.core.Alert;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * 模板的下发相关封装
 * 
 */
public class TemplateUpdateManager implements TemplateDownloadListener, ContainerUpdateTask.UpdateListener{
	private final static String                   TAG             = TemplateUpdateManager.class.getSimpleName();
	/**
	 * Created lazily by the synchronized getInstance and held as the listener interface type.
	 */
	private static TemplateDownloadListener       instance;
	/**
	 * Tasks that asked for a download already in progress are registered here and learn its
	 * outcome from DownloadResultHandler.
	 */
	private TemplateObservable                    observable      = new TemplateObservable();
	private Context                               context         = AlipayApplication.getInstance().getApplicationContext();
	private	DynamicTemplateService templateService = (DynamicTemplateService) (Object) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(DynamicTemplateService.class.getName());
    private BirdNestTemplateManager               birdNestManager = new BirdNestTemplateManager(context);
    /**
     * Keyed by makeKey(alert string, template URL). A LOADING value makes startDownload wait on
     * the running download instead of starting another, and READY or ERROR replace it when a
     * download ends.
     */
    private ConcurrentHashMap<String, TemplateState> stateMap = new ConcurrentHashMap<String, TemplateState>();//存储下发状态

	private TemplateUpdateManager() {
	}

	public static synchronized TemplateDownloadListener getInstance() {
		if (instance == null) {
			instance = new TemplateUpdateManager();
		}
		return instance;
	}

	/**只对card走鸟巢template_id bind的场景下发对应的template逻辑*/
	@Override
	public final void checkTemplates(List<IContainerModel> models, CompletionListener completionListener) {

		// Each call gets its own task. This manager is the task's update listener, and the
		// caller's completion listener is handed to the task.
		final ContainerUpdateTask task = new ContainerUpdateTask(models);
		task.setUpdateListener(this);
		task.setCompletionListener(completionListener);
		
		//线程调度
		TaskScheduleService  scheduleService = (TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
		Executor executor = scheduleService.acquireExecutor(TaskScheduleService.ScheduleType.IO);

		executor.execute(new Runnable() {
			public final void run() {

				// Checks and download starts run first, then onCheckReady; download results are
				// posted to the main thread, so they are not ordered against this call.
				runChecks(task);

				notifyReady(task);
			}
		});
	}

	private static void notifyReady(ContainerUpdateTask updateContext) {
		ContainerLog.debug(TAG, "check ready, context:" + updateContext.hashCode());
		updateContext.onCheckReady();
	}
	
	//下模板的逻辑.目前只处理鸟巢
	private void runChecks(ContainerUpdateTask updateContext) {
		ContainerLog.debug(TAG, "start check template, size:" + updateContext.getModels().size() + " context:" + updateContext.hashCode());
		//标记native模板
		markNative(updateContext.getModels(), updateContext);
		//逐个模型检测下发
		checkAllModels(updateContext.getModels(), updateContext);
	}
	
	/**逐个检查类型*/
	private void checkAllModels(List<IContainerModel> models, ContainerUpdateTask updateContext) {
		// 鸟巢模板下发
		checkBirdNest(models, updateContext);
	}
	
	/**把原生模板的信息的alert model 存储*/
	private static void markNative(List<IContainerModel> models, ContainerUpdateTask updateContext) {
		// Native alerts need no download, so they are marked ready before the bird-nest pass; a
		// model whose alert string does not parse is skipped.
		for (IContainerModel model : models) {
			Alert alert = Alert.parse(model.getAlert());
			if (alert != null && alert.isNative()) {
				updateContext.markReady(model.getAlert());
			}
		}
	}
	
	private void checkBirdNest(List<IContainerModel> models, ContainerUpdateTask updateContext) {
		for (IContainerModel model : models) {
			Alert alert = Alert.parse(model.getAlert());
			if (alert == null) {
				continue;
			}
			String resId = alert.getResourceId();
			//检查下发
			if (!alert.isBirdNest() || !(model instanceof BirdNestContainerModel) || TextUtils.isEmpty(resId)) {
				continue;
			}
			BirdNestTemplate bnTemplate = ((BirdNestContainerModel) model).getBNTemplate();
			if (bnTemplate == null) {
				continue;
			}

			// A null result means no template is stored locally under this resource id, and the
			// model goes straight to download.
			Template cacheTemplate = templateService.getTemplateById(resId);

			//找到模板了
			if (cacheTemplate != null) {
				boolean needUpdate = true;
				//这里版本是 timestamp
				int compareResult = TemplateVersionComparator.compare(bnTemplate.time, cacheTemplate.time);
				// A compareResult of 0 skips the download. A positive one downloads normally, and
				// a negative one also downloads but first attaches a rollBack list naming the
				// cached version, for example [{"tplVersion":<cached version>,"time":<cached
				// time>}].
				if (compareResult <= 0) {
					if (compareResult == 0) {
						//版本相同
						needUpdate = false;
					} else {
					    //下发版本低于本地版本,设置 rollback 后仍下载
						JSONArray rollBack = new JSONArray();
						JSONObject rollBackTemplate = new JSONObject();
						rollBackTemplate.put("tplVersion",cacheTemplate.tplVersion);//版本号
						rollBackTemplate.put("time",cacheTemplate.time);//版本号
						rollBack.add(rollBackTemplate);
						bnTemplate.rollBack = rollBack.toString();

						ContainerLog.debug(TAG, cacheTemplate.tplId + " rollback=true, rollback=" + bnTemplate.rollBack);
					}

				}

				ContainerLog.debug(TAG, "needUpdate : " + needUpdate + " 鸟巢模板存在. 本地版本:" + cacheTemplate.time + " 下发版本:" + bnTemplate.time + " tplId:" + cacheTemplate.tplId);

				if (needUpdate) {
					updateContext.markOutdated(model.getAlert());
					startDownload(alert, bnTemplate, updateContext);
				}else{
					// Same version: the pair is recorded READY and the task is marked ready
					// without a download.
					String key = makeKey(alert.toString(),bnTemplate.getValidUrl());
					stateMap.put(key, TemplateState.READY);
					updateContext.markReady(model.getAlert());
				}
			}else{
				//找不到模板的case.
				updateContext.markMissing(model.getAlert());
				startDownload(alert, bnTemplate, updateContext);
			}
		}
	}
	
	/**开始下载,存在下载中的则加入观察者*/
	private void startDownload(Alert alert, BirdNestTemplate bnTemplate, ContainerUpdateTask updateContext) {
		synchronized (alert.toString()) {//同步锁
			String key = makeKey(alert.toString(), bnTemplate.getValidUrl());
			boolean isLoading = TemplateState.LOADING.equals(stateMap.get(key));
			// A pair already LOADING is not fetched again; the task is added to observable
			// instead. Otherwise the pair is set to LOADING before fetchTemplate is called.
			if (!isLoading) {
				ContainerLog.debug(TAG, bnTemplate.tplId + " v:" + bnTemplate.time + " 开始下载,url:" + bnTemplate.getValidUrl());
				stateMap.put(key, TemplateState.LOADING);
				// The timer starts here, so the elapsed time logged in onResult covers scheduling,
				// download and storage.
				birdNestManager.fetchTemplate(alert, bnTemplate, new DownloadResultHandler(bnTemplate,alert.toString(),new DownloadTimer(),updateContext));
			} else {// 已经有一模一样的模板在下载中
				ContainerLog.debug(TAG, bnTemplate.tplId + " v:" + bnTemplate.time + " 正在下载中");
				observable.addObserver(updateContext);
			}
        }
	}
	
    /**
     * Callback for one started download. It runs on the main thread and carries the alert string
     * and template needed to rebuild the stateMap key.
     */
    final class DownloadResultHandler implements BirdNestTemplateManager.DownloadCallback {
        private BirdNestTemplate      template;
        private String              alertKey;
        private ContainerUpdateTask updateContext;
        private DownloadTimer         timer;
        public DownloadResultHandler(BirdNestTemplate template, String alertKey, DownloadTimer timer, ContainerUpdateTask updateContext) {
            this.template = template;
            this.alertKey = alertKey;
            this.updateContext = updateContext;
            this.timer=timer;
        }
        
        @Override
        public final void onResult(BirdNestTemplateManager.DownloadResult result) {
            if (result == null) {
                return;
            }
        	ContainerLoggerUtil.logBirdnestTemplateAsyncState(template.tplId,template.time,String.valueOf(result.getStatus()));
            // Waiting tasks are notified first, with the same alert string and URL that form the
            // stateMap key; the task that started the download is updated below.
            observable.notifyStatus(alertKey, template.getValidUrl(), result.getStatus());
            
            // Each branch marks the task, then records READY or ERROR in stateMap, which also
            // checks whether the task is now done.
            if (BirdNestTemplateManager.DownloadStatus.SUCCESS.equals(result.getStatus())) {
                ContainerLog.debug(TAG, "templateId: " + template.tplId + " v" + template.time + " update success!");
                updateContext.markReady(alertKey);//模板下载成功
                onDownloadSuccess(updateContext,alertKey,template.getValidUrl());
            } else if (BirdNestTemplateManager.DownloadStatus.FAIL.equals(result.getStatus())) {
                ContainerLog.error(TAG, "templateId: " + template.tplId + " v" + template.time + " download error!");
                updateContext.markFailed(alertKey);//模板下载失败
                onDownloadError(updateContext,alertKey,template.getValidUrl());
            }

            long elapsedTime = timer.getElapsedTime();
    		ContainerLog.info(TAG, "download use time: " + elapsedTime + " status：" + result.getStatus() + " alert:" + alertKey);
        	ContainerLoggerUtil.logEventPerformance("CardContainerTemplateLoadingTime", String.valueOf(elapsedTime), template.time ,template.tplId, alertKey);
        }
    }

	/**
	 * Plain concatenation with no separator, unlike ContainerUpdateContext.makeKey: alert "A" and
	 * URL "u" give "Au".
	 */
	private static String makeKey(String alert, String url) {
		return alert + url;
	}
	
    @Override
    public final void onDownloadError(ContainerUpdateTask updateContext, String alertJson, String url) {
    	String key = makeKey(alertJson,url);
    	stateMap.put(key, TemplateState.ERROR);
    	notifyIfDone(updateContext);
    }

    @Override
    public final void onDownloadSuccess(ContainerUpdateTask updateContext, String alertJson, String url) {
    	String key = makeKey(alertJson,url);
    	stateMap.put(key, TemplateState.READY);
    	notifyIfDone(updateContext);
    }

    /**
     * Returns while any entry of the task still has notifyState LOADING. Otherwise onAllDownloaded
     * runs and the task is removed from observable, so it gets no further download notifications.
     */
    private void notifyIfDone(ContainerUpdateTask updateContext) {
		if (updateContext.hasLoadingEntry()) {// 正在有模板下载中
			return;
		}
		
    	ContainerLog.debug(TAG, "all template download end,size:" + updateContext.getModels().size() + " context:" + updateContext.hashCode());
    	updateContext.onAllDownloaded();
    	
    	//单个容器自己处理完后,移出.
    	observable.deleteObserver(updateContext);
	}
}
