/*
 * Hands the SDK the MoziConfAppService from ServiceLocator, whatever bean class is requested.
 */
package unnamed

import com.alibaba.android.mozisdk.bean.BeanContext
import com.alibaba.android.mozisdk.mozi.idl.service.MoziConfAppService

class MoziConfAppServiceProvider : BeanContext.BeanProvider {
    override fun getBean(beanClass: Class<*>?): Any? {
        return ServiceLocator.getService(MoziConfAppService::class.java)
    }
}
