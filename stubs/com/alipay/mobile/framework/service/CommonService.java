// Stand-in for the mPaaS framework's common-service marker.
package com.alipay.mobile.framework.service;

public interface CommonService {
}
