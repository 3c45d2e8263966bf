// Stand-in for the H5 container's title bar: a row with the title and the "more" button (an icon-font text,
// id more_text); the container's own bar is not here.
package dingtalk.alipay.mobile.nebula.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView;

import unnamed.R;

public class H5TitleView {
    private final LinearLayout contentView;
    private final TextView titleView;

    public H5TitleView(Context context) {
        contentView = new LinearLayout(context);
        titleView = new TextView(context);
        IconFontTextView more = new IconFontTextView(context);
        more.setId(R.id.more_text);
        more.setText(R.string.icon_miniapps_more);
        contentView.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        contentView.addView(more);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public View getContentView() {
        return contentView;
    }
}
