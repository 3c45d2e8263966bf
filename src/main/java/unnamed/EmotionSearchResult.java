package unnamed;

import java.util.List;

/**
 * The emotions an emotion search found for a text. The search runs on the emotion server, which is not here: a
 * search finds nothing, so only the emotions sent before for a text are offered.
 */
public class EmotionSearchResult {
    public List<Object> items;

    public static EmotionSearchResult search(List<String> libraries, String keyword) {
        return null;
    }
}
