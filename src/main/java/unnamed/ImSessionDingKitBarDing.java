package unnamed;

/**
 * Plugin "im_session_dingKitBar_ding" of the registry; the part of the app that holds it is not in this commit.
 */
public class ImSessionDingKitBarDing {
}
