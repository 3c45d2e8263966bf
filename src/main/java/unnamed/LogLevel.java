package unnamed;

/**
 * Level of an ACLog message.
 */
public enum LogLevel {
    Debug,
    Info,
    Warning,
    Error
}
