/*
 * Declares the client calls for minutes records: fetching and listing records and their
 * transcribed paragraphs, recording lifecycle calls, translation, permissions, share links,
 * document export and creation from a live replay. Every method returns void and hands its result
 * to a typed callback. All but minutesListAll take a RequestCallback; minutesListAll takes a
 * RequestHandler instead. Several online calls have an offline counterpart with the same request
 * and response types. Some groups share one request model, such as the permission calls on
 * MinutesEamPermissionModel and the record-level calls on MinutesDetailRequestModel.
 */
package com.alibaba.dingtalk.flashminutes.service;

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
import com.selrovel.idl.client.RequestHandler;

/**
 * Callers pass a request model and receive the response type named by the callback's type
 * argument.
 */
public interface IFlashMinutesRpcService {

    /**
     * 获取闪记详情
     */
    void getFlashMinutesDetail(MinutesDetailRequestModel request,
        RequestCallback<MinutesDetailResponseModel> requestCallback);

    /**
     * 获取闪记列表
     */
    void getFlashMinutesList(MinutesListRequestModel request, RequestCallback<MinutesListResponseModel> requestCallback);

    /**
     * 获取闪记文字列表
     */
    void getFlashMinutesWordsList(MinutesParagraphRequestModel request,
        RequestCallback<MinutesParagraphResponseModel> requestCallback);

    /**
     * 获取离线闪记文字列表
     */
    void getOfflineFlashMinutesWordsList(MinutesParagraphRequestModel request,
        RequestCallback<MinutesParagraphResponseModel> requestCallback);

    /**
     * 多人权限校验
     */
    void checkPermission(MinutesEamMultiUserModel request,
        RequestCallback<MinutesPermissionCheckResponseModel> requestCallback);

    /**
     * Takes the record's id as a Long rather than a request model; the callback receives a
     * GenerateTokenResponse.
     */
    void generateToken(Long minutesId, RequestCallback<GenerateTokenResponse> requestCallback);

    /**
     * 创建闪记
     */
    void createFlashMinutes(CreateFlashMinutesRequest request,
        RequestCallback<CreateFlashMinutesResponse> requestCallback);

    /**
     * Shares MinutesResponse as its result type with heartbeat, endMinutes, endMinutesWhenLogOut,
     * endRecord and resume, so one callback type can serve all of these recording calls.
     */
    void uploadRecord(UploadRequest request, RequestCallback<MinutesResponse> requestCallback);

    /**
     * 心跳
     */
    void heartbeat(HeartbeatRequest request, RequestCallback<MinutesResponse> requestCallback);

    /**
     * Unlike heartbeat, which reports a plain MinutesResponse, this call has its own
     * ReConnectRequest and ReConnectResponse pair.
     */
    void reConnect(ReConnectRequest request, RequestCallback<ReConnectResponse> requestCallback);

    /**
     * The only call here with no request argument; the callback alone receives a
     * QueryUidMinutesResponse.
     */
    void queryRecordingMinutes(RequestCallback<QueryUidMinutesResponse> requestCallback);

    /**
     * 删除任务
     */
    void deleteTask(DeleteMinutesTaskRequest request, RequestCallback<Void> requestCallback);

    /**
     * Identifies the record by a String MinutesId, unlike generateToken and resume, which take
     * Long ids; the callback gets a PreResponse.
     */
    void preStart(String MinutesId, RequestCallback<PreResponse> requestCallback);

    /**
     * Has the same signature as endMinutesWhenLogOut, so the method a caller picks by name decides
     * which end operation is requested.
     */
    void endMinutes(String MinutesId, RequestCallback<MinutesResponse> requestCallback);

    /**
     * Takes the same String id as endMinutes and reports through the same MinutesResponse callback
     * type.
     */
    void endMinutesWhenLogOut(String MinutesId, RequestCallback<MinutesResponse> requestCallback);

    /**
     * 告诉服务端停止录音
     */
    void endRecord(EndRecordRequest request, RequestCallback<MinutesResponse> requestCallback);

    /**
     * Its callback is typed Void, as for deleteTask, deleteTaskV2 and batchLog, so completion
     * carries no result value.
     */
    void recordError(RecordErrorRequest request, RequestCallback<Void> requestCallback);

    /**
     * 恢复
     */
    void resume(Long taskId, RequestCallback<MinutesResponse> requestCallback);

    /**
     * Takes the same TokenAndTaskId model as queryKeyWord and queryOfflineFlashMinutesDetail; only
     * the response type differs.
     */
    void queryPlayInfo(TokenAndTaskId requestM, RequestCallback<QueryPlayInfo> requestCallback);

    /**
     * Same request model as queryPlayInfo; the callback receives a QueryKeywordResult.
     */
    void queryKeyWord(TokenAndTaskId requestM, RequestCallback<QueryKeywordResult> requestCallback);

    /**
     * 查询bizId的闪记列表
     */
    void queryBizMinutesV3(QueryBizMinutesRequest requestModel, RequestCallback<QueryBizMinutesResponseV2> requestCallback);

    /**
     * Takes the same DeleteMinutesTaskRequest and Void callback as deleteTask, so the two
     * signatures match and the caller's choice of method decides the operation.
     */
    void deleteTaskV2(DeleteMinutesTaskRequest requestModel, RequestCallback<Void> requestCallback);

    /**
     * 批量打点
     */
    void batchLog(MinutesBatchLogParams params, RequestCallback<Void> requestCallback);

    /**
     * 文字段落原文
     */
    void minutesParagraphOrigin(MinutesParagraphOriginRequestModel params,
        RequestCallback<MinutesParagraphOriginResponseModel> requestCallback);

    /**
     * 文字段落翻译
     */
    void minutesParagraphTranslateList(MinutesParagraphTranslateRequestModel params,
        RequestCallback<MinutesParagraphResponseModel> requestCallback);

    /**
     * 离线闪记文字段落翻译
     */
    void offlineFlashMinutesParagraphTranslateList(MinutesParagraphTranslateRequestModel params,
        RequestCallback<MinutesParagraphResponseModel> requestCallback);

    /**
     * 文字段落最后修改时间查询
     */
    void minutesUpdate(MinutesUpdateRequestModel params, RequestCallback<MinutesLastModifiedResponseModel> requestCallback);

    /**
     * 离线闪记文字段落最后修改时间查询
     */
    void offlineFlashMinutesUpdate(MinutesUpdateRequestModel params,
        RequestCallback<MinutesLastModifiedResponseModel> requestCallback);

    /**
     * 闪记关键词多语言翻译
     */
    void minutesKeyWordsTranslate(MinutesKeyWordsTranslateRequestModel params,
        RequestCallback<MinutesKeyWordsTranslateResponseModel> requestCallback);

    /**
     * 离线闪记关键词多语言翻译
     */
    void offlineFlashMinutesKeyWordsTranslate(MinutesKeyWordsTranslateRequestModel params,
        RequestCallback<MinutesKeyWordsTranslateResponseModel> requestCallback);

    /**
     * 支持的语言列表
     */
    void minutesSupportLanguages(MinutesLanguageRequestModel params,
        RequestCallback<MinutesLanguageResponseModel> requestCallback);

    /**
     * 离线闪记支持的语言列表
     */
    void offlineFlashMinutesSupportLanguages(MinutesLanguageRequestModel params,
        RequestCallback<MinutesLanguageResponseModel> requestCallback);

    /**
     * 获取离线闪记详情
     */
    void queryOfflineFlashMinutesDetail(TokenAndTaskId requestModel,
        RequestCallback<FlashTaskDetailV2> requestCallback);

    /**
     * 闪记录音转文字标注疑义
     */
    void createFeedback(MinutesCreateFeedbackRequestModel params,
        RequestCallback<MinutesCreateFeedbackResponseModel> requestCallback);

    /**
     * Uses its own mark-update request and response pair, not the paragraph models shared by the
     * list and translate calls.
     */
    void paragraphMarkUpdate(MinutesParagraphMarkUpdateRequestModel params,
        RequestCallback<MinutesParagraphMarkUpdateResponseModel> requestCallback);

    /**
     * 闪记录音转文字按关键字搜索
     */
    void searchParagraph(MinutesSearchParagraphRequestModel params,
        RequestCallback<MinutesSearchParagraphResponseModel> requestCallback);

    /**
     * 查询闪记录音转文字任务详情
     */
    void minutesDetailV2(MinutesDetailRequestV2 params,
        RequestCallback<MinutesTaskDetailModelV2> requestCallback);

    /**
     * 查询闪记说话人分类信息
     */
    void minutesSpeakerList(MinutesSpeakerListRequestModel params,
        RequestCallback<MinutesSpeakerListResponseModel> requestCallback);

    /**
     * Takes the MinutesEamMultiUserModel also used by checkPermission, but reports through the
     * generic MinutesCommonResponseModel.
     */
    void sendCardInner(MinutesEamMultiUserModel params,
        RequestCallback<MinutesCommonResponseModel> requestCallback);

    /**
     * One of four calls on MinutesEamPermissionModel. This call and addPermission return
     * MinutesCommonResponseModel, resourceAdmin returns MinutesResUserResponseModel, and
     * getPermissionInfo returns MinutesPermissionPanelResponseModel.
     */
    void applyPermission(MinutesEamPermissionModel params,
        RequestCallback<MinutesCommonResponseModel> requestCallback);

    /**
     * Same request model as the other permission calls, but the callback receives a
     * MinutesResUserResponseModel.
     */
    void resourceAdmin(MinutesEamPermissionModel params,
        RequestCallback<MinutesResUserResponseModel> requestCallback);

    /**
     * Shares both its request model and its response type with applyPermission.
     */
    void addPermission(MinutesEamPermissionModel params,
        RequestCallback<MinutesCommonResponseModel> requestCallback);

    /**
     * The callback receives a MinutesPermissionPanelResponseModel rather than the common response
     * model.
     */
    void getPermissionInfo(MinutesEamPermissionModel params,
        RequestCallback<MinutesPermissionPanelResponseModel> requestCallback);

    /**
     * 导出闪记文档
     */
    void exportToDoc(MinutesExportRequestModel params,
        RequestCallback<MinutesCommonResponseModel> requestCallback);

    /**
     * 查询闪记文档导出到云文档状态
     */
    void queryExportToDocStatus(MinutesExportRequestModel params,
        RequestCallback<MinutesExportStatusModel> requestCallback);

    /**
     * Uses MinutesDetailRequestModel, the request type of getFlashMinutesDetail, deleteMinutes and
     * deleteMinutesDoc; creating and deleting the doc both report a MinutesDocResponseModel.
     */
    void createMinutesDetailDoc(MinutesDetailRequestModel params,
        RequestCallback<MinutesDocResponseModel> requestCallback);

    /**
     * 删除闪记
     */
    void deleteMinutes(MinutesDetailRequestModel params,
        RequestCallback<MinutesCommonResponseModel> requestCallback);

    /**
     * Takes the same request model as deleteMinutes, but its callback gets a
     * MinutesDocResponseModel instead of a MinutesCommonResponseModel.
     */
    void deleteMinutesDoc(MinutesDetailRequestModel params,
        RequestCallback<MinutesDocResponseModel> requestCallback);

    /**
     * Counterpart of addLinkToMinutes, sharing its MinutesLinkRequestModel and
     * MinutesLinkResponseModel.
     */
    void deleteLinkFromMinutes(MinutesLinkRequestModel params,
        RequestCallback<MinutesLinkResponseModel> requestCallback);

    /**
     * 生成闪记外链
     */
    void addLinkToMinutes(MinutesLinkRequestModel params,
        RequestCallback<MinutesLinkResponseModel> requestCallback);

    /**
     * Has its own share-list request and response models, separate from the link calls.
     */
    void minutesShareList(MinutesShareListRequestModel params,
        RequestCallback<MinutesShareListResponseModel> requestCallback);

    /**
     * 新建文档
     */
    void createMinutesDoc(MoziMinutesDocReqModel params,
        RequestCallback<MoziMinutesDocResultModel> requestCallback);

    /**
     * 查询文档
     */
    void getMinutesDoc(String docKey, RequestCallback<MoziMinutesDocResultModel> requestCallback);

    /**
     * 查询转写列表
     */
    void minutesList(MinutesListRequest request, RequestCallback<MinutesListResponse> requestCallback);

    /**
     * 查询转写列表
     */
    void minutesListAll(MinutesListAllRequest request, RequestHandler<MinutesListAllResponse> requestCallback);

    /**
     * Takes the QueryBizMinutesRequest also passed to queryBizMinutesV3, so one request object can
     * drive both the list and the count; the callback receives a BizMinutesCount.
     */
    void countBizMinutes(QueryBizMinutesRequest countBizMinutesRequest, RequestCallback<BizMinutesCount> requestCallback);

    /**
     * Built from a MinutesLiveDetailModel; the callback receives a MinutesLiveCreateResponse.
     */
    void createMinutesByLiveReplay(MinutesLiveDetailModel minutesLiveDetailModel, RequestCallback<MinutesLiveCreateResponse> requestCallback);

    /**
     * Its request and response types are used by no other method in this interface.
     */
    void queryFlashMinutesBriefInfo(QueryBriefInfoRequest request, RequestCallback<QueryBriefInfoResponse> requestCallback);

}
