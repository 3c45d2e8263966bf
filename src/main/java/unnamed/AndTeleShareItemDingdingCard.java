package unnamed;

/**
 * Plugin "and_tele_share_item_dingding_card" of the registry; the part of the app that holds it is not in this commit.
 */
public class AndTeleShareItemDingdingCard {
}
