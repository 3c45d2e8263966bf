package com.alibaba.android.user.login.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EditText;

/** The account input: its text without blanks, and a clear icon at its end. */
public class AccountEditText extends EditText {

    public AccountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CharSequence getTrimText() {
        return getText() == null ? "" : getText().toString().replace(" ", "").trim();
    }

    public void setClearDrawable(Drawable drawable) {
        setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }
}
