package com.alibaba.alimei.mail.fragment;

import android.view.View;

import unnamed.ActivityCheckUtils;
import unnamed.ActivityUtils;

final class MailComposeFragment$9$1 implements Runnable {
    final MailComposeFragment$9 listener;
    final int caretY;

    MailComposeFragment$9$1(MailComposeFragment$9 listener, int caretY) {
        this.listener = listener;
        this.caretY = caretY;
    }

    @Override
    public final void run() {
        if (ActivityCheckUtils.isInvalid(listener.fragment.getActivity())) {
            return;
        }

        // The runnable runs after a delay, so activity validity and editor focus are checked
        // again.
        if (!listener.editor.hasFocus()) {
            return;
        }

        // All values below are pixels; caretY arrives in dp. Example: height 800, scrollY 0, caret
        // y 790, threshold 40 px gives 0 + 800 < 830, so the view scrolls to 30.
        int scrollHeight = listener.fragment.scrollView.getHeight();
        int scrolledY = listener.fragment.scrollView.getScrollY();

        // caret position inside the scroll content
        int y =
                (int) (listener.editor.getY() + ActivityUtils.dpToPxInt(listener.fragment.getActivity(), caretY));
        int thresholdHeight = ActivityUtils.dpToPx(listener.fragment.getActivity(), 20.0F);
        int topDefaultMargin = ActivityUtils.dpToPx(listener.fragment.getActivity(), 2.0F);
        int editorTop = ((View) listener.fragment.editor).getTop() - ActivityUtils.dpToPx(listener.fragment.getContext(), 72.0F);

        if (scrolledY + scrollHeight < y + thresholdHeight) { // caret below the visible area
            int scrollY = y - scrollHeight + thresholdHeight;
            if (scrollY < 0) {
                scrollY = 0;
            }
            MailComposeFragment.scrollViewTo(listener.fragment.scrollView, listener.fragment.scrollView.getScrollX(), scrollY);

        } else if (scrolledY > y) { // caret above the visible area
            MailComposeFragment.scrollViewTo(listener.fragment.scrollView, listener.fragment.scrollView.getScrollX(), y - topDefaultMargin);
        } else if (scrolledY < editorTop) {
            MailComposeFragment.scrollViewTo(listener.fragment.scrollView, listener.fragment.scrollView.getScrollX(), editorTop);
        }
    }
}
