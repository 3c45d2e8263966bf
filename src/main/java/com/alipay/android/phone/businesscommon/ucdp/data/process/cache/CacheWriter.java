/*
 * Each position is serialized with fastjson under its code in one private SharedPreferences file,
 * and read parses it back; PositionCache calls read on a memory miss. Null lists, null positions
 * and positions without a code are skipped.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.process.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.businesscommon.ucdp.data.ResourceContext2;
import com.alipay.android.phone.businesscommon.ucdp.data.model.PositionModel;
import com.alipay.android.phone.businesscommon.ucdp.util.UcdpLog;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.List;

/**
 * The query cache on disk: each position a query delivered, as JSON by its code, so it can be
 * shown after a restart before the server answers again.
 */
public final class CacheWriter {

    private static SharedPreferences store() {
        return LauncherApplicationAgent.getInstance().getApplicationContext()
                .getSharedPreferences("ucdp_position_cache", Context.MODE_PRIVATE);
    }

    public static void write(ResourceContext2 context, List<PositionModel> positions) {
        if (positions == null) {
            return;
        }
        // All puts share one editor and one apply(), so the batch lands in memory together and is
        // written to disk in the background. A later read in the same process already sees it.
        SharedPreferences.Editor editor = store().edit();
        for (PositionModel position : positions) {
            if (position != null && position.positionCode != null) {
                editor.putString(position.positionCode, JSON.toJSONString(position));
            }
        }
        editor.apply();
    }

    public static PositionModel read(String positionCode) {
        String json = store().getString(positionCode, null);
        if (json == null) {
            return null;
        }
        // A stored string that does not parse as a PositionModel is logged and returned as null,
        // so a corrupt entry behaves like a miss instead of throwing to the caller.
        try {
            return JSON.parseObject(json, PositionModel.class);
        } catch (RuntimeException e) {
            UcdpLog.warn("CacheWriter", "unreadable cached position " + positionCode, e);
            return null;
        }
    }
}
