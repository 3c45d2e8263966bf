/*
 * Input dialog builder for a SIP meeting password. It reuses the parent's content view but limits
 * the input field to 16 characters drawn from digits, star, hash and comma, and uses its own
 * fragment tag.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.dingtalkui.dialog.DtInputDialogFragment;

public final class SipPasswordDialogBuilder extends DtInputDialogFragment.Builder {
    public SipPasswordDialogBuilder(Context context, FragmentManager manager) {
        super(context, manager);
    }

    @Override
    public final String getFragmentTag() {
        return "DtSipEnterPasswordExtendBuilder";
    }

    @Override
    public final View createContentView(Context context) {
        View view = super.createContentView(context);
        EditText input = (EditText) view.findViewById(R.id.dialog_header_input);
        // setFilters replaces any filters already on the field, so only the 16-character length
        // cap applies.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        input.setInputType(2);
        input.setKeyListener(DigitsKeyListener.getInstance("0123456789*#,"));
        return view;
    }
}
