/*
 * Holds one eagerly created instance whose loader field is fetched once, when the class
 * initialises.
 */
package unnamed;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.image.ImageMagician;

/**
 * The circle's image loader: the Doraemon image artifact.
 */
public final class ImageLoaderManager {

    private static final ImageLoaderManager INSTANCE = new ImageLoaderManager();

    /**
     * The artifact is looked up by the name "IMAGE". If it is not an ImageMagician, the cast
     * throws during class initialisation.
     */
    public final ImageMagician loader = (ImageMagician) Doraemon.getArtifact("IMAGE");

    public static ImageLoaderManager getInstance() {
        return INSTANCE;
    }
}
