/*
 * Overridable logging hook; the default log ignores every given parameter.
 */
package unnamed

open class LogSink {
    open fun log(vararg params: String) {

    }
}
