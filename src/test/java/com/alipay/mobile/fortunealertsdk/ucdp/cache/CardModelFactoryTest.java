/*
 * Checks CardModelFactory.buildCardModels on a result holding, in order, a failed quote card, a
 * workbench whose JSON is the literal "null", a workbench with two children, and a successful
 * quote card. Only two models are expected: the failed card and the null-data workbench are
 * dropped, and obFloor is numbered over the kept cards only. Inside the workbench only the child
 * with data is kept. Its alert has resourceId replaced by the data key, and it carries a
 * bnLogModel built from H5ExtParams. The quote card's log model takes its spm from params.spmAB.
 */
package com.alipay.mobile.fortunealertsdk.ucdp.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.alibaba.fastjson.JSONObject;
import com.alipay.finaggexpbff.alert.ConfigEntryPB;
import com.alipay.finaggexpbff.alert.ConfigModelEntryPB;
import com.alipay.finaggexpbff.alert.DataModelEntryPB;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertCardListResult;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertCardModel;
import com.alipay.mobile.fortunealertsdk.ucdp.model.BNCardModel;
import com.alipay.mobile.fortunealertsdk.ucdp.model.BaseCardModel;
import com.alipay.mobile.fortunealertsdk.ucdp.model.FinWorkBenchModel;
import com.alipay.mobile.fortunealertsdk.ucdp.model.H5ExtParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CardModelFactoryTest {

    @Test
    public void cardsAreBuiltByKindWithFloorsCountedOverKeptCards() {
        // The workbench's own JSON is "{}"; its children become the FinWorkBenchModel's
        // contentList.
        AlertCardModel workbench = card("alert://native?resourceId=fh_fin_workbench", "wb", "{}");
        AlertCardModel groupChild = card("alert://birdnest?a=1&resourceId=grp&b=2", "child1", "{\"v\":1}");
        // "grp_k" is the value expected to replace resourceId=grp in the built child's alert.
        groupChild.dataModelEntryPB.key = "grp_k";
        groupChild.configModelEntryPB = new ConfigModelEntryPB();
        groupChild.configModelEntryPB.clientConfig = new ConfigEntryPB();
        // Sets a client config whose ext JSON has birdnest.group set to true, plus an spm id that
        // the built child is expected to copy.
        groupChild.configModelEntryPB.clientConfig.ext = "{\"birdnest\":{\"group\":true}}";
        groupChild.configModelEntryPB.clientConfig.spmId = "a1.c3";
        // The second child gets null JSON, so card() marks it unsuccessful; it is expected to be
        // dropped, leaving contentList with one entry.
        workbench.children = Arrays.asList(groupChild, card("alert://birdnest?resourceId=x", "child2", null));
        // This card has JSON but is forced unsuccessful on the next line, so it is dropped even
        // though it has data.
        AlertCardModel failed = card("alert://native?resourceId=WORKBENCH@BET_QUOTE", "bad", "{}");
        failed.dataModelEntryPB.success = false;
        AlertCardModel quote = card("alert://native?resourceId=WORKBENCH@BET_QUOTE", "quote", "{\"q\":2}");
        // The JSON is the four-character string "null" with success true; this workbench is still
        // expected to be dropped.
        AlertCardModel nullBench = card("alert://native?resourceId=fh_fin_workbench", "nullwb", "null");
        AlertCardListResult result = new AlertCardListResult();
        // The two dropped cards come first, so if floors were counted over input positions the
        // workbench would be floor "3" and the quote "4"; the expected values are "1" and "2".
        result.cardModelList = Arrays.asList(failed, nullBench, workbench, quote);
        H5ExtParams params = new H5ExtParams();
        params.pageCode = "home";
        params.spmAB = "a1.b2";

        List<BaseCardModel> models = CardModelFactory.buildCardModels(result, params);
        assertEquals(2, models.size());
        FinWorkBenchModel bench = (FinWorkBenchModel) models.get(0);
        // Floor "1" because the workbench is the first card kept.
        assertEquals("1", bench.obFloor);
        assertEquals(1, bench.contentList.size());
        BNCardModel child = (BNCardModel) bench.contentList.get(0);
        assertEquals("alert://birdnest?a=1&resourceId=grp_k&b=2", child.alert);
        JSONObject log = child.bnData.getJSONObject("bnLogModel");
        assertEquals("1", log.getString("ob_floor"));
        // card_index "1" is the child's position among the kept children, counted from one.
        assertEquals("1", log.getString("card_index"));
        assertEquals("home", log.getJSONObject("log_params").getString("page_code"));
        // Birdnest cards get the config model and the config fields as native cards do.
        assertSame(groupChild.configModelEntryPB, child.configModelEntryPB);
        assertEquals("a1.c3", child.spmId);

        BaseCardModel quoteModel = models.get(1);
        assertEquals("2", quoteModel.obFloor);
        assertEquals("{\"q\":2}", quoteModel.jsonResult);
        // The quote card's log spm is taken from params.spmAB, "a1.b2".
        assertEquals("a1.b2", quoteModel.bnLogModel.getString("spm"));
    }

    /**
     * Builds a card whose data model reports success exactly when json is non-null, with
     * jsonResult set to json.
     */
    private static AlertCardModel card(String alert, String typeId, String json) {
        AlertCardModel card = new AlertCardModel();
        card.alert = alert;
        card.cardTypeId = typeId;
        card.dataModelEntryPB = new DataModelEntryPB();
        card.dataModelEntryPB.success = json != null;
        card.dataModelEntryPB.jsonResult = json;
        return card;
    }
}
