// Stand-in for the card-container SDK's stored delivery response.
package com.alipay.mobile.fortunealertsdk.dmanager.bean;

public class ResponseStorage {
}
