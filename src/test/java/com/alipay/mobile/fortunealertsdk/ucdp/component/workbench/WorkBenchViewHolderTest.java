/*
 * Binds a FinWorkBenchModel holding two BaseCardModel entries into a WorkBenchViewHolder that
 * wraps a UcdpWorkBenchView. The view is expected to get one child per entry, in contentList
 * order, each a TextView that shows its card type id. Calling onDestroy on the holder is expected
 * to remove every child from the view.
 */
package com.alipay.mobile.fortunealertsdk.ucdp.component.workbench;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.alipay.mobile.fortunealertsdk.ucdp.model.BaseCardModel;
import com.alipay.mobile.fortunealertsdk.ucdp.model.FinWorkBenchModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WorkBenchViewHolderTest {

    @Test
    public void theHolderShowsTheWorkBenchCardsAndLetsThemGo() {
        UcdpWorkBenchView view = new UcdpWorkBenchView(RuntimeEnvironment.getApplication());
        // The holder is built around the view instance that the assertions inspect, so its
        // children are read directly.
        WorkBenchViewHolder holder = new WorkBenchViewHolder(view, new ComponentContext());
        BaseCardModel fund = new BaseCardModel();
        fund.cardTypeId = "fund";
        BaseCardModel stock = new BaseCardModel();
        stock.cardTypeId = "stock";
        FinWorkBenchModel model = new FinWorkBenchModel();
        model.contentList = Arrays.asList(fund, stock);

        // Position 0 with two entries should give exactly two children.
        holder.bindData(0, model);
        assertEquals(2, view.getChildCount());
        // The second child shows "stock", so children follow contentList order.
        assertEquals("stock", ((TextView) view.getChildAt(1)).getText().toString());
        // onDestroy must leave the view empty, so no card views stay attached after the holder
        // goes away.
        holder.onDestroy();
        assertEquals(0, view.getChildCount());
    }
}
