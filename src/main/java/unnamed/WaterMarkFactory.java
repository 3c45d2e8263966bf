/*
 * Builds a card's watermark drawable whose text comes from the signed-in IM user id and the card's
 * org id, with a space part between them.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.android.dingtalkbase.widgets.watermark.WaterMarkDrawableV2;
import com.alibaba.android.dingtalkim.adapters.CardWatermarkObject;

/** The watermark a card shows: the signed-in user's id and the card's organisation. */
public final class WaterMarkFactory {

    private WaterMarkFactory() {
    }

    public static WaterMarkDrawableV2 create(Activity activity, CardWatermarkObject watermark) {
        String text = StringUtils2.join(new String[]{String.valueOf(com.alibaba.wukong.im.IMEngine.getUid()), " ",
                String.valueOf(watermark.orgId)});
        // The colour comes from a colour resource, and the last argument is 12 dp converted to
        // pixels for this activity.
        return new WaterMarkDrawableV2(text, activity.getColor(R.color.im_card_watermark_color),
                DisplayUtils.dp2px(activity, 12));
    }
}
