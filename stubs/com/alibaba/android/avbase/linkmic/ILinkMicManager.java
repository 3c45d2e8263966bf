// Stand-in for the AV base library's link-mic contracts: the live a viewer links into, what the page provides, and
// the callbacks it hears.
package com.alibaba.android.avbase.linkmic;

import android.app.Activity;

public interface ILinkMicManager {

    class LinkMicParams {
        public String cid;
        public String uuid;
        public long chatId;
    }

    interface DataProvider {
        Activity getActivity();
    }

    interface LinkMicCallback {
        void onInvite();

        void onLinkMicSuccess();

        void onLinkMicEnd();

        void onBeautyChange(boolean on);
    }
}
