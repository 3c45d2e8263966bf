/*
 * Forwards a click's spmD value to the shared SpmTracker instance for upload.
 */
package unnamed

class ClickReporter {
    companion object {
        fun reportClick(spmD: String) {
            SpmTracker.getInstance().uploadClickPropsWithSpmD(spmD)
        }
    }
}
