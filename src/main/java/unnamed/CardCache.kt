package unnamed

import com.alibaba.android.dingtalk.interactivecard.CardInfo
import java.util.concurrent.ConcurrentHashMap

/** The cards the card server sent, by card instance id; one cache for the app. */
class CardCache {
    @JvmField
    val items = ConcurrentHashMap<Long, CardInfo>()

    companion object {
        private val SHARED = CardCache()

        fun shared(): CardCache = SHARED
    }
}
