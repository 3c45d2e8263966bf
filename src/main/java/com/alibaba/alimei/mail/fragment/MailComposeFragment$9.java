package com.alibaba.alimei.mail.fragment;

import com.alibaba.alimei.cmail.richeditor.RichEditor;

final class MailComposeFragment$9 implements RichEditor.CaretChangeListener {
    final MailComposeFragment fragment;
    final RichEditor editor;

    MailComposeFragment$9(MailComposeFragment fragment, RichEditor editor) {
        this.fragment = fragment;
        this.editor = editor;
    }

    @Override
    public final void onCaretYChanged(int y) {
        // Deferred 20 ms on the editor. The runnable checks activity and focus again before
        // scrolling.
        editor.postDelayed(new MailComposeFragment$9$1(this, y), 20L);
    }
}
