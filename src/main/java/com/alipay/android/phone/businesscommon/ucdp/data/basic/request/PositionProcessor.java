/*
 * Turns position data from a server response into PositionInfo maps for callers, passing each
 * batch through parsing, caching, filtering and conversion. processRemotePositions leaves
 * positions identical to their cached copy out of the reply, saves the parsed positions to
 * PositionCache (and through CacheWriter for the QUERY operation), then filters and converts them.
 * processPage wraps a page body, sends its positions through that path and rebuilds the page's
 * position list from the result, unless the request asks to skip cache and filtering.
 * convertPositions only converts a list, without caching or filtering.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.basic.request;

import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.ucdp.api.PageInfo;
import com.alipay.android.phone.businesscommon.ucdp.api.PositionInfo;
import com.alipay.android.phone.businesscommon.ucdp.util.CollectionUtil;
import com.alipay.android.phone.businesscommon.ucdp.util.LangUtil;
import com.alipay.android.phone.businesscommon.ucdp.util.UcdpLog;
import com.alipay.android.phone.businesscommon.ucdp.data.ResourceContext2;
import com.alipay.android.phone.businesscommon.ucdp.data.basic.cache.PositionCache;
import com.alipay.android.phone.businesscommon.ucdp.data.model.PageBodyModel;
import com.alipay.android.phone.businesscommon.ucdp.data.model.PositionModel;
import com.alipay.android.phone.businesscommon.ucdp.data.process.cache.CacheWriter;
import com.alipay.android.phone.businesscommon.ucdp.data.process.callback.PageCallback;
import com.alipay.android.phone.businesscommon.ucdp.data.process.callback.PositionCallback;
import com.alipay.android.phone.businesscommon.ucdp.data.process.filter.PositionFilter;
import com.alipay.android.phone.businesscommon.ucdp.data.process.parser.PositionParser;
import com.alipay.android.phone.businesscommon.ucdp.data.resource.ModelConverter;
import com.alipay.android.phone.businesscommon.ucdp.data.resource.UcdpMiscUtils;
import com.alipay.mobile.base.config.SimpleConfigGetter;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  Position的处理器，解析->缓存->过滤->回调
 */
public final class PositionProcessor {
    public static PositionProcessor getInstance() {
        return SingletonHolder.instance;
    }

    static final class SingletonHolder {
        private static final PositionProcessor instance = new PositionProcessor();
    }

    /**
     * Set once in the constructor; the static methods here call PositionParser.parse directly
     * instead.
     */
    private PositionParser parser;

    private PositionProcessor() {
        parser = new PositionParser();
    }

    public static void convertPositions(List<PositionModel> list, PositionCallback callback) {
        // Positions sharing a code collapse into one entry, with the later one winning, since the
        // map is keyed by positionCode.
        List<PositionInfo> positions = ModelConverter.convertList(list, ModelConverter.positionConverter);
        callback.onResult(toPositionMap(positions));
    }

    /**
     * 处理远端返回的Position数据
     *
     * @param context
     * @param positions
     * @param callback
     */
    public static void processRemotePositions(ResourceContext2 context, List<PositionModel> positions, PositionCallback callback) {
        // An empty or null list returns without calling the callback at all.
        if (CollectionUtil.isEmpty(positions)) {
            return;
        }

        List<String> allReqPositions = new ArrayList<>();
        for (PositionModel posModel : positions) {
            if (posModel == null) {
                continue;
            }
            // Positions with an empty code skip the cache check and are always added to the
            // requested codes.
            if (!TextUtils.isEmpty(posModel.positionCode)) {
                PositionModel cacheModel = PositionCache.getInstance().get(posModel.positionCode);
                boolean isOnceCallback = UcdpMiscUtils.isOnceResultCallback(context, context.extInfo, cacheModel);
                // 与缓存中相同的资源不再请求
                if (posModel.cacheConfig != null && !UcdpMiscUtils.containsCode(posModel.cacheConfig.tags, "RPC_WITHOUT_CACHE")
                        && !isOnceCallback && cacheModel != null && cacheModel.equals(posModel)) {
                    UcdpLog.debug3(context.traceId, "processRemotePositions:filter same:" + posModel);
                    continue;
                }
            }

            // Only codes collected here can appear in the callback map. For example, with A and B
            // returned and B equal to its cached copy, the list is [A], so B is still parsed and
            // saved but left out of the result.
            allReqPositions.add(posModel.positionCode);
        }

        //处理
        List<PositionModel> parsePositions = PositionParser.parse(context, positions);
        //处理结果缓存
        PositionCache.getInstance().save(parsePositions);
        //QUERY 接口缓存
        if (StringUtils.equals(context.operation, "QUERY")) {
            // Only the QUERY operation writes through CacheWriter; other operations save to
            // PositionCache alone.
            CacheWriter.write(context, parsePositions);
        }

        if(CollectionUtil.isNotEmpty(parsePositions)) {
            for(PositionModel posModel : parsePositions) {
                if(posModel != null) {
                    // The language is saved for each parsed position, before filtering.
                    LangUtil.saveLanguage(posModel.positionCode);
                }
            }
        }

        List<PositionModel> finalPositions = PositionFilter.filter(context, parsePositions);

        List<PositionInfo> positionList = ModelConverter.convertList(finalPositions, ModelConverter.positionConverter);

        if (callback != null) {
            // Filtering happens before this step, so a requested code removed by PositionFilter is
            // simply absent from the map.
            Map<String, PositionInfo> positionMap = filterPositionMap(allReqPositions, positionList);
            callback.onResult(positionMap);
        }
    }

    public final void processPage(ResourceContext2 context, PageBodyModel pageBodyModel, PageCallback callback) {
        if (pageBodyModel == null) {
            return;
        }
        PageInfo pageInfo = ModelConverter.convertOne(pageBodyModel, ModelConverter.pageInfoConverter);
        // When extInfo sets REQ_EXTINFO_IGNORE_CACHE_AND_FILTER to "true", the converted page goes
        // out untouched, without caching or filtering its positions.
        if (context != null && context.extInfo != null
                && TextUtils.equals(context.extInfo.get("REQ_EXTINFO_IGNORE_CACHE_AND_FILTER"), "true")) {
            // 透传出模型数据
            callback.onPage(pageInfo);
            return;
        }
        if (pageBodyModel == null || pageBodyModel.positions == null || pageBodyModel.positions.isEmpty()) {
            // A page without positions is passed on as converted.
            callback.onPage(pageInfo);
        } else {
            processRemotePositions(context, pageBodyModel.positions, new PositionCallback() {
                @Override
                public void onResult(Map<String, PositionInfo> positionMap) {
                    if (callback != null) {
                        // Unless the fallback config is "true", the page's list is replaced by the
                        // map's values; because the map is a HashMap, that order does not follow
                        // the server's order. With the fallback, the list keeps every position as
                        // converted and the processed map is ignored.
                        if (!TextUtils.equals("true", SimpleConfigGetter.INSTANCE.getConfig("UCDP_FALLBACK_MERGE_CREATIVEORDER"))) {
                            // 用处理后的资源替换页面资源列表
                            pageInfo.positionList.clear();
                            if (positionMap != null) {
                                for (Map.Entry<String, PositionInfo> entry : positionMap.entrySet()) {
                                    pageInfo.positionList.add(entry.getValue());
                                }
                            }
                        }
                        callback.onPage(pageInfo);
                    }
                }
            });
        }
    }

    private static Map<String, PositionInfo> toPositionMap(List<PositionInfo> positionList) {
        Map<String, PositionInfo> positionMap = new HashMap<>();
        if (CollectionUtil.isNotEmpty(positionList)) {
            for (PositionInfo positionInfo : positionList) {
                if (null != positionInfo) {
                    positionMap.put(positionInfo.positionCode, positionInfo);
                }
            }
        }
        return positionMap;
    }

    /**
     * Keeps only positions whose code was collected as requested; contains is a linear scan of
     * that list.
     */
    private static Map<String, PositionInfo> filterPositionMap(List<String> allReqCodes, List<PositionInfo> positionList) {
        Map<String, PositionInfo> positionMap = new HashMap<>();
        if (CollectionUtil.isNotEmpty(positionList)) {
            for (PositionInfo positionInfo : positionList) {
                if (null != positionInfo && allReqCodes.contains(positionInfo.positionCode)) {
                    positionMap.put(positionInfo.positionCode, positionInfo);
                }
            }
        }
        return positionMap;
    }
}
