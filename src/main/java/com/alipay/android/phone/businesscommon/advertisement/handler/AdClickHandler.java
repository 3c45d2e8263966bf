package com.alipay.android.phone.businesscommon.advertisement.handler;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.businesscommon.advertisement.db.bean.FatigueRuleTable;
import com.alipay.cdp.common.service.facade.space.domain.FatigueRule;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the ad module's cached rows back into the server's models, and reads what an object can show.
 */
public final class AdClickHandler {

    /** The rules of the cached rows (their JSON); null for no rows. */
    public static List<FatigueRule> toFatigueRuleList(List<FatigueRuleTable> rows) {
        if (rows == null) {
            return null;
        }
        List<FatigueRule> rules = new ArrayList<>();
        for (FatigueRuleTable row : rows) {
            FatigueRule rule = row == null ? null : JSON.parseObject(row.fatigueRule, FatigueRule.class);
            if (rule != null) {
                rules.add(rule);
            }
        }
        return rules;
    }

    /** A picture object that carries its picture (shown when its animation can't be). */
    public static boolean hasBuiltinImage(SpaceObjectInfo objectInfo) {
        return objectInfo != null && "PIC".equals(objectInfo.contentType) && !TextUtils.isEmpty(objectInfo.content);
    }
}
