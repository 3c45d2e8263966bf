package unnamed;

/** A folder's setting value (whether it is selected on this device). */
public class CalendarFolderSetting {
    public String folderId;
    public String value;
}
