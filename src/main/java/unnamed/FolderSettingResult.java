package unnamed;

/** The calendar server's answer to a folder-setting query. */
public class FolderSettingResult {
    public String folderId;
    /** Setting values by key. */
    public java.util.Map<String, String> settings = new java.util.HashMap<>();
}
