package com.alibaba.android.dingtalkim.adapters;

/** The bubble of a sent interactive card message. */
public class InteractiveCardToViewHolder extends InteractiveCardFromViewHolder {

    public InteractiveCardToViewHolder() {
        super(true);
    }
}
