package unnamed;

/** A change of a calendar's sharing; type 2 means its share list changed. */
public class CalendarShareAction {
    public String folderId;
    public int type;
}
