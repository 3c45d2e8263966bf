package unnamed;

/**
 * The minutes server's answer to turning a live replay into minutes: 0 created, 1 still converting, 2 failed.
 */
public class FlashMinutesResult {
    public int status;
}
