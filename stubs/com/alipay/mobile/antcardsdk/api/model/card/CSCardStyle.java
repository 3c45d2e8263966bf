// Stand-in for the card SDK's card style.
package com.alipay.mobile.antcardsdk.api.model.card;

public class CSCardStyle {
}
