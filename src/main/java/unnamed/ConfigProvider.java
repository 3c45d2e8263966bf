/*
 * Hands out one shared Config. Its getters keep no values of their own: each passes a fixed key
 * through read() to PhotoKitFeatureFlags on every call. read() is the single place where the keys
 * reach the flag source.
 */
package unnamed;

/** The photo picker's switches from the "photokit" module of the remote config, all off unless turned on. */
public final class ConfigProvider {
    private static final ConfigProvider INSTANCE = new ConfigProvider();
    private final Config config = new Config();

    public static ConfigProvider getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public static final class Config {
        /**
         * Each getter's name and its key string are linked only by the getter's body, so renaming
         * one does not change the other.
         */
        private static boolean read(String key) {
            return PhotoKitFeatureFlags.isEnabled(key);
        }

        public boolean isFixFolderCountEnabled() {
            return read("album_fix_folder_count_android");
        }

        public boolean isGrowingBatchEnabled() {
            return read("album_growing_batch_android");
        }

        public boolean isCheckImageFilesEnabled() {
            return read("album_check_image_files_android");
        }

        public boolean isSkipMissingFilesEnabled() {
            return read("album_skip_missing_files_android");
        }

        public boolean isLoadVideoV2Enabled() {
            return read("album_load_video_v2_android");
        }

        public boolean isAsyncLoadThumbEnabled() {
            return read("album_async_load_thumb_android");
        }

        public boolean isSelectionMapEnabled() {
            return read("album_selection_map_android");
        }
    }
}
