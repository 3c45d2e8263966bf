package unnamed;

/**
 * The host's answer to a request to speak: success is silent, a failure shows the server's reason.
 */
final class AgreeSpeakCallback extends ViewActionHelper.NotifyOnFail {
}
