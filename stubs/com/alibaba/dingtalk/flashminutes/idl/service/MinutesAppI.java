// The minutes server's MinutesAppI RPC interface (IDL); the calls FlashMinutesRpcImpl makes.
package com.alibaba.dingtalk.flashminutes.idl.service;

import com.alibaba.dingtalk.flashminutes.idl.model.MinutesCommonResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesCreateFeedbackRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesCreateFeedbackResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesDetailRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesDetailResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesDocResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesExportRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesExportStatusModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesKeyWordsTranslateRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesKeyWordsTranslateResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLanguageRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLanguageResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLastModifiedResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLinkRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLinkResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesListRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesListResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphMarkUpdateRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphMarkUpdateResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphOriginRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphOriginResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphTranslateRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesSearchParagraphRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesSearchParagraphResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesSpeakerListRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesSpeakerListResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesUpdateRequestModel;
import com.selrovel.idl.client.RequestHandler;

public interface MinutesAppI {
    void minutesList(MinutesListRequestModel request, RequestHandler<MinutesListResponseModel> callback);

    void minutesDetail(MinutesDetailRequestModel requestModel, RequestHandler<MinutesDetailResponseModel> callback);

    void minutesParagraphList(MinutesParagraphRequestModel requestModel, RequestHandler<MinutesParagraphResponseModel> callback);

    void minutesDelete(MinutesDetailRequestModel request, RequestHandler<MinutesCommonResponseModel> callback);

    void addLink(MinutesLinkRequestModel request, RequestHandler<MinutesLinkResponseModel> callback);

    void deleteLink(MinutesLinkRequestModel request, RequestHandler<MinutesLinkResponseModel> callback);

    void exportToDoc(MinutesExportRequestModel request, RequestHandler<MinutesCommonResponseModel> callback);

    void searchParagraph(MinutesSearchParagraphRequestModel request, RequestHandler<MinutesSearchParagraphResponseModel> callback);

    void minutesUpdate(MinutesUpdateRequestModel request, RequestHandler<MinutesLastModifiedResponseModel> callback);

    void createMinutesDoc(MinutesDetailRequestModel request, RequestHandler<MinutesDocResponseModel> callback);

    void deleteMinutesDoc(MinutesDetailRequestModel request, RequestHandler<MinutesDocResponseModel> callback);

    void minutesSpeakerList(MinutesSpeakerListRequestModel request, RequestHandler<MinutesSpeakerListResponseModel> callback);

    void paragraphMarkUpdate(MinutesParagraphMarkUpdateRequestModel request, RequestHandler<MinutesParagraphMarkUpdateResponseModel> callback);

    void createFeedback(MinutesCreateFeedbackRequestModel requestModel, RequestHandler<MinutesCreateFeedbackResponseModel> callback);

    void minutesSupportLanguages(MinutesLanguageRequestModel requestModel, RequestHandler<MinutesLanguageResponseModel> callback);

    void minutesParagraphTranslateList(MinutesParagraphTranslateRequestModel requestModel, RequestHandler<MinutesParagraphResponseModel> callback);

    void minutesParagraphOrigin(MinutesParagraphOriginRequestModel requestModel, RequestHandler<MinutesParagraphOriginResponseModel> callback);

    void minutesKeyWordsTranslate(MinutesKeyWordsTranslateRequestModel requestModel, RequestHandler<MinutesKeyWordsTranslateResponseModel> callback);

    void queryExportToDocStatus(MinutesExportRequestModel request, RequestHandler<MinutesExportStatusModel> callback);
}
