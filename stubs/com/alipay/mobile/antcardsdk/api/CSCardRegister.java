// Stand-in for the card SDK's register a card provider puts its card configs in.
package com.alipay.mobile.antcardsdk.api;

public interface CSCardRegister {
}
