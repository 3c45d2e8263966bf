package com.alibaba.android.dingtalkim.adapters;

/** The DING card bubble of the second DING message version; it shows as the first. */
public class NewDingCardToViewHolderV2 extends NewDingCardToViewHolder {
}
