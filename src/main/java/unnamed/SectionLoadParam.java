package unnamed;

/** A time section of a folder's events to load. */
public class SectionLoadParam {
    public final String folderId;
    public final long startTime;
    public final long endTime;

    public SectionLoadParam(String folderId, long startTime, long endTime) {
        this.folderId = folderId;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
