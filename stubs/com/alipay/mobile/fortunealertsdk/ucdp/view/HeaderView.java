// Stand-in for the card-container SDK's card header view: the card's title (its data's "title"), with a subtitle.
package com.alipay.mobile.fortunealertsdk.ucdp.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.fortunealertsdk.ucdp.model.BaseCardModel;

public class HeaderView extends TextView {

    public HeaderView(Context context) {
        super(context);
    }

    public void setData(BaseCardModel model, String subTitle, boolean showMore) {
        JSONObject data = TextUtils.isEmpty(model.jsonResult) ? null : JSON.parseObject(model.jsonResult);
        String title = data == null ? "" : data.getString("title");
        setText(TextUtils.isEmpty(subTitle) ? title : title + " " + subTitle);
    }
}
