package unnamed

import com.alibaba.android.dingtalk.userbase.UserEngineInterface

/**
 * The organisation the minutes pages work in: the one set here, else the user's current org (the one a tapped task
 * carries as "orgid"), else the user's first (main) org. Its corp id goes with each new record.
 */
class FlashMinutesOrgManager private constructor() {
    var corpId: String? = null
        get() = field ?: UserEngineInterface.getInstance().getCurrentUserProfile()?.orgEmployees?.let { employees ->
            val orgId = UserEngineInterface.getInterfaceImpl().getCurrentOrgId()
            (employees.firstOrNull { it.orgId == orgId } ?: employees.firstOrNull())?.corpId
        }

    companion object {
        private val INSTANCE = FlashMinutesOrgManager()

        @JvmStatic
        fun getInstance(): FlashMinutesOrgManager = INSTANCE
    }
}
