package unnamed;

/** A change of a public calendar that this user follows. */
public class PublicCalendarInfo {
    public String folderId;
}
