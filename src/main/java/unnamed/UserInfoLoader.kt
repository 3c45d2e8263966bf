/*
 * Fetches conference members' user info through McsUserInfoFetcher. A single member is fetched by
 * uid. A list is fetched member by member, and all results are handed back together once the last
 * fetch answers.
 */
package unnamed

import com.alibaba.android.mozisdk.conf.ConfMember
import com.alibaba.android.mozisdk.utils.DDCallback
import com.alibaba.android.teleconf.mozi.`object`.McsUserInfo

/** Loads conference members' user info through the contact module. */
object UserInfoLoader {

    @JvmStatic
    fun loadUserInfo(member: ConfMember, callback: DDCallback<McsUserInfo?>) {
        McsUserInfoFetcher.fetchUserInfo(member.uid, object : DDCallback<Any> {
            override fun onSuccess(result: Any?) {
                // A result that is not an McsUserInfo comes through as a successful null.
                callback.onSuccess(result as? McsUserInfo)
            }

            override fun onFail(error: ErrorInfo?) {
                callback.onFail(error)
            }
        })
    }

    /** The members' info in their order, null for one whose info could not be loaded. */
    @JvmStatic
    fun loadUserInfo(members: List<ConfMember>, callback: DDCallback<List<McsUserInfo?>>) {
        val infos = arrayOfNulls<McsUserInfo>(members.size)
        // An empty list answers at once, because no fetch would ever bring the counter to zero.
        if (members.isEmpty()) {
            callback.onSuccess(emptyList())
            return
        }
        val remaining = java.util.concurrent.atomic.AtomicInteger(members.size)
        members.forEachIndexed { index, member ->
            loadUserInfo(member, object : DDCallback<McsUserInfo?> {
                override fun onSuccess(result: McsUserInfo?) = done(index, result)

                override fun onFail(error: ErrorInfo?) = done(index, null)

                private fun done(index: Int, info: McsUserInfo?) {
                    infos[index] = info
                    // The counter is atomic, so only the last completion delivers, whichever
                    // member it is. A failure counts as done with null: with three members whose
                    // second fails, the callback gets [a, null, c].
                    if (remaining.decrementAndGet() == 0) {
                        callback.onSuccess(infos.toList())
                    }
                }
            })
        }
    }
}
