package unnamed;

import java.util.List;

/** A warning that the user's calendar is shared with people outside: its text, details link and the people. */
public final class ShareRiskInfo {
    public String message;
    public String url;
    public List<Long> userIds;
}
