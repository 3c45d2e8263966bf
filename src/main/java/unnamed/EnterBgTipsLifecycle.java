package unnamed;

/**
 * Plugin "enter_bg_tips_lifecycle" of the registry; the part of the app that holds it is not in this commit.
 */
public class EnterBgTipsLifecycle {
}
