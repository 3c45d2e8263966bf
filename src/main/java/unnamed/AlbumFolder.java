package unnamed;

/** One folder of the album picker: "ALL", "ALL_VIDEO" or an image bucket, with its cover and item count. */
public final class AlbumFolder {
    public final int type;
    public final String id;
    public final String name;
    public final String coverPath;
    public int count;

    public AlbumFolder(int type, String id, String name, String coverPath, int count) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.coverPath = coverPath;
        this.count = count;
    }
}
