/*
 * Routes each call of the minutes RPC interface to one of eight remote service proxies, each
 * looked up through ServiceLocator when the instance is built and kept in a final field. Every
 * method has the same two steps. If the proxy it needs is null, it reports the failure straight to
 * the caller's callback and returns without sending anything. Otherwise it hands the request and
 * the same callback to the proxy, and the result comes back through that callback. The methods
 * down to queryOfflineFlashMinutesDetail report a missing proxy through onException, and the later
 * recording and portal methods use caught with a new Throwable, so callers must handle both
 * channels.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.rpc.RequestCallback;
import com.alibaba.dingtalk.flashminutes.idl.model.BizMinutesCount;
import com.alibaba.dingtalk.flashminutes.idl.model.CreateFlashMinutesRequest;
import com.alibaba.dingtalk.flashminutes.idl.model.CreateFlashMinutesResponse;
import com.alibaba.dingtalk.flashminutes.idl.model.DeleteMinutesTaskRequest;
import com.alibaba.dingtalk.flashminutes.idl.model.EndRecordRequest;
import com.alibaba.dingtalk.flashminutes.idl.model.FlashTaskDetailV2;
import com.alibaba.dingtalk.flashminutes.idl.model.GenerateTokenResponse;
import com.alibaba.dingtalk.flashminutes.idl.model.HeartbeatRequest;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesBatchLogParams;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesCommonResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesCreateFeedbackRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesCreateFeedbackResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesDetailRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesDetailRequestV2;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesDetailResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesDocResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesEamMultiUserModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesEamPermissionModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesExportRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesExportStatusModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesKeyWordsTranslateRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesKeyWordsTranslateResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLanguageRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLanguageResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLastModifiedResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLinkRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLinkResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesListAllRequest;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesListAllResponse;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesListRequest;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesListRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesListResponse;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesListResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLiveCreateResponse;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLiveDetailModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphMarkUpdateRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphMarkUpdateResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphOriginRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphOriginResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphTranslateRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesPermissionCheckResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesPermissionPanelResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesResUserResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesResponse;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesSearchParagraphRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesSearchParagraphResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesShareListRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesShareListResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesSpeakerListRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesSpeakerListResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesTaskDetailModelV2;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesUpdateRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MoziMinutesDocReqModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MoziMinutesDocResultModel;
import com.alibaba.dingtalk.flashminutes.idl.model.PreResponse;
import com.alibaba.dingtalk.flashminutes.idl.model.QueryBizMinutesRequest;
import com.alibaba.dingtalk.flashminutes.idl.model.QueryBizMinutesResponseV2;
import com.alibaba.dingtalk.flashminutes.idl.model.QueryBriefInfoRequest;
import com.alibaba.dingtalk.flashminutes.idl.model.QueryBriefInfoResponse;
import com.alibaba.dingtalk.flashminutes.idl.model.QueryKeywordResult;
import com.alibaba.dingtalk.flashminutes.idl.model.QueryPlayInfo;
import com.alibaba.dingtalk.flashminutes.idl.model.QueryUidMinutesResponse;
import com.alibaba.dingtalk.flashminutes.idl.model.ReConnectRequest;
import com.alibaba.dingtalk.flashminutes.idl.model.ReConnectResponse;
import com.alibaba.dingtalk.flashminutes.idl.model.RecordErrorRequest;
import com.alibaba.dingtalk.flashminutes.idl.model.TokenAndTaskId;
import com.alibaba.dingtalk.flashminutes.idl.model.UploadRequest;
import com.alibaba.dingtalk.flashminutes.idl.service.FlashMinutesAppI;
import com.alibaba.dingtalk.flashminutes.idl.service.FlashMinutesI;
import com.alibaba.dingtalk.flashminutes.idl.service.MinutesAppI;
import com.alibaba.dingtalk.flashminutes.idl.service.MinutesEamIService;
import com.alibaba.dingtalk.flashminutes.idl.service.MinutesLiveI;
import com.alibaba.dingtalk.flashminutes.idl.service.MoziMinutesDocI;
import com.alibaba.dingtalk.flashminutes.idl.service.PortalMinutesI;
import com.alibaba.dingtalk.flashminutes.idl.service.PortalMinutesIService;
import com.alibaba.dingtalk.flashminutes.service.IFlashMinutesRpcService;
import com.selrovel.idl.client.RequestHandler;

/**
 * Holds no mutable state beyond the proxy fields, and those are fixed at construction. A proxy
 * that resolved to null keeps its methods failing for the life of the instance. Building a new
 * instance runs the field initializers again and repeats each lookup.
 */
public final class FlashMinutesRpcImpl implements IFlashMinutesRpcService {

    /**
     * 听记
     */
    private final MinutesAppI minutesApp = ServiceLocator.getService(MinutesAppI.class);
    /**
     * Backs every permission and sharing method: the permission panel, apply, add, resource admin,
     * pre-check and send-to-chat calls.
     */
    private final MinutesEamIService minutesEamService = ServiceLocator.getService(MinutesEamIService.class);
    /**
     * Used only by createMinutesDoc and getMinutesDoc; createMinutesDetailDoc and deleteMinutesDoc
     * go to minutesApp instead.
     */
    private final MoziMinutesDocI moziMinutesDoc = ServiceLocator.getService(MoziMinutesDocI.class);
    /**
     * Used only by createMinutesByLiveReplay, whose null branch is also the only one that names
     * this proxy in its message.
     */
    private final MinutesLiveI minutesLive = ServiceLocator.getService(MinutesLiveI.class);


    /**
     * 速记
     */
    private final FlashMinutesAppI flashMinutesApp = ServiceLocator.getService(FlashMinutesAppI.class);
    /**
     * Serves the live recording steps: upload, end record, end minutes, resume, reconnect, error
     * report and heartbeat. Each of these fails through caught when this proxy is null.
     */
    private final FlashMinutesI flashMinutes = ServiceLocator.getService(FlashMinutesI.class);
    /**
     * Used only by deleteTask. deleteTaskV2 takes the same request type but goes to portalMinutes,
     * so the two delete paths can fail independently.
     */
    private final PortalMinutesIService portalMinutesService = ServiceLocator.getService(PortalMinutesIService.class);
    /**
     * Serves deleteTaskV2, minutesList, minutesListAll, minutesShareList and minutesDetailV2, each
     * guarded by its own null check.
     */
    private final PortalMinutesI portalMinutes = ServiceLocator.getService(PortalMinutesI.class);


    /**
     * Lists minutes through minutesApp. When that proxy is missing, the callback gets onException
     * with an empty code, the message and a null third argument, and minutesList is never reached.
     */
    @Override
    public void getFlashMinutesList(final MinutesListRequestModel request, final RequestCallback<MinutesListResponseModel> callback) {
        if (minutesApp == null) {
            callback.onException("", "minutesAppService is null", null);
            // Returning here stops the forward below from dereferencing the null proxy; without it
            // the callback would be told of the failure and a NullPointerException would then
            // follow. A null callback throws NullPointerException in this branch as well, because
            // the method calls it directly.
            return;
        }
        minutesApp.minutesList(request, callback);
    }

    /**
     * 获取听记详情
     */
    @Override
    public void getFlashMinutesDetail(MinutesDetailRequestModel requestModel, RequestCallback<MinutesDetailResponseModel> callback) {
        if (minutesApp == null) {
            callback.onException("", "minutesAppService is null", null);
            return;
        }
        // The request model goes to minutesDetail as is; this method does no validation of its
        // own, so a null or partly filled model reaches the service unchanged.
        minutesApp.minutesDetail(requestModel, callback);
    }

    /**
     * 获取逐字稿列表
     */
    @Override
    public void getFlashMinutesWordsList(MinutesParagraphRequestModel requestModel, RequestCallback<MinutesParagraphResponseModel> callback) {
        if (minutesApp == null) {
            callback.onException("", "minutesAppService is null", null);
            return;
        }
        // Reads the transcript paragraphs from minutesApp; getOfflineFlashMinutesWordsList sends
        // the same request type to flashMinutes instead.
        minutesApp.minutesParagraphList(requestModel, callback);
    }

    /**
     * Offline counterpart of the transcript list. It has the same request and response types, but
     * the request goes to flashMinutes rather than minutesApp, so either path can be unavailable
     * while the other works.
     */
    @Override
    public void getOfflineFlashMinutesWordsList(MinutesParagraphRequestModel requestModel, RequestCallback<MinutesParagraphResponseModel> callback) {
        if (flashMinutes == null) {
            callback.onException("", "minutesAppService is null", null);
            return;
        }
        flashMinutes.minutesParagraphList(requestModel, callback);
    }

    /**
     * 删除听记
     */
    @Override
    public void deleteMinutes(MinutesDetailRequestModel request, RequestCallback<MinutesCommonResponseModel> callback) {
        if (minutesApp == null) {
            callback.onException("", "minutesAppService is null", null);
            return;
        }
        // The delete result comes back as the shared common response model, the same type used by
        // the permission, send and export calls.
        minutesApp.minutesDelete(request, callback);
    }

    /**
     * 依附资源
     */
    @Override
    public void addLinkToMinutes(MinutesLinkRequestModel request, RequestCallback<MinutesLinkResponseModel> callback) {
        if (minutesApp == null) {
            callback.onException("", "minutesAppService is null", null);
            return;
        }
        // Uses the same request model as deleteLinkFromMinutes below; the two differ only in which
        // minutesApp method receives it.
        minutesApp.addLink(request, callback);
    }

    /**
     * 解除依附资源
     */
    @Override
    public void deleteLinkFromMinutes(MinutesLinkRequestModel request, RequestCallback<MinutesLinkResponseModel> callback) {
        if (minutesApp == null) {
            callback.onException("", "minutesAppService is null", null);
            return;
        }
        // Mirror of addLinkToMinutes: the same MinutesLinkRequestModel and response type,
        // forwarded to deleteLink.
        minutesApp.deleteLink(request, callback);
    }

    /**
     * 获取权限信息
     */
    @Override
    public void getPermissionInfo(MinutesEamPermissionModel request, RequestCallback<MinutesPermissionPanelResponseModel> callback) {
        if (minutesEamService == null) {
            callback.onException("", "minutesAppService is null", null);
            return;
        }
        // Reads the permission panel through minutesEamService; its null branch is independent of
        // minutesApp, so permission calls can fail while the other minutes calls still work.
        minutesEamService.permissionPanel(request, callback);
    }

    /**
     * 申请权限
     */
    @Override
    public void applyPermission(MinutesEamPermissionModel request, RequestCallback<MinutesCommonResponseModel> callback) {
        if (minutesEamService == null) {
            callback.onException("", "minutesAppService is null", null);
            return;
        }
        // Shares its request model with getPermissionInfo, addPermission and resourceAdmin; only
        // the target method on minutesEamService differs.
        minutesEamService.applyPermission(request, callback);
    }

    /**
     * 添加权限
     */
    @Override
    public void addPermission(MinutesEamPermissionModel request, RequestCallback<MinutesCommonResponseModel> callback) {
        if (minutesEamService == null) {
            callback.onException("", "minutesAppService is null", null);
            return;
        }
        // The same MinutesEamPermissionModel as the apply call, but forwarded to addPermission,
        // with the outcome reported as a common response.
        minutesEamService.addPermission(request, callback);
    }

    /**
     * 获取资源管理员
     */
    @Override
    public void resourceAdmin(MinutesEamPermissionModel request, RequestCallback<MinutesResUserResponseModel> callback) {
        if (minutesEamService == null) {
            callback.onException("", "minutesAppService is null", null);
            return;
        }
        // Returns the resource's user data as MinutesResUserResponseModel through the same
        // permission proxy.
        minutesEamService.resourceAdmin(request, callback);
    }


    /**
     * 权限预检查
     */
    @Override
    public void checkPermission(MinutesEamMultiUserModel request, RequestCallback<MinutesPermissionCheckResponseModel> callback) {
        if (minutesEamService == null) {
            callback.onException("", "minutesAppService is null", null);
            return;
        }
        // Takes the multi-user model rather than the single permission model, and maps to the
        // proxy's preCheck method.
        minutesEamService.preCheck(request, callback);
    }

    /**
     * 发送单聊
     */
    @Override
    public void sendCardInner(MinutesEamMultiUserModel request, RequestCallback<MinutesCommonResponseModel> callback) {
        if (minutesEamService == null) {
            callback.onException("", "minutesAppService is null", null);
            return;
        }
        // Uses the same multi-user model as checkPermission and forwards it to sendToChart on the
        // permission proxy.
        minutesEamService.sendToChart(request, callback);
    }

    /**
     * 导出到文档
     */
    @Override
    public void exportToDoc(MinutesExportRequestModel request, RequestCallback<MinutesCommonResponseModel> callback) {
        if (minutesApp == null) {
            callback.onException("", "minutesAppService is null", null);
            return;
        }
        // Starts an export and reports only a common response; the progress is read through
        // queryExportToDocStatus, which takes the same MinutesExportRequestModel.
        minutesApp.exportToDoc(request, callback);
    }

    /**
     * 查询逐字稿
     */
    @Override
    public void searchParagraph(MinutesSearchParagraphRequestModel request, RequestCallback<MinutesSearchParagraphResponseModel> callback) {
        if (minutesApp == null) {
            callback.onException("", "minutesAppService is null", null);
            return;
        }
        // Searches the transcript through minutesApp; the search request and response models are
        // used by no other method here.
        minutesApp.searchParagraph(request, callback);
    }

    /**
     * 更新听记
     */
    @Override
    public void minutesUpdate(MinutesUpdateRequestModel request, RequestCallback<MinutesLastModifiedResponseModel> callback) {
        if (minutesApp == null) {
            callback.onException("", "minutesAppService is null", null);
            return;
        }
        // Returns a last-modified response. offlineFlashMinutesUpdate sends the same request type
        // to flashMinutes.
        minutesApp.minutesUpdate(request, callback);
    }

    /**
     * Offline counterpart of minutesUpdate: the same request and response types, forwarded to
     * flashMinutes.minutesUpdate.
     */
    @Override
    public void offlineFlashMinutesUpdate(MinutesUpdateRequestModel request, RequestCallback<MinutesLastModifiedResponseModel> callback) {
        if (flashMinutes == null) {
            callback.onException("", "minutesAppService is null", null);
            return;
        }
        flashMinutes.minutesUpdate(request, callback);
    }

    /**
     * 生成听记文档
     */
    @Override
    public void createMinutesDoc(MoziMinutesDocReqModel request, RequestCallback<MoziMinutesDocResultModel> callback) {
        if (moziMinutesDoc == null) {
            callback.onException("", "minutesAppService is null", null);
            return;
        }
        // Uses the separate document proxy with its own request and result models, unlike
        // createMinutesDetailDoc, which goes through minutesApp.
        moziMinutesDoc.createMinutesDoc(request, callback);
    }

    /**
     * Despite the similar name, this goes to minutesApp.createMinutesDoc with a detail request
     * model and returns MinutesDocResponseModel, not the document-proxy result.
     */
    @Override
    public void createMinutesDetailDoc(MinutesDetailRequestModel request, RequestCallback<MinutesDocResponseModel> callback) {
        if (minutesApp == null) {
            callback.onException("", "minutesAppService is null", null);
            return;
        }
        minutesApp.createMinutesDoc(request, callback);
    }

    /**
     * Paired with createMinutesDetailDoc: the same request and response types, forwarded to
     * minutesApp.deleteMinutesDoc.
     */
    @Override
    public void deleteMinutesDoc(MinutesDetailRequestModel request, RequestCallback<MinutesDocResponseModel> callback) {
        if (minutesApp == null) {
            callback.onException("", "minutesAppService is null", null);
            return;
        }
        minutesApp.deleteMinutesDoc(request, callback);
    }

    /**
     * 获取听记文档
     */
    @Override
    public void getMinutesDoc(String taskUuid, RequestCallback<MoziMinutesDocResultModel> callback) {
        // Takes a bare task id string, which is not checked here; a null or empty id is passed to
        // the document proxy as given.
        if (moziMinutesDoc == null) {
            callback.onException("", "minutesAppService is null", null);
            return;
        }
        moziMinutesDoc.getMinutesDoc(taskUuid, callback);
    }

    /**
     * 听记发言人列表
     */
    @Override
    public void minutesSpeakerList(MinutesSpeakerListRequestModel request, RequestCallback<MinutesSpeakerListResponseModel> callback) {
        if (minutesApp == null) {
            callback.onException("", "minutesAppService is null", null);
            return;
        }
        // Forwards the speaker-list request to minutesApp unchanged and returns its dedicated
        // response model.
        minutesApp.minutesSpeakerList(request, callback);
    }

    /**
     * 段落打点
     */
    @Override
    public void paragraphMarkUpdate(MinutesParagraphMarkUpdateRequestModel request, RequestCallback<MinutesParagraphMarkUpdateResponseModel> callback) {
        if (minutesApp == null) {
            callback.onException("", "minutesAppService is null", null);
            return;
        }
        // Forwards the paragraph mark update; the result arrives as its own response model rather
        // than the common one.
        minutesApp.paragraphMarkUpdate(request, callback);
    }

    /**
     * 回放触发听记创建
     */
    @Override
    public void createMinutesByLiveReplay(MinutesLiveDetailModel request, RequestCallback<MinutesLiveCreateResponse> callback) {
        if (minutesLive == null) {
            callback.onException("", "minutesLiveI is null", null);
            return;
        }
        // Only method guarded by minutesLive; the request goes to that proxy's createMinutes.
        minutesLive.createMinutes(request, callback);
    }

    /**
     * 反馈
     */
    @Override
    public void createFeedback(MinutesCreateFeedbackRequestModel requestModel, RequestCallback<MinutesCreateFeedbackResponseModel> callback) {
        if (minutesApp == null) {
            callback.onException("", "minutesAppService is null", null);
            return;
        }
        // The feedback request goes to minutesApp; when that proxy is null the error is reported
        // through onException like the other minutesApp calls.
        minutesApp.createFeedback(requestModel, callback);
    }

    /**
     * 支持的语言
     */
    @Override
    public void minutesSupportLanguages(MinutesLanguageRequestModel requestModel, RequestCallback<MinutesLanguageResponseModel> callback) {
        if (minutesApp == null) {
            callback.onException("", "minutesAppService is null", null);
            return;
        }
        // Returns the supported languages from minutesApp; offlineFlashMinutesSupportLanguages
        // asks flashMinutes with the same models.
        minutesApp.minutesSupportLanguages(requestModel, callback);
    }

    /**
     * Offline counterpart of the language query, served by flashMinutes.
     */
    @Override
    public void offlineFlashMinutesSupportLanguages(MinutesLanguageRequestModel requestModel, RequestCallback<MinutesLanguageResponseModel> callback) {
        if (flashMinutes == null) {
            callback.onException("", "minutesAppService is null", null);
            return;
        }
        flashMinutes.minutesSupportLanguages(requestModel, callback);
    }

    /**
     * 段落翻译
     */
    @Override
    public void minutesParagraphTranslateList(MinutesParagraphTranslateRequestModel requestModel, RequestCallback<MinutesParagraphResponseModel> callback) {
        if (minutesApp == null) {
            callback.onException("", "minutesAppService is null", null);
            return;
        }
        // Returns translated paragraphs in the same MinutesParagraphResponseModel used by the
        // plain transcript list.
        minutesApp.minutesParagraphTranslateList(requestModel, callback);
    }

    /**
     * Offline counterpart of paragraph translation: the same request and response types, forwarded
     * to flashMinutes.
     */
    @Override
    public void offlineFlashMinutesParagraphTranslateList(MinutesParagraphTranslateRequestModel requestModel, RequestCallback<MinutesParagraphResponseModel> callback) {
        if (flashMinutes == null) {
            callback.onException("", "minutesAppService is null", null);
            return;
        }
        flashMinutes.minutesParagraphTranslateList(requestModel, callback);
    }

    /**
     * 翻译到原文
     */
    @Override
    public void minutesParagraphOrigin(MinutesParagraphOriginRequestModel requestModel, RequestCallback<MinutesParagraphOriginResponseModel> callback) {
        if (minutesApp == null) {
            callback.onException("", "minutesAppService is null", null);
            return;
        }
        // Forwards the request for the original paragraphs to minutesApp and returns its own
        // origin response model.
        minutesApp.minutesParagraphOrigin(requestModel, callback);
    }

    /**
     * 关键词翻译
     */
    @Override
    public void minutesKeyWordsTranslate(MinutesKeyWordsTranslateRequestModel requestModel, RequestCallback<MinutesKeyWordsTranslateResponseModel> callback) {
        if (minutesApp == null) {
            callback.onException("", "minutesAppService is null", null);
            return;
        }
        // Forwards the keyword translation request to minutesApp;
        // offlineFlashMinutesKeyWordsTranslate sends the same request to flashMinutes.
        minutesApp.minutesKeyWordsTranslate(requestModel, callback);
    }

    /**
     * Offline counterpart of keyword translation, served by flashMinutes.
     */
    @Override
    public void offlineFlashMinutesKeyWordsTranslate(MinutesKeyWordsTranslateRequestModel requestModel, RequestCallback<MinutesKeyWordsTranslateResponseModel> callback) {
        if (flashMinutes == null) {
            callback.onException("", "minutesAppService is null", null);
            return;
        }
        flashMinutes.minutesKeyWordsTranslate(requestModel, callback);
    }

    /**
     * 导出查询
     */
    @Override
    public void queryExportToDocStatus(MinutesExportRequestModel request, RequestCallback<MinutesExportStatusModel> callback) {
        if (minutesApp == null) {
            callback.onException("", "minutesAppService is null", null);
            return;
        }
        // Reads export progress with the same request type used to start the export, and returns
        // MinutesExportStatusModel.
        minutesApp.queryExportToDocStatus(request, callback);
    }

    /**
     * 查询离线速记任务详情
     */
    @Override
    public void queryOfflineFlashMinutesDetail(TokenAndTaskId request, RequestCallback<FlashTaskDetailV2> callback) {
        // Last method in the onException style; every method after it reports a missing proxy
        // through caught instead.
        if (flashMinutes == null) {
            callback.onException("", "mOfflineFlashMinutesI is null", null);
            return;
        }
        // Task details are keyed by a TokenAndTaskId, the same request type used by queryKeyWord
        // and queryPlayInfo.
        flashMinutes.taskDetail(request, callback);
    }

    /**
     * From here on a missing proxy is reported through caught, with a null first argument and a
     * new Throwable. The Throwable is created but not thrown, so its stack trace points at this
     * method and callers see it only through the callback.
     */
    @Override
    public void preStart(String taskId, RequestCallback<PreResponse> callback) {
        if (flashMinutes == null) {
            callback.caught(null, new Throwable("mOfflineFlashMinutesI is null"));
            return;
        }
        // Passes the raw task id string through unchecked.
        flashMinutes.preStart(taskId, callback);
    }

    /**
     * 上传录音
     */
    @Override
    public void uploadRecord(UploadRequest request, RequestCallback<MinutesResponse> callback) {
        if (flashMinutesApp == null) {
            callback.caught(null, new Throwable("mOfflineFlashMinutesI is null"));
            return;
        }
        // First of the recording steps served by flashMinutesApp; the upload request goes through
        // unchanged.
        flashMinutesApp.uploadRecord(request, callback);
    }

    /**
     * 录音结束
     */
    @Override
    public void endRecord(EndRecordRequest request, RequestCallback<MinutesResponse> callback) {
        if (flashMinutesApp == null) {
            callback.caught(null, new Throwable("mOfflineFlashMinutesI is null"));
            return;
        }
        // The interface method endRecord maps to endRecordV2 on the proxy.
        flashMinutesApp.endRecordV2(request, callback);
    }

    /**
     * 结束听记
     */
    @Override
    public void endMinutes(String request, RequestCallback<MinutesResponse> callback) {
        if (flashMinutesApp == null) {
            callback.caught(null, new Throwable("mOfflineFlashMinutesI is null"));
            return;
        }
        // Takes a plain string request and passes it through unchecked; endMinutesWhenLogOut takes
        // the same shape but goes to flashMinutes.
        flashMinutesApp.endMinutes(request, callback);
    }

    /**
     * 登出时录音结束
     */
    @Override
    public void endMinutesWhenLogOut(String request, RequestCallback<MinutesResponse> callback) {
        // Unlike endMinutes, this goes through flashMinutes rather than flashMinutesApp, so it can
        // still run when flashMinutesApp failed to resolve.
        if (flashMinutes == null) {
            callback.caught(null, new Throwable("mOfflineFlashMinutesI is null"));
            return;
        }
        flashMinutes.endMinutesWhenLogOut(request, callback);
    }

    /**
     * 恢复听记
     */
    @Override
    public void resume(Long request, RequestCallback<MinutesResponse> callback) {
        if (flashMinutesApp == null) {
            callback.caught(null, new Throwable("mOfflineFlashMinutesI is null"));
            return;
        }
        // The request is a boxed Long, so null is accepted here and forwarded to resume unchanged.
        flashMinutesApp.resume(request, callback);
    }

    /**
     * 断网重连
     */
    @Override
    public void reConnect(ReConnectRequest request, RequestCallback<ReConnectResponse> callback) {
        if (flashMinutesApp == null) {
            callback.caught(null, new Throwable("mOfflineFlashMinutesI is null"));
            return;
        }
        // Forwards the reconnect request and returns a ReConnectResponse through the callback.
        flashMinutesApp.reConnect(request, callback);
    }

    /**
     * 遇到错误
     */
    @Override
    public void recordError(RecordErrorRequest request, RequestCallback<Void> callback) {
        if (flashMinutesApp == null) {
            callback.caught(null, new Throwable("mOfflineFlashMinutesI is null"));
            return;
        }
        // The callback is typed Void, so success carries no payload and only failure adds
        // information.
        flashMinutesApp.recordError(request, callback);
    }

    @Override
    public void heartbeat(HeartbeatRequest request, RequestCallback<MinutesResponse> callback) {
        if (flashMinutesApp == null) {
            callback.caught(null, new Throwable("mOfflineFlashMinutesI is null"));
            return;
        }
        // The interface heartbeat maps to heartbeatV2 on flashMinutesApp.
        flashMinutesApp.heartbeatV2(request, callback);
    }

    @Override
    public void createFlashMinutes(CreateFlashMinutesRequest request, RequestCallback<CreateFlashMinutesResponse> callback) {
        if (flashMinutes == null) {
            callback.caught(null, new Throwable("mOfflineFlashMinutesI is null"));
            return;
        }
        // Task creation goes through flashMinutes rather than the recording proxy.
        flashMinutes.createFlashMinutes(request, callback);
    }

    @Override
    public void queryKeyWord(TokenAndTaskId request, RequestCallback<QueryKeywordResult> callback) {
        if (flashMinutes == null) {
            callback.caught(null, new Throwable("mOfflineFlashMinutesI is null"));
            return;
        }
        // Uses the same TokenAndTaskId request as the task-detail and play-info queries.
        flashMinutes.queryKeyWord(request, callback);
    }

    @Override
    public void countBizMinutes(QueryBizMinutesRequest request, RequestCallback<BizMinutesCount> callback) {
        if (flashMinutes == null) {
            callback.caught(null, new Throwable("mOfflineFlashMinutesI is null"));
            return;
        }
        // Shares QueryBizMinutesRequest with queryBizMinutesV3 but returns only a BizMinutesCount.
        flashMinutes.countBizMinutes(request, callback);
    }

    @Override
    public void queryPlayInfo(TokenAndTaskId request, RequestCallback<QueryPlayInfo> callback) {
        if (flashMinutes == null) {
            callback.caught(null, new Throwable("mOfflineFlashMinutesI is null"));
            return;
        }
        // The interface name drops the suffix; the proxy method called is queryPlayInfoForMobile.
        flashMinutes.queryPlayInfoForMobile(request, callback);
    }

    @Override
    public void generateToken(Long request, RequestCallback<GenerateTokenResponse> callback) {
        if (flashMinutes == null) {
            callback.caught(null, new Throwable("mOfflineFlashMinutesI is null"));
            return;
        }
        // Takes a boxed Long and forwards it unchanged, so null is not rejected here.
        flashMinutes.generateToken(request, callback);
    }


    @Override
    public void batchLog(MinutesBatchLogParams request, RequestCallback<Void> callback) {
        if (flashMinutes == null) {
            callback.caught(null, new Throwable("mOfflineFlashMinutesI is null"));
            return;
        }
        // Like recordError, the callback is typed Void, so success carries no payload.
        flashMinutes.batchLog(request, callback);
    }

    @Override
    public void deleteTask(DeleteMinutesTaskRequest request, RequestCallback<Void> callback) {
        // Guarded by portalMinutesService, not portalMinutes, so its availability is independent
        // of deleteTaskV2.
        if (portalMinutesService == null) {
            callback.caught(null, new Throwable("mOfflineFlashMinutesI is null"));
            return;
        }
        portalMinutesService.deleteTask(request, callback);
    }

    /**
     * The same DeleteMinutesTaskRequest as deleteTask, but forwarded to
     * portalMinutes.deleteTaskV2.
     */
    @Override
    public void deleteTaskV2(DeleteMinutesTaskRequest request, RequestCallback<Void> callback) {
        if (portalMinutes == null) {
            callback.caught(null, new Throwable("mPortalMinutesI is null"));
            return;
        }
        portalMinutes.deleteTaskV2(request, callback);
    }

    @Override
    public void queryFlashMinutesBriefInfo(QueryBriefInfoRequest request, RequestCallback<QueryBriefInfoResponse> callback) {
        if (flashMinutes == null) {
            callback.caught(null, new Throwable("mOfflineFlashMinutesI is null"));
            return;
        }
        // Forwards the brief-info query to flashMinutes and returns QueryBriefInfoResponse.
        flashMinutes.queryFlashMinutesBriefInfo(request, callback);
    }

    @Override
    public void queryBizMinutesV3(QueryBizMinutesRequest request, RequestCallback<QueryBizMinutesResponseV2> callback) {
        if (flashMinutes == null) {
            callback.caught(null, new Throwable("mOfflineFlashMinutesI is null"));
            return;
        }
        // Uses the same request type as countBizMinutes but returns the full
        // QueryBizMinutesResponseV2.
        flashMinutes.queryBizMinutesV3(request, callback);
    }

    @Override
    public void minutesList(MinutesListRequest request, RequestCallback<MinutesListResponse> callback) {
        if (portalMinutes == null) {
            callback.caught(null, new Throwable("mPortalMinutesI is null"));
            return;
        }
        // Lists through portalMinutes with MinutesListRequest; getFlashMinutesList is the separate
        // minutesApp listing with different models.
        portalMinutes.minutesList(request, callback);
    }

    /**
     * The only method that takes a RequestHandler rather than a RequestCallback; the null branch
     * still reports through caught on that handler.
     */
    @Override
    public void minutesListAll(MinutesListAllRequest request, RequestHandler<MinutesListAllResponse> callback) {
        if (portalMinutes == null) {
            callback.caught(null, new Throwable("mPortalMinutesI is null"));
            return;
        }
        portalMinutes.minutesListAll(request, callback);
    }

    @Override
    public void minutesShareList(MinutesShareListRequestModel request, RequestCallback<MinutesShareListResponseModel> callback) {
        if (portalMinutes == null) {
            callback.caught(null, new Throwable("mPortalMinutesI is null"));
            return;
        }
        // Forwards the share-list request to portalMinutes and returns its dedicated response
        // model.
        portalMinutes.minutesShareList(request, callback);
    }

    @Override
    public void minutesDetailV2(MinutesDetailRequestV2 request, RequestCallback<MinutesTaskDetailModelV2> callback) {
        if (portalMinutes == null) {
            callback.caught(null, new Throwable("mPortalMinutesI is null"));
            return;
        }
        // Detail lookup on portalMinutes with the V2 request and model, separate from the
        // minutesApp detail call.
        portalMinutes.minutesDetailV2(request, callback);
    }

    /**
     * Takes no request at all; only the callback is passed, so the query depends on no argument
     * from the caller.
     */
    @Override
    public void queryRecordingMinutes(RequestCallback<QueryUidMinutesResponse> callback) {
        if (flashMinutes == null) {
            callback.caught(null, new Throwable("mOfflineFlashMinutesI is null"));
            return;
        }
        flashMinutes.queryRecordingMinutes(callback);
    }
}
