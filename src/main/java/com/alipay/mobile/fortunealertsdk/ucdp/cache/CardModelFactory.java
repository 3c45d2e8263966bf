/*
 * Turns a server card list into display models and skips any card that fails validation or
 * parsing. Each card's alert URI picks how it is built. Host "native" gives a workbench model with
 * nested children, or, for two resource ids, a plain model holding raw JSON and log data. Host
 * "birdnest" gives a BNCardModel whose data map also carries its log and ext objects. applyConfig
 * then copies config, experiment and scm fields. Workbench children go through the same
 * createCardModel, using the workbench floor as their parent floor, and then through
 * resolveGroupAlert, which can rewrite their resourceId.
 */
package com.alipay.mobile.fortunealertsdk.ucdp.cache;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.ucdp.util.CollectionUtil;
import com.alipay.android.phone.businesscommon.ucdp.util.UcdpLog;
import com.alipay.finaggexpbff.alert.CardScmItemsEntryPB;
import com.alipay.finaggexpbff.alert.ConfigEntryPB;
import com.alipay.finaggexpbff.alert.ConfigModelEntryPB;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertCardListResult;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertCardModel;
import com.alipay.mobile.fortunealertsdk.ucdp.model.BNCardModel;
import com.alipay.mobile.fortunealertsdk.ucdp.model.BaseCardModel;
import com.alipay.mobile.fortunealertsdk.ucdp.model.FinWorkBenchModel;
import com.alipay.mobile.fortunealertsdk.ucdp.model.H5ExtParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡片构造工厂
 */
public final class CardModelFactory {

    /**
     * 构造卡片数据模型
     */
    public static List<BaseCardModel> buildCardModels(AlertCardListResult alertCardListResult, H5ExtParams h5ExtParams) {
        // Missing input, an empty card list or missing h5ExtParams all give this new empty list
        // rather than null.
        List<BaseCardModel> resultList = new ArrayList<BaseCardModel>();
        if (alertCardListResult == null) {
            return resultList;
        }
        // 卡片数据为空
        if (CollectionUtil.isEmpty(alertCardListResult.cardModelList)) {
            return resultList;
        }
        // 无H5参数
        if (h5ExtParams == null) {
            return resultList;
        }
        List<AlertCardModel> cardModelList = alertCardListResult.cardModelList;
        if (!CollectionUtil.isEmpty(cardModelList)) {
            // 索引从1开始
            int obFloor = 1;
            for (int index = 0; index < cardModelList.size(); index++) {
                AlertCardModel cardModel = cardModelList.get(index);
                BaseCardModel buildModel = buildCardModel(obFloor, cardModel, h5ExtParams);
                if (buildModel != null) {
                    resultList.add(buildModel);
                    // The floor advances only when a card is kept, so floors have no gaps: with
                    // three cards where the second fails, the kept cards get floors 1 and 2.
                    obFloor++;
                }
            }
        }
        return resultList;
    }

    /**
     * 构造卡片数据模型
     */
    private static BaseCardModel buildCardModel(int obFloor, AlertCardModel alertCardModel, H5ExtParams h5ExtParams) {
        // 卡片数据
        return createCardModel(0, obFloor, alertCardModel, h5ExtParams);

    }

    /**
     * 构造卡片数据模型
     */
    private static BaseCardModel createCardModel(int parentObFloor, int obFloor, AlertCardModel alertCardModel, H5ExtParams h5ExtParams) {
        // 输入校验
        if (!isValidParam(alertCardModel)) {
            // A null card or an empty alert string drops the card before its URI is parsed.
            return null;
        }
        // 目标解析
        Uri alertUri = Uri.parse(alertCardModel.alert);
        String host = alertUri.getHost();
        String resourceId = alertUri.getQueryParameter("resourceId");
        if (TextUtils.isEmpty(resourceId) || TextUtils.isEmpty(host)) {
            return null;
        }
        // This default model is what remains for native cards with other resourceIds and for hosts
        // other than native or birdnest. Such a model then carries only what is set on it below.
        BaseCardModel cardModel = new BaseCardModel();
        // 校验数据
        if (!isValidData(alertCardModel)) {
            // The data entry must report success and hold non-empty JSON, or the card is dropped
            // after a warning.
            return null;
        }

        if ("native".equals(host)) {
            // 工作台
            if ("fh_fin_workbench".equals(resourceId)) {
                // The workbench reads its fields straight from the data JSON, and a parse that
                // yields null drops the card.
                FinWorkBenchModel workBenchModel = JSON.parseObject(alertCardModel.dataModelEntryPB.jsonResult, FinWorkBenchModel.class);
                cardModel = workBenchModel;
                if (cardModel == null) {
                    return null;
                }
                // Children log this card's floor as their ob_floor. contentList stays null when
                // there are no children.
                workBenchModel.contentList = buildChildren(obFloor, alertCardModel, h5ExtParams);
                // The style comes from the page-level h5ExtParams, so every workbench card gets
                // the same one.
                workBenchModel.styleInfo = h5ExtParams.styleInfo;
            }
            // 指定资源的原生卡片
            else if ("WORKBENCH@MARKET_BAROMETER".equals(resourceId) || "WORKBENCH@BET_QUOTE".equals(resourceId)) {
                // These cards keep their data as a raw JSON string and get merged log params with
                // no nested "log_params", unlike birdnest cards.
                cardModel.jsonResult = alertCardModel.dataModelEntryPB.jsonResult;
                cardModel.bnLogModel = buildLogParams(obFloor, parentObFloor, alertCardModel, h5ExtParams);
                cardModel.bnExt = buildBnExt(alertCardModel);
            }
            // 配置模型
            cardModel.configModelEntryPB = alertCardModel.configModelEntryPB;
            // 应用配置
            cardModel = applyConfig(cardModel, alertCardModel);

        } else if ("birdnest".equals(host)) {
            try {
                // Any exception while building, such as a JSON parse failure, drops only this
                // card, not the whole list.
                cardModel = buildBirdnestCard(obFloor, parentObFloor, alertCardModel, h5ExtParams);
            } catch (Exception e) {
                return null;
            }
            // 配置模型
            cardModel.configModelEntryPB = alertCardModel.configModelEntryPB;
            // 应用配置
            cardModel = applyConfig(cardModel, alertCardModel);
        }
        // 设置卡片ID
        cardModel.alert = alertCardModel.alert;
        cardModel.cardTypeId = alertCardModel.cardTypeId;
        // Stored as text. This is the card's own 1-based index among its siblings; the parent
        // floor goes only into the log objects.
        cardModel.obFloor = String.valueOf(obFloor);

        // 数据
        cardModel.rawData = alertCardModel;

        return cardModel;
    }

    private static boolean isValidData(AlertCardModel alertCardModel) {
        // A null success flag counts as failure, the same as false.
        boolean isValidData = alertCardModel != null && alertCardModel.dataModelEntryPB != null && alertCardModel.dataModelEntryPB.success != null
                && alertCardModel.dataModelEntryPB.success && !TextUtils.isEmpty(alertCardModel.dataModelEntryPB.jsonResult);
        if (!isValidData) {
            String msg = "alertCardModel is none";
            if (alertCardModel != null) {
                msg = alertCardModel.cardTypeId + " data is fail";
            }
            UcdpLog.warn("DataHelper",  msg);
        }
        return isValidData;
    }

    private static boolean isValidParam(AlertCardModel alertCardModel) {
        // Only the alert string is checked here; the data entry is checked later, by isValidData,
        // after the URI has been parsed.
        return alertCardModel != null && !TextUtils.isEmpty(alertCardModel.alert);
    }

    /**
     * 应用实验与配置信息
     */
    private static BaseCardModel applyConfig(BaseCardModel cardModel, AlertCardModel alertCardModel) {
        // The experiment and crowd fields are copied even when null, replacing what the model had.
        // spmId, spaceId and scm below overwrite only when non-empty, so a value already in the
        // model survives an empty one.
        cardModel.mtrAbTest = alertCardModel.mtrAbTest;
        cardModel.crowdId = alertCardModel.crowdId;
        cardModel.templateAbTest = alertCardModel.templateAbTest;
        cardModel.cardAbTest = alertCardModel.cardAbTest;
        if (alertCardModel.configModelEntryPB != null && alertCardModel.configModelEntryPB.clientConfig != null) {
            ConfigEntryPB clientConfig = alertCardModel.configModelEntryPB.clientConfig;
            if (!TextUtils.isEmpty(clientConfig.spmId)) {
                cardModel.spmId = clientConfig.spmId;
            }
            if (!TextUtils.isEmpty(alertCardModel.configModelEntryPB.clientConfig.spaceId)) {
                cardModel.spaceId = alertCardModel.configModelEntryPB.clientConfig.spaceId;
            }
        }
        if (alertCardModel.logModelEntryPB != null && !TextUtils.isEmpty(alertCardModel.logModelEntryPB.scm)) {
            cardModel.scm = alertCardModel.logModelEntryPB.scm;
        }
        // Returns the same instance it was given.
        return cardModel;
    }

    /**
     * 子卡片构造
     */
    private static List<BaseCardModel> buildChildren(int parentObFloor, AlertCardModel alertCardModel, H5ExtParams h5ExtParams) {
        // Returns null, not an empty list, when there are no children. If every child fails, an
        // empty list is returned.
        if (!CollectionUtil.isEmpty(alertCardModel.children)) {
            List<BaseCardModel> children = new ArrayList<BaseCardModel>();
            int obFloor = 1;
            for (int index = 0; index < alertCardModel.children.size(); index++) {
                AlertCardModel cardModel = alertCardModel.children.get(index);
                // Each child is built with the parent's floor for logging and its own index, and
                // group rewriting may still drop it. The index advances only for kept children.
                BaseCardModel child = resolveGroupAlert(createCardModel(parentObFloor, obFloor, cardModel, h5ExtParams));
                if (child != null) {
                    children.add(child);
                    obFloor++;
                }
            }
            return children;
        }
        return null;
    }

    /**
     * 分组转换
     */
    private static BaseCardModel resolveGroupAlert(BaseCardModel cardModel) {
        // 是否响应模版组替换
        if (cardModel == null) {
            return null;
        } else if (cardModel instanceof BNCardModel){
            BNCardModel bnCardModel = (BNCardModel) cardModel;
            // Only birdnest children whose template config marks them as a group are rewritten;
            // other models pass through unchanged.
            if (bnCardModel != null && bnCardModel.templateConfig != null && bnCardModel.templateConfig.isGroup()) {
                // A group card needs its data key to replace the resourceId, so a card without a
                // key is dropped.
                if (TextUtils.isEmpty(bnCardModel.key)) {
                    UcdpLog.warn("DataHelper",  "when have bnCardModel.templateConfig.group, bnCardModel.key is Empty" + bnCardModel.alert);
                    return null;
                }
                try {
                    // 解析alert
                    Uri uri = Uri.parse(bnCardModel.alert);
                    // 重新构造ID
                    String query = replaceResourceId(uri.getEncodedQuery(), bnCardModel.key);
                    // The replacement works on the encoded query, so other parameters keep their
                    // encoding. For example, "resourceId=A&t=1" with key "K" becomes
                    // "resourceId=K&t=1".
                    bnCardModel.alert = uri.buildUpon().clearQuery().encodedQuery(query).toString();
                } catch (Exception e) {
                    UcdpLog.warn("DataHelper", "group模式解析alert异常 " + e);
                    // A failure while parsing or rebuilding the URI drops the child.
                    return null;
                }
            }
        }
        return cardModel;
    }

    private static String replaceResourceId(String resourceIdQuery, String groupKey) {
        // An empty query or an empty key returns the input unchanged.
        if (!TextUtils.isEmpty(resourceIdQuery) && !TextUtils.isEmpty(groupKey)) {
            StringBuilder resourceIdBuilder = new StringBuilder();
            // String.split drops trailing empty pieces, so "a=1&" is rebuilt as "a=1".
            String[] split = resourceIdQuery.split("&");
            int len = split.length;
            for (int i = 0; i < len; i++) {
                String item = split[i];
                // Every "resourceId=" piece is replaced, duplicates included, and the key is
                // inserted as-is, without percent-encoding.
                if (item.startsWith("resourceId=")) {
                    resourceIdBuilder.append("resourceId=").append(groupKey);
                } else {
                    resourceIdBuilder.append(item);
                }
                if (i != len - 1) {
                    resourceIdBuilder.append("&");
                }
            }
            resourceIdQuery = resourceIdBuilder.toString();
        }
        return resourceIdQuery;
    }

    /**
     * 构造BirdNest日志参数
     *
     * @return 日志参数
     */
    private static JSONObject buildLogParams(int obFloor, int parentObFloor, AlertCardModel alertCardModel, H5ExtParams h5ExtParams) {
        // Used by the native barometer and quote cards. Base log values overwrite track values on
        // shared keys such as card_index.
        JSONObject logParams = buildBaseLog(obFloor, parentObFloor, alertCardModel, h5ExtParams);
        JSONObject trackParams = buildTrackParams(obFloor, parentObFloor, alertCardModel, h5ExtParams);
        return mergeLogParams(logParams, trackParams);
    }

    /**
     * BirdNest 卡片构造
     */
    private static BNCardModel buildBirdnestCard(int obFloor, int parentObFloor, AlertCardModel alertCardModel, H5ExtParams h5ExtParams) {
        // BirdNest卡片数据
        BNCardModel bnCardModel = new BNCardModel();
        // The full data JSON is written to the debug log.
        UcdpLog.debug("DataHelper",  "bnData{ " + alertCardModel.dataModelEntryPB.jsonResult + "}");
        // The template config and ext below each parse the same clientConfig.ext string; each
        // yields null if that string is empty or fails to parse.
        bnCardModel.templateConfig = parseTemplateConfig(alertCardModel.configModelEntryPB);

        // Kept as a parsed map so the log and ext objects can be inserted into it.
        bnCardModel.bnData = JSON.parseObject(alertCardModel.dataModelEntryPB.jsonResult);
        bnCardModel.key = alertCardModel.dataModelEntryPB.key;
        bnCardModel.ext = parseExtTemplate(alertCardModel.configModelEntryPB);
        // bnLogModel
        JSONObject logParams = buildBaseLog(obFloor, parentObFloor, alertCardModel, h5ExtParams);
        JSONObject trackParams = buildTrackParams(obFloor, parentObFloor, alertCardModel, h5ExtParams);
        // mergeLogParams copies the base log into trackParams and returns that same object, so
        // this field and the bnLogModel below are one object.
        bnCardModel.bnLogModel = mergeLogParams(logParams, trackParams);
        // bnData
        JSONObject bnLogModel = attachLogParams(logParams, trackParams);
        bnCardModel.bnData.put("bnLogModel", bnLogModel);
        //bnExt
        JSONObject bnExt = buildBnExt(alertCardModel);
        bnCardModel.bnData.put("bnExt", bnExt);
        // The same bnExt object is shared by the data map and the model field.
        bnCardModel.bnExt = bnExt;
        return bnCardModel;
    }

    private static BNCardModel.BirdnestTemplateConfig parseTemplateConfig(ConfigModelEntryPB configModelEntryPB) {
        if (configModelEntryPB != null && configModelEntryPB.clientConfig != null && !TextUtils.isEmpty(configModelEntryPB.clientConfig.ext)) {
            try {
                BNCardModel.ExtTemplate extTemplate = JSON.parseObject(configModelEntryPB.clientConfig.ext, BNCardModel.ExtTemplate.class);
                if (extTemplate != null) {
                    // Only the birdnest member of the ext template is returned.
                    return extTemplate.birdnest;
                }
            } catch (Exception e) {
                // 就当没有
            }
        }
        return null;
    }

    private static BNCardModel.ExtTemplate parseExtTemplate(ConfigModelEntryPB configModelEntryPB) {
        if (configModelEntryPB != null && configModelEntryPB.clientConfig != null && !TextUtils.isEmpty(configModelEntryPB.clientConfig.ext)) {
            try {
                BNCardModel.ExtTemplate extTemplate = JSON.parseObject(configModelEntryPB.clientConfig.ext, BNCardModel.ExtTemplate.class);
                if (extTemplate != null) {
                    return extTemplate;
                }
            } catch (Exception e) {
                // 就当没有
            }
        }
        return null;
    }

    private  static JSONObject buildBnExt(AlertCardModel alertCardModel) {
        JSONObject bnExt = new JSONObject();
        // All values are fixed except cardId, which is the card type id.
        bnExt.put("tabStyle", "style10_1_32");
        bnExt.put("cardId", alertCardModel.cardTypeId);
        bnExt.put("source", "FORTUNE_HOME");
        bnExt.put("cardWidth", "300px");
        return bnExt;
    }

    private static JSONObject attachLogParams(JSONObject logParams, JSONObject bnLogModel) {
        if (logParams != null) {
            // Changes and returns the bnLogModel object passed in rather than a copy.
            bnLogModel.put("log_params", logParams);
        }
        return bnLogModel;
    }

    private static JSONObject mergeLogParams(JSONObject logParams, JSONObject trackParams) {
        if (logParams != null) {
            // On shared keys the base log value replaces the track value, and trackParams itself
            // is returned.
            trackParams.putAll(logParams);
        }
        return trackParams;
    }

    private static JSONObject buildBaseLog(int obFloor, int parentObFloor, AlertCardModel alertCardModel, H5ExtParams h5ExtParams) {
        JSONObject logParams = null;
        // Starts from the server log JSON when it is present, so its keys survive unless they are
        // set below.
        if (alertCardModel.logModelEntryPB != null && !TextUtils.isEmpty(alertCardModel.logModelEntryPB.jsonResult)) {
            logParams = JSONObject.parseObject(alertCardModel.logModelEntryPB.jsonResult);
        }
        if (logParams == null) {
            logParams = new JSONObject();
        }
        // The card id, floors, page_code and cell_id (when config exists) overwrite server values.
        // The two abtest keys only fill gaps, with "" as the default.
        logParams.put("card_type_id", alertCardModel.cardTypeId);
        if (alertCardModel.configModelEntryPB != null) {
            logParams.put("cell_id", alertCardModel.configModelEntryPB.cellId);
        }
        // ob_floor is the parent floor and card_index is the card's own floor. The second child of
        // a workbench at floor 3 logs ob_floor "3" and card_index "2".
        logParams.put("ob_floor", String.valueOf(parentObFloor));
        logParams.put("card_index", String.valueOf(obFloor));
        // 设置模板AB实验名
        if (!logParams.containsKey("template_abtest")) {
            if (alertCardModel.templateAbTest != null) {
                logParams.put("template_abtest", alertCardModel.templateAbTest);
            } else {
                logParams.put("template_abtest", "");
            }
        }
        // 设置物料AB实验名
        if (!logParams.containsKey("card_abtest")) {
            if (alertCardModel.cardAbTest != null) {
                logParams.put("card_abtest", alertCardModel.cardAbTest);
            } else {
                logParams.put("card_abtest", "");
            }
        }
        logParams.put("page_code", h5ExtParams.pageCode);
        // 如果存在附加的日志参数，则拼接
        if (h5ExtParams.extLogParams != null) {
            // These page-level extra params go in last and override any key above, the floor keys
            // included.
            logParams.putAll(h5ExtParams.extLogParams);
        }
        return logParams;
    }

    /**
     * 构造track日志
     */
    private static JSONObject buildTrackParams(int obFloor, int parentObFloor, AlertCardModel alertCardModel, H5ExtParams uiConfig) {

        // Track keys use camelCase "obFloor", unlike "ob_floor" in the base log, and both hold the
        // parent floor.
        JSONObject trackParams = new JSONObject();
        trackParams.put("crowdId", alertCardModel.crowdId);
        trackParams.put("obFloor", String.valueOf(parentObFloor));
        trackParams.put("card_index", String.valueOf(obFloor));
        trackParams.put("spm", uiConfig.spmAB);
        // scm and ext are added only when a log entry exists, with "" for null values. scmItems is
        // added only when its list is non-null.
        if (alertCardModel.logModelEntryPB != null) {
            if (alertCardModel.logModelEntryPB.scm != null) {
                trackParams.put("scm", alertCardModel.logModelEntryPB.scm);
            } else {
                trackParams.put("scm", "");
            }
            if (alertCardModel.logModelEntryPB.ext != null) {
                trackParams.put("ext", alertCardModel.logModelEntryPB.ext);
            } else {
                trackParams.put("ext", "");
            }
            if (alertCardModel.logModelEntryPB.scmItems != null) {
                JSONArray scmItemsArray = new JSONArray();
                for (CardScmItemsEntryPB scmItems : alertCardModel.logModelEntryPB.scmItems) {
                    JSONObject scmItemsItem = new JSONObject();
                    scmItemsItem.put("key", scmItems.key);
                    scmItemsItem.put("value", scmItems.value);
                    scmItemsArray.add(scmItemsItem);
                }
                trackParams.put("scmItems", scmItemsArray);
            }
        }
        // All three experiment names are always present, with "" when null.
        if (alertCardModel.mtrAbTest != null) {
            trackParams.put("mtrAbTest", alertCardModel.mtrAbTest);
        } else {
            trackParams.put("mtrAbTest", "");
        }

        if (alertCardModel.cardAbTest != null) {
            trackParams.put("cardAbTest", alertCardModel.cardAbTest);
        } else {
            trackParams.put("cardAbTest", "");
        }

        if (alertCardModel.templateAbTest != null) {
            trackParams.put("templateAbTest", alertCardModel.templateAbTest);
        } else {
            trackParams.put("templateAbTest", "");
        }
        return trackParams;
    }

}
