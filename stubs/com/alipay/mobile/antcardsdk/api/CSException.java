// Stand-in for the card SDK's exception.
package com.alipay.mobile.antcardsdk.api;

public class CSException extends Exception {
    public CSException(String message) {
        super(message);
    }
}
