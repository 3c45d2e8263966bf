package unnamed;

/** A calendar folder (one calendar of the user's, shared or public) and how it shows. */
public class CalendarFolder {
    public String folderId;
    public String name;
    /** "#RRGGBB", or empty for the default colour. */
    public String color;
    public boolean share;
    public int privilege;
    public int folderType;
    /** Whether a shared calendar's events open their detail page. */
    public boolean shareEnterDetail;
    /** A public calendar that the user follows; its reminders are pushed by this device. */
    public boolean publicCalendar;
    /** The user chose not to show this calendar. */
    public boolean hidden;
    /** The user shows this calendar and its alerts. */
    public boolean selected = true;
    /** The uid of the folder's owner. */
    public long ownerId;

    public CalendarFolder(String folderId, String name) {
        this.folderId = folderId;
        this.name = name;
    }

    public boolean canShareCalendarEnterDetail() {
        return !share || shareEnterDetail;
    }
}
