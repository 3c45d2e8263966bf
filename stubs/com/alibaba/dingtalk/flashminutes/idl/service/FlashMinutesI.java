// The minutes server's FlashMinutesI RPC interface (IDL); the calls FlashMinutesRpcImpl makes.
package com.alibaba.dingtalk.flashminutes.idl.service;

import com.alibaba.dingtalk.flashminutes.idl.model.BizMinutesCount;
import com.alibaba.dingtalk.flashminutes.idl.model.CreateFlashMinutesRequest;
import com.alibaba.dingtalk.flashminutes.idl.model.CreateFlashMinutesResponse;
import com.alibaba.dingtalk.flashminutes.idl.model.FlashTaskDetailV2;
import com.alibaba.dingtalk.flashminutes.idl.model.GenerateTokenResponse;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesBatchLogParams;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesKeyWordsTranslateRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesKeyWordsTranslateResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLanguageRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLanguageResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLastModifiedResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphTranslateRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesResponse;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesUpdateRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.PreResponse;
import com.alibaba.dingtalk.flashminutes.idl.model.QueryBizMinutesRequest;
import com.alibaba.dingtalk.flashminutes.idl.model.QueryBizMinutesResponseV2;
import com.alibaba.dingtalk.flashminutes.idl.model.QueryBriefInfoRequest;
import com.alibaba.dingtalk.flashminutes.idl.model.QueryBriefInfoResponse;
import com.alibaba.dingtalk.flashminutes.idl.model.QueryKeywordResult;
import com.alibaba.dingtalk.flashminutes.idl.model.QueryPlayInfo;
import com.alibaba.dingtalk.flashminutes.idl.model.QueryUidMinutesResponse;
import com.alibaba.dingtalk.flashminutes.idl.model.TokenAndTaskId;
import com.selrovel.idl.client.RequestHandler;

public interface FlashMinutesI {
    void minutesParagraphList(MinutesParagraphRequestModel requestModel, RequestHandler<MinutesParagraphResponseModel> callback);

    void minutesUpdate(MinutesUpdateRequestModel request, RequestHandler<MinutesLastModifiedResponseModel> callback);

    void minutesSupportLanguages(MinutesLanguageRequestModel requestModel, RequestHandler<MinutesLanguageResponseModel> callback);

    void minutesParagraphTranslateList(MinutesParagraphTranslateRequestModel requestModel, RequestHandler<MinutesParagraphResponseModel> callback);

    void minutesKeyWordsTranslate(MinutesKeyWordsTranslateRequestModel requestModel, RequestHandler<MinutesKeyWordsTranslateResponseModel> callback);

    void taskDetail(TokenAndTaskId request, RequestHandler<FlashTaskDetailV2> callback);

    void preStart(String taskId, RequestHandler<PreResponse> callback);

    void endMinutesWhenLogOut(String request, RequestHandler<MinutesResponse> callback);

    void createFlashMinutes(CreateFlashMinutesRequest request, RequestHandler<CreateFlashMinutesResponse> callback);

    void queryKeyWord(TokenAndTaskId request, RequestHandler<QueryKeywordResult> callback);

    void countBizMinutes(QueryBizMinutesRequest request, RequestHandler<BizMinutesCount> callback);

    void queryPlayInfoForMobile(TokenAndTaskId request, RequestHandler<QueryPlayInfo> callback);

    void generateToken(Long request, RequestHandler<GenerateTokenResponse> callback);

    void batchLog(MinutesBatchLogParams request, RequestHandler<Void> callback);

    void queryFlashMinutesBriefInfo(QueryBriefInfoRequest request, RequestHandler<QueryBriefInfoResponse> callback);

    void queryBizMinutesV3(QueryBizMinutesRequest request, RequestHandler<QueryBizMinutesResponseV2> callback);

    void queryRecordingMinutes(RequestHandler<QueryUidMinutesResponse> callback);
}
