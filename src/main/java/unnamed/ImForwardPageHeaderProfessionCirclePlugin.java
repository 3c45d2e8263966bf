package unnamed;

/**
 * Plugin "im_forward_page_header_profession_circle_plugin" of the registry; the part of the app that holds it is not in this commit.
 */
public class ImForwardPageHeaderProfessionCirclePlugin {
}
