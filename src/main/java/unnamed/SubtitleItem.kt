package unnamed

/**
 * Equality still compares all five fields, including userNick and subtitle.
 */
data class SubtitleItem(val uid: Long, val seqId: Int, val sentenceId: Int, val userNick: String?, val subtitle: String?) {

    // userNick and subtitle are left out of the text form
    override fun toString(): String {
        return "SubtitleItem(uid=$uid, seqId=$seqId, sentenceId=$sentenceId)"
    }

    companion object
}
