package unnamed;

/**
 * Stream ids of a conference, and the copy of a stream into a file.
 */
public final class StreamUtils {
    private StreamUtils() {
    }

    /** Copies the stream into the file (replacing it) and closes the stream. */
    public static void copyToFile(java.io.InputStream in, java.io.File file) throws java.io.IOException {
        try (java.io.InputStream source = in; java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int read = source.read(buffer); read >= 0; read = source.read(buffer)) {
                out.write(buffer, 0, read);
            }
        }
    }

    /** The id of the conference's mixed stream, whose frames carry the active speaker's SSRC. */
    public static String streamIdOf(String confId) {
        return confId == null ? null : confId + "_mix";
    }
}
