package unnamed;

/** The answer to an upload: the media id the file is kept under. */
public class UploadResponse {
    public String mediaId;
}
