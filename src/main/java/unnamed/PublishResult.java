package unnamed;

/**
 * What a started publication gives back: its id.
 */
public class PublishResult {
    public String publicationId;
}
