package unnamed;

/**
 * Plugin "chat_sessionRecruitmentHr_header" of the registry; the part of the app that holds it is not in this commit.
 */
public class ChatSessionRecruitmentHrHeader {
}
