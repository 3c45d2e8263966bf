// Stand-in for the mail module's recipients panel: the addresses added, one line each, and an input that hands a
// typed address (on the IME action) to its listener.
package com.alibaba.alimei.mail.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.alimei.sdk.model.AddressModel;

import java.util.ArrayList;
import java.util.List;

public class RecipientsAddressPanel extends LinearLayout {
    public interface OnReciepientAddListener {
        void OnReciepientAdd(AddressModel address);
    }

    private final List<AddressModel> addresses = new ArrayList<>();
    private final EditText input;
    private OnReciepientAddListener listener;

    public RecipientsAddressPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        input = new EditText(context);
        input.setSingleLine();
        input.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        input.setOnEditorActionListener((view, actionId, event) -> {
            String text = input.getText().toString().trim();
            if (TextUtils.isEmpty(text) || listener == null) {
                return false;
            }
            input.setText(null);
            listener.OnReciepientAdd(new AddressModel(text));
            return true;
        });
        addView(input);
    }

    public void setOnReciepientAddListener(OnReciepientAddListener listener) {
        this.listener = listener;
    }

    /** Adds the address once; notify is kept for the panel's own change listeners (none here). */
    public void addAddress(AddressModel address, boolean notify) {
        for (AddressModel added : addresses) {
            if (TextUtils.equals(added.address, address.address)) {
                return;
            }
        }
        addresses.add(address);
        TextView line = new TextView(getContext());
        line.setText(TextUtils.isEmpty(address.alias) ? address.address : address.alias + " <" + address.address + ">");
        addView(line, getChildCount() - 1);
    }

    public List<AddressModel> getAddresses() {
        return addresses;
    }
}
