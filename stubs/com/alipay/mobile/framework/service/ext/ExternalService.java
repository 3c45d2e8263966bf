// Stand-in for the mPaaS framework's external-service marker.
package com.alipay.mobile.framework.service.ext;

public interface ExternalService {
}
