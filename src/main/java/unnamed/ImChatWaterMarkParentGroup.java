package unnamed;

/**
 * Plugin "im_chat_water_mark_parent_group" of the registry; the part of the app that holds it is not in this commit.
 */
public class ImChatWaterMarkParentGroup {
}
