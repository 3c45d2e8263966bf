/*
 * Holds one IncomingMonitor and one OutgoingMonitor for the process. Incoming paths are kept per
 * conference id, and a null id shares the "" key. A path starts at "invite" and grows with
 * comma-joined steps until onJoined() commits it as a success or a result other than "1" commits
 * it as a failure; both remove the entry. The outgoing monitor keeps one path, which reset() and
 * onSuccess() clear.
 */
package unnamed

import com.alibaba.doraemon.Doraemon
import com.alibaba.doraemon.statistics.Statistics

/**
 * Success rates of incoming and outgoing conferences: each monitor gathers the steps of one conference and
 * commits them to the statistics artifact with its result.
 */
class ConfStatMonitor private constructor() {
    val incomingMonitor = IncomingMonitor()
    val outgoingMonitor = OutgoingMonitor()

    class IncomingMonitor {
        private val steps = HashMap<String, StringBuilder>()

        @Synchronized
        fun onInvitePush(confId: String?) {
            steps[confId.orEmpty()] = StringBuilder("invite")
        }

        @Synchronized
        fun onJoin(confId: String?, step: String) {
            // A step for an id that had no invite starts an empty builder, so the path begins with
            // a comma: onJoin("c1", "accept") alone gives ",accept".
            steps.getOrPut(confId.orEmpty()) { StringBuilder() }.append(',').append(step)
        }

        @Synchronized
        fun onJoined(confId: String?) {
            val path = steps.remove(confId.orEmpty())
            // When no path exists for the id, the committed text is null.
            statistics()?.commitRateSuccess(MODULE, "incoming", path?.toString())
        }

        /** "1" marks the session received; any other result ends the conference's record as a failure. */
        @Synchronized
        fun onResult(confId: String?, result: String?) {
            if (result == "1") {
                steps.getOrPut(confId.orEmpty()) { StringBuilder() }.append(",1")
                return
            }
            val path = steps.remove(confId.orEmpty())
            statistics()?.commitRateFail(MODULE, "incoming", path?.toString(), result, "incoming not joined")
        }
    }

    class OutgoingMonitor {
        private val steps = StringBuilder()

        @Synchronized
        fun reset() {
            steps.setLength(0)
        }

        @Synchronized
        fun onStep(step: String?) {
            steps.append(',').append(step)
        }

        @Synchronized
        fun onSuccess() {
            statistics()?.commitRateSuccess(MODULE, "outgoing", steps.toString())
            steps.setLength(0)
        }
    }

    companion object {
        private const val MODULE = "conf"
        private val INSTANCE = ConfStatMonitor()

        @JvmStatic
        fun getInstance(): ConfStatMonitor = INSTANCE

        private fun statistics(): Statistics? = Doraemon.getArtifact("STATISTICS") as Statistics?
    }
}
