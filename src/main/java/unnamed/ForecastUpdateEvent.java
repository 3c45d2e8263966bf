package unnamed;

/**
 * A live forecast changed; key is the live's uuid, as a post's ad pendant names it.
 */
public class ForecastUpdateEvent {
    public String key;

    public ForecastUpdateEvent(String key) {
        this.key = key;
    }
}
