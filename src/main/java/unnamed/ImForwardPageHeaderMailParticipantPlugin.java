package unnamed;

/**
 * Plugin "im_forward_page_header_mail_participant_plugin" of the registry; the part of the app that holds it is not in this commit.
 */
public class ImForwardPageHeaderMailParticipantPlugin {
}
