// Plain stand-in for the creative delivery server (not here): keeps the positions put into it; a delivery query
// answers the asked positions it holds, a "CLOSE" feedback drops that creative from its position, and a feedback
// for a creative it does not hold fails. A test's own call may set it offline: queries then throw as an unreachable
// server's do.
package com.alipay.ucdp.biz.rpc;

import com.alipay.ucdp.common.service.facade.model.CreativeDeliverResultPB;
import com.alipay.ucdp.common.service.facade.model.CreativeFeedbackResultPB;
import com.alipay.ucdp.common.service.facade.model.request.CreativeDeliverRequestPB;
import com.alipay.ucdp.common.service.facade.model.request.CreativeFeedbackRequestPB;
import com.alipay.ucdp.common.service.facade.model.request.PositionReqPB;
import com.alipay.ucdp.common.service.facade.model.result.CreativeBodyPB;
import com.alipay.ucdp.common.service.facade.model.result.PageBodyPB;
import com.alipay.ucdp.common.service.facade.model.result.PositionBodyPB;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LocalCreativeServer implements CreativeDataService {
    private final Map<String, PositionBodyPB> positions = new ConcurrentHashMap<>();
    public volatile boolean offline;

    public void putPosition(PositionBodyPB position) {
        positions.put(position.positionCode, position);
    }

    @Override
    public CreativeDeliverResultPB creativeDeliver(CreativeDeliverRequestPB request) {
        if (offline) {
            throw new IllegalStateException("creative server unreachable");
        }
        CreativeDeliverResultPB result = new CreativeDeliverResultPB();
        result.success = Boolean.TRUE;
        result.result = new PageBodyPB();
        result.result.pageCode = request.pageCode;
        result.result.pageId = request.pageId;
        result.result.positionList = new ArrayList<>();
        if (request.positionList != null) {
            for (PositionReqPB asked : request.positionList) {
                // Positions go back as the stored objects, not fresh copies as a decoded RPC
                // answer would be, so the reqRpcTime set here and any change a caller makes land
                // in the store.
                PositionBodyPB held = asked == null ? null : positions.get(asked.positionCode);
                if (held != null) {
                    held.reqRpcTime = System.currentTimeMillis();
                    result.result.positionList.add(held);
                }
            }
        }
        return result;
    }

    @Override
    public CreativeFeedbackResultPB creativeFeedback(CreativeFeedbackRequestPB request) {
        CreativeFeedbackResultPB result = new CreativeFeedbackResultPB();
        PositionBodyPB position = positions.get(String.valueOf(request.positionCode));
        CreativeBodyPB creative = null;
        if (position != null && position.creativeList != null) {
            for (CreativeBodyPB body : position.creativeList) {
                if (body.creativeCode != null && body.creativeCode.equals(request.creativeCode)) {
                    creative = body;
                }
            }
        }
        result.success = creative != null;
        if (creative == null) {
            result.resultCode = "CREATIVE_NOT_EXIST";
            result.resultDesc = "no such creative: " + request.creativeCode;
        } else if ("CLOSE".equals(request.behavior)) {
            List<CreativeBodyPB> kept = new ArrayList<>(position.creativeList);
            kept.remove(creative);
            position.creativeList = kept;
            if (position.creativeOrder != null && position.creativeOrder.creativeCodeList != null) {
                List<String> order = new ArrayList<>(position.creativeOrder.creativeCodeList);
                order.remove(creative.creativeCode);
                position.creativeOrder.creativeCodeList = order;
            }
        }
        return result;
    }
}
