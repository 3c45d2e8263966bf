/*
 * A ChatEvent typed by SearchEventType, whose single constant holds code 1, which typeValue
 * exposes.
 */
package com.alibaba.android.dingtalkim.base.chat.event;

import unnamed.ChatEvent;

public final class SearchEvent extends ChatEvent<SearchEvent.SearchEventType> {

    public enum SearchEventType {
        SEARCH_MSG(1);
        
        final int type;

        private SearchEventType(int type) {
            this.type = type;
        }

        public final int typeValue() {
            return this.type;
        }
    }
}
