// Stand-in for the base library's expand edit text: an EditText that tells its listeners when an input method
// connects and of the input method's private commands.
package com.alibaba.android.dingtalkbase.widgets.views.expand;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import unnamed.ExpandEditListener;

public class ExpandEditText extends EditText {

    public static class ListenerGroup {
        public final List<ExpandEditListener> listeners = new ArrayList<>();
    }

    public final ListenerGroup listenerGroup = new ListenerGroup();

    public ExpandEditText(Context context) {
        super(context);
    }

    public ExpandEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void removeInputListener(ExpandEditListener listener) {
        listenerGroup.listeners.remove(listener);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        for (ExpandEditListener listener : new ArrayList<>(listenerGroup.listeners)) {
            listener.onCreateInputConnection(outAttrs);
        }
        return connection;
    }

    @Override
    public boolean onPrivateIMECommand(String action, Bundle data) {
        for (ExpandEditListener listener : new ArrayList<>(listenerGroup.listeners)) {
            listener.onPrivateIMECommand(action, data);
        }
        return super.onPrivateIMECommand(action, data);
    }
}
