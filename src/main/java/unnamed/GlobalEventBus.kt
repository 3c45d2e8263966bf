package unnamed

import com.alibaba.android.dingtalkbase.utils.SimpleEventBus

/**
 * The conference module's in-process events by name, carried by the base library's event bus.
 */
class GlobalEventBus private constructor() {
    fun subscribe(event: String, observer: SimpleEventBus.OnEventOccurListener) {
        SimpleEventBus.getDefault().registerEventListener(event, observer)
    }

    companion object {
        private val INSTANCE = GlobalEventBus()

        @JvmStatic
        fun getInstance(): GlobalEventBus = INSTANCE
    }
}
