package unnamed;

import android.graphics.Bitmap;

/** One snapshot to take and upload: its id, size in pixels, kind, encoding and quality (0-100). */
public class ImageUploadRequest {
    public String id;
    public int width;
    public int height;
    public int type;
    public int quality;
    public Bitmap.CompressFormat format;
}
