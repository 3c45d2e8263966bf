/*
 * Builds a new list from the delivered positions, skipping null entries and those without a code.
 * Each position that has a creative order gets its creatives reordered in place. The kept
 * positions are the same objects that were passed in, not copies.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.process.parser;

import com.alipay.android.phone.businesscommon.ucdp.data.ResourceContext2;
import com.alipay.android.phone.businesscommon.ucdp.data.model.CreativeBody;
import com.alipay.android.phone.businesscommon.ucdp.data.model.PositionModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads delivered positions: positions without a code are dropped, and a position with a creative
 * order keeps its creatives in that order (creatives the order does not name are dropped).
 */
public final class PositionParser {

    public static List<PositionModel> parse(ResourceContext2 context, List<PositionModel> positions) {
        List<PositionModel> parsed = new ArrayList<>();
        if (positions == null) {
            return parsed;
        }
        for (PositionModel position : positions) {
            if (position == null || position.positionCode == null) {
                continue;
            }
            if (position.creativeOrder != null && position.creativeOrder.creativeCodeList != null
                    && position.creativeList != null) {
                // Keyed by creativeCode, so a later creative with the same code replaces an
                // earlier one and duplicates collapse to the last.
                Map<String, CreativeBody> byCode = new LinkedHashMap<>();
                for (CreativeBody body : position.creativeList) {
                    if (body != null) {
                        byCode.put(body.creativeCode, body);
                    }
                }
                List<CreativeBody> ordered = new ArrayList<>();
                for (String code : position.creativeOrder.creativeCodeList) {
                    // A code listed twice in the order adds the same creative twice, and a code
                    // with no matching creative is skipped; for example, order [b,a,c] over
                    // creatives [a,b] gives [b,a].
                    if (byCode.containsKey(code)) {
                        ordered.add(byCode.get(code));
                    }
                }
                position.creativeList = ordered;
            }
            parsed.add(position);
        }
        return parsed;
    }
}
