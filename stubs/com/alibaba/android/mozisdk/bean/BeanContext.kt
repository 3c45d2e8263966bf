// Stand-in for the meeting SDK's bean registry: one provider per bean class, asked for the bean on each lookup.
package com.alibaba.android.mozisdk.bean

import java.util.concurrent.ConcurrentHashMap

class BeanContext {
    interface BeanProvider {
        fun getBean(beanClass: Class<*>?): Any?
    }

    private val providers = ConcurrentHashMap<Class<*>, BeanProvider>()

    fun registerBean(beanClass: Class<*>, provider: BeanProvider) {
        providers[beanClass] = provider
    }

    /** Registers one bean that every lookup of beanClass answers. */
    fun <T : Any> registerBean(beanClass: Class<T>, bean: T) {
        providers[beanClass] = object : BeanProvider {
            override fun getBean(beanClass: Class<*>?): Any? = bean
        }
    }

    fun <T> getBean(beanClass: Class<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return providers[beanClass]?.getBean(beanClass) as T?
    }

    companion object {
        private val INSTANCE = BeanContext()

        @JvmStatic
        fun getInstance(): BeanContext = INSTANCE

        /** getBean of the registry under the name the session services give it. */
        @JvmStatic
        fun <T> a(beanClass: Class<T>): T? = INSTANCE.getBean(beanClass)
    }
}
