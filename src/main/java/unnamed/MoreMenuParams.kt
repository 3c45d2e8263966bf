package unnamed

/** The task a more menu acts on. */
class MoreMenuParams(
    val uuid: String?,
    val bizType: Int?,
    val taskId: Long?,
    val ownerUid: String?,
    val bizOrder: String?,
    val isOffline: Boolean
)
