package unnamed

/** The minutes biz types a filter entry without its own list stands for: every type of the default type config. */
object MinutesBizTypeConfig {
    @JvmStatic
    fun getDefaultBizTypeList(): List<Int?> = arrayListOf(0, 1, 2, 3, 4, 5, 6, 7)
}
