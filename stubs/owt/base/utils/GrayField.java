// Stand-in for the media SDK's gray-switch field: a key, the platform that serves it and its default.
package owt.base.utils;

public interface GrayField {
    String key();

    Platform platform();

    boolean defaultValue();

    enum Platform {
        Gaea, Main
    }
}
