/*
 * Hands the SDK the MoziCoreAppService from ServiceLocator, whatever bean class is requested.
 */
package unnamed

import com.alibaba.android.mozisdk.bean.BeanContext
import com.alibaba.android.mozisdk.mozi.idl.service.MoziCoreAppService

class MoziCoreAppServiceProvider : BeanContext.BeanProvider {
    override fun getBean(beanClass: Class<*>?): Any? {
        return ServiceLocator.getService(MoziCoreAppService::class.java)
    }
}
