package unnamed;

/** The announcement service's answer: whether the user may manage the group's announcements. */
public class CanManageResult {
    public boolean canManage;
}
