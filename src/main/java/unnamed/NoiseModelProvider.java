package unnamed;

import java.io.File;

/**
 * The noise-cancellation model the media engine loads: files/mozi/noise_model.bin once it is downloaded, else
 * none ("").
 */
public class NoiseModelProvider {
    public static String getModelFilePath() {
        File file = new File(AppContextHolder.getInstance().getContext().getFilesDir(), "mozi/noise_model.bin");
        return file.isFile() ? file.getAbsolutePath() : "";
    }
}
