package unnamed;

/**
 * Plugin "profile_biz_name_card_kankan_follow" of the registry; the part of the app that holds it is not in this commit.
 */
public class ProfileBizNameCardKankanFollow {
}
