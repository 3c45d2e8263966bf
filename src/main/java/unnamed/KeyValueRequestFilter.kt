package unnamed

/** Key-value pairs a request carries besides its model, such as the organisation it is scoped to. */
class KeyValueRequestFilter : HashMap<String, String?>()
