/*
 * Reads the first six bytes of the file and compares them, as ASCII, with the two GIF signatures;
 * the stream is closed before the comparison.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.resource.gif;

import java.io.FileInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Tells a GIF file by its header ("GIF87a" or "GIF89a").
 */
public final class GifDetector {

    public static boolean isGif(File file) throws IOException {
        byte[] header = new byte[6];
        try (InputStream in = new FileInputStream(file)) {
            // Fewer than six bytes from this one read, as with a 4-byte file, counts as not a GIF.
            if (in.read(header) != header.length) {
                return false;
            }
        }
        String magic = new String(header, "US-ASCII");
        return "GIF87a".equals(magic) || "GIF89a".equals(magic);
    }
}
