/*
 * Holds the shared converter instances and generic helpers that map between proto-side request and
 * result types, internal data models and the public API types. Each converter is created once as a
 * static final and reused by every caller. The list helpers share one pattern: null input returns
 * null, each element is mapped, and null results are dropped. pageInfoConverter wraps toPageInfo,
 * which itself runs convertList with positionConverter, so page conversion nests position
 * conversion.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.resource;

import com.alipay.android.phone.businesscommon.ucdp.api.CreativeInfo;
import com.alipay.android.phone.businesscommon.ucdp.api.PageInfo;
import com.alipay.android.phone.businesscommon.ucdp.api.PositionInfo;
import com.alipay.android.phone.businesscommon.ucdp.data.model.CreativeConfig;
import com.alipay.android.phone.businesscommon.ucdp.data.model.CreativeData;
import com.alipay.android.phone.businesscommon.ucdp.data.model.CreativeLog;
import com.alipay.android.phone.businesscommon.ucdp.data.model.request.CreativeDeliverRequest;
import com.alipay.android.phone.businesscommon.ucdp.data.model.request.CreativeFeedbackRequest;
import com.alipay.android.phone.businesscommon.ucdp.data.model.request.CreativeRequest;
import com.alipay.ucdp.common.service.facade.model.request.CreativeDeliverRequestPB;
import com.alipay.ucdp.common.service.facade.model.request.CreativeFeedbackRequestPB;
import com.alipay.ucdp.common.service.facade.model.request.CreativeReqPB;
import com.alipay.ucdp.common.service.facade.model.result.CreativeConfigPB;
import com.alipay.ucdp.common.service.facade.model.result.CreativeDataPB;
import com.alipay.ucdp.common.service.facade.model.result.CreativeLogPB;
import com.alipay.android.phone.businesscommon.ucdp.data.model.converter.PageConverter;
import com.alipay.android.phone.businesscommon.ucdp.data.model.converter.ItemConverter;
import com.alipay.android.phone.businesscommon.ucdp.data.model.converter.ListConverter;
import com.alipay.android.phone.businesscommon.ucdp.data.model.converter.SettingConverter;
import com.alipay.android.phone.businesscommon.ucdp.data.model.converter.CardConverter;
import com.alipay.android.phone.businesscommon.ucdp.data.model.converter.PositionConverter;
import com.alipay.android.phone.businesscommon.ucdp.data.model.converter.PositionModelConverter;
import com.alipay.android.phone.businesscommon.ucdp.data.model.converter.PositionRequestConverter;
import com.alipay.android.phone.businesscommon.ucdp.data.model.converter.FileConverter;
import com.alipay.android.phone.businesscommon.ucdp.data.model.converter.ProfileConverter;
import com.alipay.android.phone.businesscommon.ucdp.data.model.converter.AlertCardConverter;
import com.alipay.android.phone.businesscommon.ucdp.data.model.converter.Converter;
import com.alipay.android.phone.businesscommon.ucdp.data.model.converter.PageBodyParser;
import com.alipay.android.phone.businesscommon.ucdp.data.model.converter.StringConverter;
import com.alipay.android.phone.businesscommon.ucdp.data.model.converter.MapConverter;
import com.alipay.android.phone.businesscommon.ucdp.data.model.converter.CreativeConverter;
import com.alipay.android.phone.businesscommon.ucdp.data.model.converter.PageBodyModelConverter;
import com.alipay.android.phone.businesscommon.ucdp.data.model.converter.ExtraConverter;
import com.alipay.android.phone.businesscommon.ucdp.data.model.converter.DateConverter;
import com.alipay.android.phone.businesscommon.ucdp.data.model.converter.FlagConverter;
import com.alipay.android.phone.businesscommon.ucdp.data.model.converter.NumberConverter;
import com.alipay.android.phone.businesscommon.ucdp.data.model.converter.KeyConverter;
import com.alipay.android.phone.businesscommon.ucdp.data.model.converter.GroupConverter;
import com.alipay.android.phone.businesscommon.ucdp.data.model.converter.EnumConverter;
import com.alipay.android.phone.businesscommon.ucdp.data.model.converter.HashConverter;
import com.alipay.android.phone.businesscommon.ucdp.data.ResourceContext2;
import com.alipay.android.phone.businesscommon.ucdp.data.model.PageBodyModel;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertCardModel;
import com.alipay.ucdp.common.service.facade.model.result.PageBodyPB;

import java.util.ArrayList;
import java.util.List;

public final class ModelConverter {
    /**
     * Created once at class load and shared by every caller, so any state held inside these
     * instances is shared too.
     */
    public final static PageBodyParser pageBodyConverter = new PageBodyParser();
    public final static ListConverter listConverter = new ListConverter();
    public final static StringConverter stringConverter = new StringConverter();
    public final static MapConverter mapConverter = new MapConverter();
    public final static ItemConverter itemConverter = new ItemConverter();
    public final static CardConverter cardConverter = new CardConverter();
    public final static CreativeConverter creativeConverter = new CreativeConverter();
    public final static ProfileConverter profileConverter = new ProfileConverter();
    public final static FileConverter fileConverter = new FileConverter();
    public final static PageBodyModelConverter pageBodyModelConverter = new PageBodyModelConverter();
    public final static ExtraConverter extraConverter = new ExtraConverter();
    public final static DateConverter dateConverter = new DateConverter();
    public final static FlagConverter flagConverter = new FlagConverter();
    public final static NumberConverter numberConverter = new NumberConverter();
    public final static PositionModelConverter positionModelConverter = new PositionModelConverter();
    public final static PositionRequestConverter positionRequestConverter = new PositionRequestConverter();
    public final static KeyConverter keyConverter = new KeyConverter();
    public final static GroupConverter groupConverter = new GroupConverter();
    public final static PositionConverter positionConverter = new PositionConverter();
    public final static EnumConverter enumConverter = new EnumConverter();
    public final static PageConverter pageConverter=new PageConverter();
    public final static HashConverter hashConverter=new HashConverter();
    public final static AlertCardConverter alertCardConverter=new AlertCardConverter();
    public final static SettingConverter settingConverter=new SettingConverter();
    /**
     * Request converters pair a model factory taking the proto with the model's toProto method,
     * giving both directions between the proto request and the model.
     */
    public final static Converter<CreativeDeliverRequestPB, CreativeDeliverRequest> deliverRequestConverter =
            Converter.of(CreativeDeliverRequest::new, CreativeDeliverRequest::toProto);
    public final static Converter<CreativeFeedbackRequestPB, CreativeFeedbackRequest> feedbackRequestConverter =
            Converter.of(CreativeFeedbackRequest::new, CreativeFeedbackRequest::toProto);
    public final static Converter<CreativeReqPB, CreativeRequest> creativeRequestConverter =
            Converter.of(CreativeRequest::new, CreativeRequest::toProto);
    /**
     * These result-side converters pass null as the second function, so only the proto-to-model
     * mapping is supplied for them.
     */
    public final static Converter<CreativeConfigPB, CreativeConfig> creativeConfigConverter = Converter.of(CreativeConfig::new, null);
    public final static Converter<CreativeDataPB, CreativeData> creativeDataConverter = Converter.of(CreativeData::new, null);
    public final static Converter<CreativeLogPB, CreativeLog> creativeLogConverter = Converter.of(CreativeLog::new, null);
    /**
     * Wraps the private toPageInfo so page bodies go through the same Converter interface and list
     * helpers as the other types.
     */
    public final static Converter<PageBodyModel, PageInfo> pageInfoConverter = Converter.of(ModelConverter::toPageInfo, null);

    /**
     * Copies the page code and id, then converts the positions with positionConverter. When
     * pageBody.positions is null, convertList returns null and the page keeps whatever
     * positionList it was constructed with.
     */
    private static PageInfo toPageInfo(PageBodyModel pageBody) {
        PageInfo pageInfo = new PageInfo();
        pageInfo.pageCode = pageBody.pageCode;
        pageInfo.pageId = pageBody.pageId;
        List<PositionInfo> positions = convertList(pageBody.positions, positionConverter);
        if (positions != null) {
            pageInfo.positionList.addAll(positions);
        }
        return pageInfo;
    }

    /**
     * Delegates to the static PageBodyParser.parse rather than to the pageBodyConverter field.
     */
    public static PageBodyModel convertPageBody(PageBodyPB pageBodyPB) {
        return PageBodyParser.parse(pageBodyPB);
    }

    /**
     * Maps each element forward with converter.convert and keeps only non-null results, so the
     * output can be shorter than the input: [a, b, c] where b converts to null gives [A, C]. A
     * null list yields null and an empty list yields a new empty list. The input list is not
     * modified.
     */
    public static <A, B> List<B> convertList(List<A> listA, Converter<A, B> converter) {
        if (listA == null) {
            return null;
        }
        List<B> listB = new ArrayList<B>();
        for (A itemA : listA) {
            B itemB = converter.convert(itemA);
            if (itemB != null) {
                listB.add(itemB);
            }
        }
        return listB;
    }

    /**
     * Same shape as convertList, but each creative goes through the static
     * AlertCardConverter.toAlertCard together with the resource context, which the single-argument
     * Converter form cannot carry. Creatives that map to null are skipped.
     */
    public static List<AlertCardModel> toAlertCards(ResourceContext2 context, List<CreativeInfo> creatives) {
        if (creatives == null) {
            return null;
        }
        List<AlertCardModel> list = new ArrayList<AlertCardModel>();
        for (CreativeInfo itemA : creatives) {
            AlertCardModel itemB = AlertCardConverter.toAlertCard(context,itemA);
            if (itemB != null) {
                list.add(itemB);
            }
        }
        return list;
    }

    /**
     * Mirror of convertList using convertBack. It is meaningful for converters built with a
     * backward function, such as the request converters above; null results are dropped the same
     * way.
     */
    public static <A, B> List<A> reverseConvertList(List<B> listB, Converter<A, B> converter) {
        if (listB == null) {
            return null;
        }
        List<A> listA = new ArrayList<A>();
        for (B itemB : listB) {
            A itemA = converter.convertBack(itemB);
            if (itemA != null) {
                listA.add(itemA);
            }
        }
        return listA;
    }

    /**
     * No null check here; whatever the converter returns for the item, null included, is passed
     * straight back.
     */
    public static <A, B> B convertOne(A itemA, Converter<A, B> converter) {
        return converter.convert(itemA);
    }

    /**
     * Single-item counterpart of reverseConvertList. Unlike the list version, a null result is
     * returned to the caller as is.
     */
    public static <A, B> A reverseConvertOne(B itemB, Converter<A, B> converter) {
        return converter.convertBack(itemB);
    }

}
